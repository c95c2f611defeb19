package com.norteren.noobmoney.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.BindMobileActivity;
import com.norteren.noobmoney.mvp.view.activity.BindWXActivity;
import com.norteren.noobmoney.mvp.view.activity.ForgotActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.LoginActivity;
import com.norteren.noobmoney.mvp.view.activity.RegisterActivity;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, forgotten password, phone binding and their error paths, through the screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The image captcha dialog and the SMS code that RegisterActivity and ForgotActivity share. */
    private static void requestSms(Activity a, String mobile) {
        type(a, R.id.et_phone, mobile);
        a.findViewById(R.id.btn_check_code).performClick();
        TestApp.await("captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_code)).setText(TestApp.backend().lastCaptcha(mobile));
        captcha.findViewById(R.id.tv_confirm).performClick();
        TestApp.await("sms", () -> TestApp.backend().lastSmsCode(mobile) != null && !captcha.isShowing());
        pause();
    }

    /** PerfectClickListener drops a second click that comes within a second (of real time). */
    private static void pause() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String started(Activity a) {
        TestApp.await("next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        TestApp.backend();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        requestSms(a, "13808000001");
        type(a, R.id.et_code, TestApp.backend().lastSmsCode("13808000001"));
        type(a, R.id.et_password, "secret8");
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
        assertEquals(100, new JSONObject(TestApp.post("renwu/userloginapi", "mobile=13808000001&password=secret8")).getInt("code"));
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        TestApp.loginUser("13808000002", "oldpass");
        SPUtils.getInstance().put("userid", "");
        ForgotActivity a = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        requestSms(a, "13808000002");
        type(a, R.id.et_code, TestApp.backend().lastSmsCode("13808000002"));
        type(a, R.id.et_password, "newpass");
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_phone, "13808000002");
        type(login, R.id.et_code, "newpass");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(HomeActivity.class.getName(), started(login));
        controller.destroy();   // an open login screen would take a later WeChat answer off the RxBus
    }

    @Test
    public void bindPhone() throws Exception {
        TestApp.loginUser("13808000003", "secret8");
        BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        type(a, R.id.et_phone, "13808000004");
        a.findViewById(R.id.btn_check_code).performClick();
        TestApp.await("sms", () -> TestApp.backend().lastSmsCode("13808000004") != null);
        type(a, R.id.et_code, TestApp.backend().lastSmsCode("13808000004"));
        pause();
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(HomeActivity.class.getName(), started(a));
        JSONObject user = new JSONObject(TestApp.post("renwu/userinfoapi", "")).getJSONObject("user");
        assertEquals("13808000004", user.getString("mobile"));
    }

    @Test
    public void bindWeChatFromTheBindScreen() throws Exception {
        TestApp.loginUser("13808000007", "secret8");
        TestApp.backend().addWechatUser("wx-bind-code", "wx-bind-openid", "微信昵称");
        BindWXActivity a = Robolectric.buildActivity(BindWXActivity.class).setup().get();
        TestApp.click(a.findViewById(R.id.tv_wxdl));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-bind-code";
        Robolectric.buildActivity(WXEntryActivity.class, TestApp.fromWeChat(WXEntryActivity.class, resp)).setup();
        assertEquals(HomeActivity.class.getName(), started(a));
        JSONObject user = new JSONObject(TestApp.post("renwu/userinfoapi", "")).getJSONObject("user");
        assertEquals("wx-bind-openid", user.getString("openid"));
    }

    @Test
    public void emptyPhoneShowsTheAppsMessage() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.findViewById(R.id.btn_check_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void lostSessionReturnsToLogin() {
        TestApp.loginUser("13808000005", "secret8");
        SPUtils.getInstance().put("cachekey", "ended");
        BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        type(a, R.id.et_phone, "13808000006");
        type(a, R.id.et_code, "123456");
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
    }
}
