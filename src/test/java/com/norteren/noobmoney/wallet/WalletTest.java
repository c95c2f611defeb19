package com.norteren.noobmoney.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.image.imagepicker.view.SuperCheckBox;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.ChongZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.ShouZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.TiXianActivity;
import com.norteren.noobmoney.mvp.view.activity.ZhiFuBaoActivity;
import com.norteren.noobmoney.mvp.view.widget.ConfirmTixianDialog;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Recharge through ChongZhiActivity; the money records (ShouZhiActivity, TaskShouZhiActivity) and accounts. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static double balance() throws Exception {
        return new JSONObject(TestApp.post("renwu/moneyviewapi", "")).getJSONObject("user").getDouble("money");
    }

    static String rinfo(String path, String form) throws Exception {
        return new JSONObject(TestApp.post(path, form)).getString("rinfo");
    }

    /** True when a view under the activity's window shows the text. */
    public static boolean shows(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** A click as the user makes it: ButterKnife's debouncing listener takes one click per main-loop turn. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ChongZhiActivity rechargeScreen(String balanceShown) {
        ChongZhiActivity a = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        TextView shown = a.findViewById(R.id.tv_money);
        TestApp.await("balance " + balanceShown, () -> balanceShown.equals(shown.getText().toString()));
        return a;
    }

    @Test
    public void rechargeStaysUnpaidUntilThePaymentIsReportedPaid() throws Exception {
        String mobile = "13914000004";
        TestApp.loginUser(mobile, "secret1");
        ChongZhiActivity a = rechargeScreen("0.0");
        click(a, R.id.ll_wx);
        ((EditText) a.findViewById(R.id.et_chongzhi_money)).setText("30");
        ((SuperCheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        Thread.sleep(1100);   // AppUtils.isFastClick drops clicks within a second
        click(a, R.id.tv_chongzhi);
        TestApp.await("order", () -> TestApp.backend().lastRechargeOrder(mobile) != null);
        // WeChat is not installed under the host: nothing pays, the balance stays
        assertEquals(0.0, balance(), 0.001);

        // WeChat Pay reports the order paid
        assertTrue(TestApp.backend().markRechargePaid(TestApp.backend().lastRechargeOrder(mobile)));
        assertEquals(30.0, balance(), 0.001);
        // WeChat Pay answers the app: the screen takes the "weixin" event and refreshes
        SPUtils.getInstance().put("isfirstflag", 1);
        Robolectric.buildActivity(WXPayEntryActivity.class, TestApp.fromWeChat(WXPayEntryActivity.class, new PayResp())).setup();
        TestApp.await("refresh", () -> SPUtils.getInstance().getInt("isfirstflag", 1) == 0);
        click(a, R.id.ll_mingxi);   // 明细: the records of the balance
        ShouZhiActivity records = Robolectric.buildActivity(ShouZhiActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestApp.await("recharge record", () -> shows(records, "+30.00元"));
    }

    @Test
    public void rechargeNeedsAnAmountAndTheAgreement() throws Exception {
        TestApp.loginUser("13914000005", "secret1");
        ChongZhiActivity a = rechargeScreen("0.0");
        Thread.sleep(1100);
        click(a, R.id.tv_chongzhi);
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_chongzhi_money)).setText("30");
        Thread.sleep(1100);
        click(a, R.id.tv_chongzhi);
        assertEquals("请先同意充值协议", ShadowToast.getTextOfLatestToast());
        // below the recharge limit the server opens no order
        assertEquals("充值金额不能少于1.00元", rinfo("renwu/alipayappapi", "money=0.5"));
        assertEquals(null, TestApp.backend().lastRechargeOrder("13914000005"));
    }

    @Test
    public void withdrawalIsRefusedBeyondTheBalanceBelowTheMinimumOrWithoutAnAccount() throws Exception {
        String mobile = "13914000006";
        TestApp.loginUser(mobile, "secret1");
        TestApp.backend().confirmRealName(mobile, "张三", "110101199001011234");
        TestApp.post("renwu/alipayappapi", "money=50");
        assertTrue(TestApp.backend().markRechargePaid(TestApp.backend().lastRechargeOrder(mobile)));
        assertEquals("请前往绑定支付宝账号", rinfo("renwu/tixianapi", "money=20"));
        TestApp.post("renwu/usereditapi", "alipayaccount=zs@example.com");
        assertEquals("提现申请已提交", rinfo("renwu/tixianapi", "money=20"));
        assertEquals(30.0, balance(), 0.001);
        // over the balance and below the minimum the server refuses and nothing moves
        assertEquals("可提现金额不足", rinfo("renwu/tixianapi", "money=31"));
        assertEquals("提现金额不能少于1元", rinfo("renwu/tixianapi", "money=0.5"));
        assertEquals(30.0, balance(), 0.001);
    }

    @Test
    public void alipayAccountIsBoundOnlyWithTheVerifiedNameAndIdCard() throws Exception {
        String mobile = "13914000008";
        TestApp.loginUser(mobile, "secret1");
        TestApp.backend().confirmRealName(mobile, "张三", "110101199001011234");
        ZhiFuBaoActivity a = Robolectric.buildActivity(ZhiFuBaoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.alipayaccount)).setText("zs@example.com");
        ((EditText) a.findViewById(R.id.realname)).setText("李四");
        ((EditText) a.findViewById(R.id.idcard)).setText("11010119900101123");
        click(a, R.id.tv_register);
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.idcard)).setText("110101199001011234");
        Thread.sleep(1100);   // PerfectClickListener drops clicks within a second
        click(a, R.id.tv_register);
        TestApp.await("refusal", () -> "姓名或身份证号与实名信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.realname)).setText("张三");
        Thread.sleep(1100);
        click(a, R.id.tv_register);
        TestApp.await("bound", () -> a.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zs@example.com", new JSONObject(TestApp.post("renwu/userinfoapi", ""))
                .getJSONObject("user").getString("alipayaccount"));
    }

    @Test
    public void alipayWithdrawFormAsksForConfirmationOnlyWithinTheBalance() throws Exception {
        TestApp.loginUser("13914000009", "secret1");
        ActivityController<TiXianActivity> c = Robolectric.buildActivity(TiXianActivity.class,
                new Intent().putExtra("able_money", 2.0)).setup();
        TiXianActivity a = c.get();
        ((EditText) a.findViewById(R.id.et_tixian_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_tixian_zhanghao)).setText("zs@example.com");
        ((EditText) a.findViewById(R.id.et_tixian_money)).setText("324");
        Thread.sleep(1100);   // AppUtils.isFastClick drops clicks within a second
        click(a, R.id.tv_tixian);
        assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_tixian_money)).setText("216");
        Thread.sleep(1100);
        click(a, R.id.tv_tixian);
        ConfirmTixianDialog confirm = (ConfirmTixianDialog) a.getSupportFragmentManager().findFragmentByTag("confirmtixian");
        TextView amount = confirm.getDialog().findViewById(R.id.tv_dialog_number);
        assertEquals("提现:216豆", amount.getText().toString());
        // the dialog is restored with its values when the screen is recreated (a rotation)
        c.recreate();
        confirm = (ConfirmTixianDialog) c.get().getSupportFragmentManager().findFragmentByTag("confirmtixian");
        amount = confirm.getDialog().findViewById(R.id.tv_dialog_number);
        assertEquals("提现:216豆", amount.getText().toString());
    }
}
