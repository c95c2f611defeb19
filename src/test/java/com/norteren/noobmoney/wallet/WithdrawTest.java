package com.norteren.noobmoney.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.cllc.activity.MainActivity;
import com.norteren.noobmoney.publish.Tasks;
import com.norteren.noobmoney.mvp.view.activity.ShouZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.TaskShouZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.TiXianCenterActivityUpdate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

/** Withdrawal through TiXianCenterActivityUpdate and its real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** A verified user whose balance holds amount (a recharge the payment provider reports paid). */
    private static void verifiedUserWith(String mobile, String amount) throws Exception {
        TestApp.loginUser(mobile, "secret1");
        TestApp.backend().confirmRealName(mobile, "张三", "110101199001011234");
        TestApp.post("renwu/wxpayapi", "money=" + amount);
        assertTrue(TestApp.backend().markRechargePaid(TestApp.backend().lastRechargeOrder(mobile)));
    }

    private static TiXianCenterActivityUpdate withdrawScreen(String balanceShown) {
        return withdrawScreen(balanceShown, new Intent());
    }

    private static TiXianCenterActivityUpdate withdrawScreen(String balanceShown, Intent intent) {
        TiXianCenterActivityUpdate a = Robolectric.buildActivity(TiXianCenterActivityUpdate.class, intent).setup().get();
        TextView money = a.findViewById(R.id.tv_money);
        TestApp.await("balance", () -> balanceShown.equals(money.getText().toString()));
        return a;
    }

    private static void withdraw(TiXianCenterActivityUpdate a, String amount) throws InterruptedException {
        Thread.sleep(1100);   // AppUtils.isFastClick drops clicks within a second
        ((EditText) a.findViewById(R.id.tv_able_tixian)).setText(amount);
        WalletTest.click(a, R.id.tv_tixian);
    }

    @Test
    public void withdrawalToTheAlipayAccountSetHereDebitsTheBalanceAndShowsARecord() throws Exception {
        verifiedUserWith("13914000001", "50");
        TiXianCenterActivityUpdate a = withdrawScreen("50.0");
        TextView account = a.findViewById(R.id.et_alipay_accout);
        // the user's data has come (WeChat not bound: its account line hides); no Alipay account, so the "set" link shows
        TestApp.await("user data", () -> a.findViewById(R.id.et_wx_accout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_right).getVisibility());
        WalletTest.click(a, R.id.ll_right);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_account)).setText("zs@example.com");
        input.findViewById(R.id.tv_confirm).performClick();
        TestApp.await("account set", () -> "zs@example.com".equals(account.getText().toString()));
        withdraw(a, "20");
        TestApp.await("done", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());
        assertEquals(30.0, WalletTest.balance(), 0.001);

        ShouZhiActivity records = Robolectric.buildActivity(ShouZhiActivity.class,
                new Intent().putExtra("from_type", 2)).setup().get();
        TestApp.await("record", () -> WalletTest.shows(records, "-20.00元"));
    }

    @Test
    public void theTaskBalanceEarnedByAnApprovedOrderIsWithdrawnAndShowsInTheTaskRecords() throws Exception {
        int oId = Tasks.submitted(Tasks.publishOnline(Tasks.publisher("13914000012", "20", true), "3", 1), "13914000013", "done");
        TestApp.post("renwu/ordertrueapi", "o_id=" + oId);
        TestApp.loginUser("13914000013", "pw123456");
        TestApp.backend().confirmRealName("13914000013", "张三", "110101199001011234");
        TestApp.post("renwu/usereditapi", "alipayaccount=zs@example.com");
        TiXianCenterActivityUpdate a = withdrawScreen("3.0", new Intent().putExtra("type", 1));
        withdraw(a, "2");
        TestApp.await("done", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());
        TaskShouZhiActivity records = Robolectric.buildActivity(TaskShouZhiActivity.class,
                new Intent().putExtra("from_type", 3)).setup().get();
        TestApp.await("record", () -> WalletTest.shows(records, "-2.00元"));
    }

    @Test
    public void amountsOutsideTheBalanceOrBelowTheMinimumAreRefused() throws Exception {
        verifiedUserWith("13914000002", "5");
        TestApp.post("renwu/usereditapi", "alipayaccount=zs@example.com");
        TiXianCenterActivityUpdate a = withdrawScreen("5.0");
        withdraw(a, "6");
        TestApp.await("over balance", () -> "请输入正确的提现金额".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        withdraw(a, "0.5");
        TestApp.await("below minimum", () -> "请输入正确的提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(5.0, WalletTest.balance(), 0.001);
    }

    @Test
    public void aNonNumberAmountIsRefusedWithoutClosingTheScreen() throws Exception {
        verifiedUserWith("13914000014", "5");
        TestApp.post("renwu/usereditapi", "alipayaccount=zs@example.com");
        TiXianCenterActivityUpdate a = withdrawScreen("5.0");
        withdraw(a, "abc");
        TestApp.await("refused", () -> "请输入正确的提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(5.0, WalletTest.balance(), 0.001);
        // a screen left before its balance arrives: the answer goes nowhere (it would meet the
        // screen's unbound views and show the error as a toast)
        ShadowToast.reset();
        Robolectric.buildActivity(TiXianCenterActivityUpdate.class).create().destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiedUserIsSentToRealNameVerification() throws Exception {
        TestApp.loginUser("13914000003", "secret1");
        TiXianCenterActivityUpdate a = Robolectric.buildActivity(TiXianCenterActivityUpdate.class).setup().get();
        TestApp.await("gate", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未实名认证，是否去实名认证", shadowOf(gate).getMessage().toString());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SKIP_LIVENESS", false));
        assertEquals("请先完成实名认证", WalletTest.rinfo("renwu/tixianapi", "money=1"));
    }

    @Test
    public void alipayAccountIsUnboundOnlyWithTheSmsCode() throws Exception {
        String mobile = "13914000010";
        verifiedUserWith(mobile, "5");
        TestApp.post("renwu/usereditapi", "alipayaccount=zs@example.com");
        TiXianCenterActivityUpdate a = withdrawScreen("5.0");
        TextView account = a.findViewById(R.id.et_alipay_accout);
        TestApp.await("account", () -> "zs@example.com".equals(account.getText().toString()));
        WalletTest.click(a, R.id.tv_unbind);
        Dialog unbind = ShadowDialog.getLatestDialog();
        String before = TestApp.backend().lastSmsCode(mobile);
        unbind.findViewById(R.id.mSend).performClick();
        TestApp.await("sms", () -> !Objects.equals(before, TestApp.backend().lastSmsCode(mobile)));
        String code = TestApp.backend().lastSmsCode(mobile);
        ((EditText) unbind.findViewById(R.id.tv_id_card)).setText("000000".equals(code) ? "111111" : "000000");
        unbind.findViewById(R.id.tv_confirm).performClick();
        TestApp.await("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        WalletTest.click(a, R.id.tv_unbind);
        unbind = ShadowDialog.getLatestDialog();
        ((EditText) unbind.findViewById(R.id.tv_id_card)).setText(code);
        unbind.findViewById(R.id.tv_confirm).performClick();
        TestApp.await("unbound", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.await("account line hidden", () -> account.getVisibility() == View.GONE);
        assertEquals("", new JSONObject(TestApp.post("renwu/userinfoapi", "")).getJSONObject("user").getString("alipayaccount"));
    }
}
