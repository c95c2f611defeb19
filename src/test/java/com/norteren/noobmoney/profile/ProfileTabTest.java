package com.norteren.noobmoney.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.BecomeVipActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.LoginActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile tab shows the user's name, balances and VIP badge from the server; log out returns to login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void profileTabShowsTheUserAndLogOutReturnsToLogin() throws Exception {
        TestApp.loginUser("13917600001", "pw");
        TestApp.post("renwu/usereditapi", "nick=阿明");
        TestApp.backend().rechargePaid("13917600001", "100");
        TestApp.loginUser("13917600001", "pw");                        // logs in again: the new name
        SPUtils.getInstance().remove("vip_type");                       // preferences outlive test classes
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.goRecommend(4);
        TestApp.await("balance", () -> "100.0".equals(text(home, R.id.tv_money)));
        assertEquals("阿明", text(home, R.id.tv_user_name));
        assertEquals("ID:" + SPUtils.getInstance().getString("userid"), text(home, R.id.tv_user_id));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_vip_type).getVisibility());

        home.findViewById(R.id.img_yq).performClick();                  // becomes VIP with the balance
        BecomeVipActivity vip = Robolectric.buildActivity(BecomeVipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView types = vip.findViewById(R.id.rv_vip_types);
        TestApp.await("types", () -> types.getAdapter().getItemCount() == 4);
        vip.findViewById(R.id.btn_become_vip).performClick();
        TestApp.await("pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_publish_money) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_publish_money).performClick();
        TestApp.await("bought", vip::isFinishing);
        controller.pause().resume();
        TestApp.await("new balance", () -> "70.0".equals(text(home, R.id.tv_money)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_vip_type).getVisibility());

        home.findViewById(R.id.tv_login_out).performClick();
        TestApp.await("dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        assertEquals("退出登录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.await("login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("userid"));
    }
}
