package com.norteren.noobmoney.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.BindMobileActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.LoginActivity;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestApp.loginUser("13800000001", "secret1");
        SPUtils.getInstance().put("userid", "");
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    /** A login screen left open would take the WeChat answers of later tests off the RxBus. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void passwordLoginReachesHomeAndStoresTheUser() {
        login("13800000001", "secret1");
        TestApp.await("home", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", SPUtils.getInstance().getString("account_username"));
    }

    /** LoginActivity's WeChat button, then WeChat answers the SendAuth.Req with this code or error. */
    private void weChatSignIn(int errCode, String code) {
        activity.findViewById(R.id.iv_wx_login).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class, TestApp.fromWeChat(WXEntryActivity.class, resp)).setup();
    }

    @Test
    public void weChatLoginOfANewWeChatUserGoesOnToPhoneBinding() {
        TestApp.backend().addWechatUser("wx-login-code", "wx-login-openid", "微信用户");
        weChatSignIn(BaseResp.ErrCode.ERR_OK, "wx-login-code");
        TestApp.await("phone binding", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledWeChatSignInStaysOnTheLoginScreen() {
        weChatSignIn(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000001", "wrong");
        TestApp.await("toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
