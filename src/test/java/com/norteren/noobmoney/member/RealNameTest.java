package com.norteren.noobmoney.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.activity.InformationActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 26: real-name verification (name + ID number) and the real-name gate of withdrawal and publishing. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private InformationActivity submit(String name, String id) {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(name);
        ((EditText) activity.findViewById(R.id.et_code)).setText(id);
        activity.findViewById(R.id.tv_register).performClick();
        return activity;
    }

    /** The gate's answer (renwu/v3/realnameistrueapi through UserPresenter): 1 verified, 0 not. */
    private int gate() {
        Object[] answer = new Object[1];
        new UserPresenter(new IView() {
            @Override
            public void onSuccess(String code, String msg, Object data, String actionType) {
                answer[0] = data;
            }

            @Override
            public void onFailed(String code, String msg) {
                answer[0] = msg;
            }
        }).realnameistrueapi("", "realnameistrueapi");
        TestApp.await("gate", () -> answer[0] != null);
        return (Integer) answer[0];
    }

    @Test
    public void validIdIsStoredAndOpensTheGate() {
        TestApp.loginUser("13919000001", "pw1");
        assertEquals(0, gate());
        InformationActivity activity = submit("张三", "110105199003071239");
        TestApp.await("verified", activity::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("isRealName"));
        assertEquals(1, gate());
    }

    @Test
    public void badOrUsedIdIsRefused() {
        TestApp.loginUser("13919000002", "pw2");
        submit("李四", "440304198511124560");          // check digit wrong
        TestApp.await("bad id", () -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        submit("李四", "440304198511124567");
        TestApp.await("verified", () -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.loginUser("13919000003", "pw3");
        InformationActivity other = submit("王五", "440304198511124567");
        TestApp.await("used id", () -> "该身份证已被其他账号认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, other.isFinishing());
        assertEquals(0, gate());
    }
}
