package com.norteren.noobmoney.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.CancellationActivity;
import com.norteren.noobmoney.mvp.view.activity.LoginActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account is cancelled with the SMS code sent to its phone; the session ends and it can no longer log in. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {

    private CancellationActivity sendCode(String mobile) {
        TestApp.loginUser(mobile, "pw");
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        assertEquals(mobile, ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        activity.findViewById(R.id.btn_check_code).performClick();
        TestApp.await("SMS sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    private static void submit(CancellationActivity activity, String code) {
        shadowOf(Looper.getMainLooper()).idle();     // the debounced button takes clicks again
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_register).performClick();
    }

    @Test
    public void cancelledAccountEndsTheSessionAndCannotLogIn() throws Exception {
        CancellationActivity activity = sendCode("13917100001");
        String cachekey = SPUtils.getInstance().getString("cachekey");
        submit(activity, TestApp.backend().lastSmsCode("13917100001"));
        TestApp.await("login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("userid"));
        assertEquals(cachekey, SPUtils.getInstance().getString("cachekey"));
        assertEquals(500, new JSONObject(TestApp.post("renwu/userinfoapi", "")).getInt("code"));
        JSONObject login = new JSONObject(TestApp.post("renwu/userloginapi", "mobile=13917100001&password=pw"));
        assertEquals("101", login.getString("code"));
    }

    @Test
    public void wrongOrMissingCodeKeepsTheAccount() throws Exception {
        CancellationActivity activity = sendCode("13917100002");
        submit(activity, "");
        assertEquals("手机号验证码", ShadowToast.getTextOfLatestToast());
        submit(activity, "000000".equals(TestApp.backend().lastSmsCode("13917100002")) ? "111111" : "000000");
        TestApp.await("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(100, new JSONObject(TestApp.post("renwu/userinfoapi", "")).getInt("code"));
    }
}
