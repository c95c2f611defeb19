package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutCompat;
import android.webkit.WebView;

import com.ralmevia.lib_rewardwall.R;
import com.ralmevia.lib_rewardwall.WallActivity;

import obrevio.crypto.HashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardWallSdkTest {

    @Test
    public void launchLoadsTheWallForTheUserWithItsKeycode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WallActivity.launch(host, "p7", "k9", "u3", "oaid-9");
        Intent intent = shadowOf(host).getNextStartedActivity();
        WallActivity wall = Robolectric.buildActivity(WallActivity.class, intent).setup().get();

        WebView web = (WebView) ((LinearLayoutCompat) wall.findViewById(R.id.container)).getChildAt(0);
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("sdkapi.wallservice.example", url.getHost());
        assertEquals("u3", url.getQueryParameter("userid"));
        assertEquals("oaid-9", url.getQueryParameter("deviceid"));
        assertEquals(HashUtils.hash("p7" + "oaid-9" + 2 + "u3" + "k9"), url.getQueryParameter("keycode"));
    }
}
