package com.norteren.noobmoney.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chuanglan.cllc.CLLCSDKManager;
import com.norteren.noobmoney.cllc.activity.LivenessActivity;
import com.norteren.noobmoney.cllc.activity.MainActivity;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification (name + ID number) and the real-name gate of withdrawal and publishing. */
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

    /** The real-name screen of the face SDK (cllc MainActivity), filled in and submitted. */
    private MainActivity cllc(boolean skipLiveness, String name, String id) {
        Intent intent = new Intent(RuntimeEnvironment.application, MainActivity.class).putExtra("SKIP_LIVENESS", skipLiveness);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_card_no)).setText(id);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.btn_import).performClick();
        return activity;
    }

    /** As the withdrawal gate opens it (SKIP_LIVENESS): the server checks the ID, then takes name and ID. */
    @Test
    public void withdrawalGateScreenVerifiesNameAndId() {
        TestApp.loginUser("13919000101", "pw1");
        MainActivity activity = cllc(true, "赵六", "");
        assertEquals(RuntimeEnvironment.application.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        activity = cllc(true, "赵六", "11010519900307123");
        TestApp.await("server refusal", () -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, gate());
        activity = cllc(true, "赵六", "32010219851214004X");
        TestApp.await("verified", activity::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("isRealName"));
        assertEquals(1, gate());
    }

    /**
     * Without SKIP_LIVENESS the face check runs through FaceVerification (init on the SDK maker's server,
     * then the DTF face screen): no camera here, so it reports failure and nothing is verified.
     */
    @Test
    public void faceVerificationReportsNoCamera() {
        TestApp.loginUser("13919000102", "pw2");
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = cllc(false, "孙七", "320102198512140058");
        TestApp.await("face result", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("认证失败([10001]"));
        assertFalse(activity.isFinishing());
        assertEquals(0, gate());
    }

    /**
     * With storage granted late, the CLLC SDK's token leads to the liveness screen, after the app's own
     * format check; the screen cannot run and returns without RESULT_OK, so the user stays unverified.
     */
    @Test
    public void livenessScreenReturnsWithoutResult() {
        TestApp.loginUser("13919000103", "pw3");
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        MainActivity activity = cllc(false, "孙7", "320102198512140066");
        TestApp.await("asks for storage", () -> shadowOf(activity).getLastRequestedPermission() != null
                && shadowOf(activity).getLastRequestedPermission().requestCode == 1);
        CLLCSDKManager.nextInitCode = 1000;
        CLLCSDKManager.nextInitMsg = "{\"preToken\":\"p1\"}";
        activity.onRequestPermissionsResult(1, storage, granted);
        TestApp.await("name refused", () -> "身份证姓名不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_name)).setText("孙七");
        CLLCSDKManager.nextInitCode = 1000;
        CLLCSDKManager.nextInitMsg = "{\"preToken\":\"p2\"}";
        activity.onRequestPermissionsResult(1, storage, granted);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] liveness = new ShadowActivity.IntentForResult[1];
        TestApp.await("liveness", () -> {                 // past the permission request
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) liveness[0] = next;
            return liveness[0] != null;
        });
        ShadowActivity.IntentForResult started = liveness[0];
        assertEquals(LivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LivenessActivity.class, started.intent).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadow.receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        assertFalse(activity.isFinishing());
        assertEquals(0, gate());
    }
}
