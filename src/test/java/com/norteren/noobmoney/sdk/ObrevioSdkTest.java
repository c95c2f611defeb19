package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obtaria.sdk.OBREVIO;
import com.obtaria.sdk.XyxActivity;
import com.obtaria.sdk.apploader.AppDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObrevioSdkTest {

    private Uri open(Intent intent) {
        XyxActivity page = Robolectric.buildActivity(XyxActivity.class, intent).setup().get();
        return Uri.parse(shadowOf(page.wrapper.webView).getLastLoadedUrl());
    }

    @Test
    public void showOpensTheSignedTaskPageAndDetailNamesTheTask() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OBREVIO.init("mt1", "key1", null);
        OBREVIO.show(host, "oaid-1");
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(XyxActivity.class.getName(), list.getComponent().getClassName());
        Uri url = open(list);
        assertEquals("xyx.sdkvendor.example", url.getHost());
        assertEquals("mt1", url.getQueryParameter("mt_id"));
        assertEquals("oaid-1", url.getQueryParameter("oaid"));
        assertEquals(32, url.getQueryParameter("sign").length());
        // the page's download side is ready once the page is up
        assertTrue(AppDownloadManager.isInitialized());
        assertEquals(0, AppDownloadManager.getTaskStatus("http://xyx.sdkvendor.example/a.apk"));

        OBREVIO.showDetail(host, "t42", "oaid-1");
        assertEquals("t42", open(shadowOf(host).getNextStartedActivity()).getQueryParameter("task_id"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void initRejectsAnEmptyKey() {
        OBREVIO.init("mt1", "", null);
    }
}
