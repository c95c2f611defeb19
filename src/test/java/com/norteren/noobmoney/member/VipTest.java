package com.norteren.noobmoney.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.BecomeVipActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying a VIP membership in BecomeVipActivity through PayTypeDialog. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /** Opens the screen, waits for the types (the month card is chosen first) and pays it the given way. */
    private BecomeVipActivity buyMonthCard(int payButton) {
        BecomeVipActivity activity = Robolectric.buildActivity(BecomeVipActivity.class).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_vip_types);
        TestApp.await("types", () -> types.getAdapter().getItemCount() == 4);
        activity.findViewById(R.id.btn_become_vip).performClick();
        TestApp.await("pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(payButton).performClick();
        return activity;
    }

    private JSONObject user() throws Exception {
        return new JSONObject(TestApp.post("renwu/userinfoapi", "u_id=" + SPUtils.getInstance().getString("userid"))).getJSONObject("user");
    }

    @Test
    public void balancePaysForTheMembership() throws Exception {
        TestApp.loginUser("13919000011", "pw1");
        TestApp.backend().rechargePaid("13919000011", "50");
        BecomeVipActivity activity = buyMonthCard(R.id.tv_pay_publish_money);
        TestApp.await("bought", activity::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SPUtils.getInstance().getInt("vip_type", 0));
        JSONObject user = user();
        assertEquals(1, user.getInt("isMember"));
        assertEquals(20.0, user.getDouble("money"), 0.001);
    }

    @Test
    public void tooLittleBalanceOrWechatLeavesNoMembership() throws Exception {
        TestApp.loginUser("13919000012", "pw2");
        TestApp.backend().rechargePaid("13919000012", "10");
        BecomeVipActivity activity = buyMonthCard(R.id.tv_pay_publish_money);
        TestApp.await("refused", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        activity = buyMonthCard(R.id.tv_pay_wechat);
        TestApp.await("wechat order", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        long answered = System.currentTimeMillis() + 1500;  // the order is answered; nothing confirms its payment
        TestApp.await("order answered", () -> System.currentTimeMillis() > answered);
        JSONObject user = user();
        assertEquals(0, user.getInt("isMember"));
        assertEquals(10.0, user.getDouble("money"), 0.001);
        assertFalse(activity.isFinishing());
    }
}
