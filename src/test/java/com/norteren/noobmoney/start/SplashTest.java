package com.norteren.noobmoney.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.LoginActivity;
import com.norteren.noobmoney.mvp.view.activity.SplashNewActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstLaunchShowsThePrivacyDialogAndAfterConsentReachesLogin() {
        TestApp.backend();
        SplashNewActivity splash = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", splash.getSharedPreferences("isfirst", Context.MODE_PRIVATE).getString("isshow", ""));
        DialogFragment permission = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("permission");
        permission.getDialog().findViewById(R.id.btn_permission_to).performClick();
        TestApp.await("login", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SPUtils.getInstance().getString("first"));
    }
}
