package com.norteren.noobmoney.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.MyPushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Managing published tasks in MyPushActivity's status tabs (MyPushFragment). */
@RunWith(RobolectricTestRunner.class)
public class ManageTasksTest {

    /** Opens 悬赏管理 on tab `tab` and waits for its first row. */
    private View firstRow(MyPushActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewpger);
        pager.setCurrentItem(tab);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        TestApp.await("tab " + tab, () -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private String tasks(String uid, int status) throws Exception {
        return TestApp.post("renwu/usertasklistapi", "u_id=" + uid + "&status=" + status + "&page=1&pagesize=10");
    }

    @Test
    public void pauseResumeAndAddCount() throws Exception {
        String uid = Tasks.publisher("13912000011", "20", true);
        int tId = Tasks.publishOnline(uid, "1", 5);   // 5.75 paid

        MyPushActivity a = Robolectric.buildActivity(MyPushActivity.class).setup().get();
        firstRow(a, 0).findViewById(R.id.tv_down).performClick();
        TestApp.await("paused", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tasks(uid, 4).contains("\"t_id\":" + tId));

        a = Robolectric.buildActivity(MyPushActivity.class).setup().get();
        firstRow(a, 3).findViewById(R.id.tv_up).performClick();
        TestApp.await("resumed", () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tasks(uid, 2).contains("\"t_id\":" + tId));

        a = Robolectric.buildActivity(MyPushActivity.class).setup().get();
        firstRow(a, 0).findViewById(R.id.tv_jiapiao).performClick();
        TestApp.await("count dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("2");
        ((Button) dialog.findViewById(R.id.btn_confirm)).performClick();
        TestApp.await("count added", () -> "加票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tasks(uid, 2).contains("\"number\":7"));
        assertEquals(20 - 5.75 - 2.30, Tasks.account(uid).getDouble("money"), 0.001);
    }

    @Test
    public void refundIsRefusedWhileAnOrderWaitsForReview() throws Exception {
        String uid = Tasks.publisher("13912000012", "10", true);
        int tId = Tasks.publishOnline(uid, "1", 5);
        Tasks.submitted(tId, "13912000013", "done");

        MyPushActivity a = Robolectric.buildActivity(MyPushActivity.class).setup().get();
        firstRow(a, 0).findViewById(R.id.tv_tuikua).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await("refused", () -> "还有未完成的订单，暂不能退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10 - 5.75, Tasks.account(uid).getDouble("money"), 0.001);
    }

    /** The refresh dialog of the first online row (悬赏管理 tab 0). */
    private android.app.Dialog refreshDialog() {
        MyPushActivity a = Robolectric.buildActivity(MyPushActivity.class).setup().get();
        firstRow(a, 0).findViewById(R.id.tv_refresh).performClick();
        TestApp.await("refresh dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_refresh_now) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyingBeforeChoosingAPackAsksForAPack() throws Exception {
        String uid = Tasks.publisher("13912000015", "20", true);
        com.norteren.noobmoney.mvp.view.activity.v2.RefreshBuyActivity buy = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.v2.RefreshBuyActivity.class).setup().get();
        RecyclerView packs = buy.findViewById(R.id.rv_refresh_package);
        TestApp.await("packs", () -> packs.getAdapter().getItemCount() == 2);
        buy.findViewById(R.id.tv_buy).performClick();
        TestApp.await("asked", () -> "请选择刷新包".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        assertEquals(20, Tasks.account(uid).getDouble("money"), 0.001);
    }

    @Test
    public void refreshPackIsBoughtFromTheBalanceAndSpentOnARefresh() throws Exception {
        String uid = Tasks.publisher("13912000014", "20", true);
        int tId = Tasks.publishOnline(uid, "1", 2);   // 2.30 paid

        android.app.Dialog d = refreshDialog();
        ((android.widget.CheckBox) d.findViewById(R.id.cb_single)).setChecked(true);
        d.findViewById(R.id.tv_refresh_now).performClick();
        TestApp.await("refused", () -> "刷新次数不足，请先购买刷新包".equals(ShadowToast.getTextOfLatestToast()));

        com.norteren.noobmoney.mvp.view.activity.v2.RefreshBuyActivity buy = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.v2.RefreshBuyActivity.class).setup().get();
        RecyclerView packs = buy.findViewById(R.id.rv_refresh_package);
        TestApp.await("packs", () -> packs.getAdapter().getItemCount() == 2);
        packs.measure(0, 0);
        packs.layout(0, 0, 1080, 1920);
        packs.getChildAt(0).performClick();
        buy.findViewById(R.id.tv_buy).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_publish_money).performClick();
        TestApp.await("bought", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20 - 2.30 - 5, Tasks.account(uid).getDouble("money"), 0.001);

        d = refreshDialog();
        assertEquals("刷新剩余次数：刷新包(10)会员(0)", ((android.widget.TextView) d.findViewById(R.id.tv_title)).getText().toString());
        ((android.widget.CheckBox) d.findViewById(R.id.cb_single)).setChecked(true);
        d.findViewById(R.id.tv_refresh_now).performClick();
        TestApp.await("refreshed", () -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));

        com.norteren.noobmoney.mvp.view.activity.v2.RefreshDetailActivity records = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.v2.RefreshDetailActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_data);
        TestApp.await("records", () -> rows.getAdapter().getItemCount() == 2);

        // The refreshed task leads the recommend area with what the taker earns, and its row opens the task's detail.
        com.norteren.noobmoney.mvp.view.activity.RecommendActivity recommend = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.RecommendActivity.class).setup().get();
        RecyclerView list = recommend.findViewById(R.id.rv_recommend);
        TestApp.await("recommended tasks", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(tId, ((com.norteren.noobmoney.entity.v2.RecommendTask)
                ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(0)).getT_id());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("1.0", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_task_earn)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("" + tId, shadowOf(recommend).getNextStartedActivity().getStringExtra("t_id"));
    }
}
