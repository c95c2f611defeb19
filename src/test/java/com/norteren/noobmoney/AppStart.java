package com.norteren.noobmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.activity.SplashNewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README "Start"; left out of the normal test run): the backend stand-in, the
 * launcher on a first launch (privacy dialog, consent, permission note, login), a user registered
 * through RegisterActivity, and a login to HomeActivity. Each screen reached is printed and written
 * to target/screens/NN-name.png. It stays out of the area test packages: its NATIVE graphics mode
 * runs in a Robolectric sandbox of its own, which would start a second backend in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")  // a phone screen: the privacy dialog is 800 px wide
public class AppStart {
    private static final String MOBILE = "13900000001", PASSWORD = "start1";
    private int shot;

    private void screen(Activity a, String what) {
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.screenshot(a, String.format("%02d-%s", ++shot, what));
    }

    /** Follows the next activity that {@code from} started, through its whole start. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws ClassNotFoundException {
        TestApp.await("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A second apart in real time: PerfectClickListener drops a click that follows another within a second. */
    private static void pause() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
    }

    @Test
    public void run() throws Exception {
        TestApp.backend();
        System.out.println("backend stand-in at " + TestApp.backend().getBaseUrl());

        // first launch: privacy dialog, consent, the permission note, then login (no user stored)
        AppCompatActivity splash = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        screen(splash, "splash-privacy");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment permission = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("permission");
        screen(splash, "splash-permission");
        permission.getDialog().findViewById(R.id.btn_permission_to).performClick();
        Activity login = next(splash);
        screen(login, "login");

        // register: image captcha, SMS code, password
        login.findViewById(R.id.tv_regist).performClick();
        Activity register = next(login);
        screen(register, "register");
        type(register, R.id.et_phone, MOBILE);
        register.findViewById(R.id.btn_check_code).performClick();
        TestApp.await("captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        screen(register, "register-captcha");
        ((EditText) captcha.findViewById(R.id.et_code)).setText(TestApp.backend().lastCaptcha(MOBILE));
        captcha.findViewById(R.id.tv_confirm).performClick();
        TestApp.await("SMS code", () -> TestApp.backend().lastSmsCode(MOBILE) != null && !captcha.isShowing());
        pause();
        type(register, R.id.et_code, TestApp.backend().lastSmsCode(MOBILE));
        type(register, R.id.et_password, PASSWORD);
        screen(register, "register-filled");
        register.findViewById(R.id.tv_register).performClick();

        // login with the new account: home
        login = next(register);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_code, PASSWORD);
        screen(login, "login-filled");
        login.findViewById(R.id.tv_login).performClick();
        Activity home = next(login);
        pause();
        screen(home, "home");
    }
}
