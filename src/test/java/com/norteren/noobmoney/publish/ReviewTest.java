package com.norteren.noobmoney.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.ShenHeActivity;
import com.norteren.noobmoney.mvp.view.activity.ShenHeDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: reviewing a submitted order in ShenHeDetailActivity: approve pays the worker, reject needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private ShenHeDetailActivity open(int oId) {
        Intent intent = new Intent().putExtra(ShenHeDetailActivity.o_id, String.valueOf(oId))
                .putExtra(ShenHeDetailActivity.o_status, "3");
        ShenHeDetailActivity a = Robolectric.buildActivity(ShenHeDetailActivity.class, intent).setup().get();
        TextView money = a.findViewById(R.id.tv_total_money);
        TestApp.await("order", () -> money.getText().length() > 0);
        return a;
    }

    /** The review buttons ignore a click within a second of the last one (AppUtils.isFastClick). */
    private static void slowClick(View v) throws InterruptedException {
        Thread.sleep(1100);
        v.performClick();
    }

    @Test
    public void approvingPaysTheWorkerAndRejectingKeepsTheReason() throws Exception {
        String worker = Tasks.userId("13912000022");
        String uid = Tasks.publisher("13912000021", "20", true);
        int tId = Tasks.publishOnline(uid, "1.5", 4);
        int good = Tasks.submitted(tId, worker, "done");
        int bad = Tasks.submitted(tId, worker, "nothing");

        ShenHeDetailActivity a = open(good);
        a.findViewById(R.id.tv_ts).performClick();
        Intent appeal = shadowOf(a).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(String.valueOf(good), appeal.getStringExtra("orderId"));
        slowClick(a.findViewById(R.id.tv_yes));
        TestApp.await("approved", () -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1.5, Tasks.account(worker).getDouble("rwmoney"), 0.001);

        ShenHeDetailActivity b = open(bad);
        slowClick(b.findViewById(R.id.tv_no));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("截图不符");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestApp.await("rejected", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String rejected = TestApp.post("renwu/userorderlistapi", "t_id=" + tId + "&status=2&page=1&pagesize=10");
        assertTrue(rejected, rejected.contains("\"o_id\":" + bad) && rejected.contains("截图不符"));
        assertEquals(1.5, Tasks.account(worker).getDouble("rwmoney"), 0.001);
    }

    @Test
    public void batchApprovePaysEveryWaitingOrderOfTheTask() throws Exception {
        String worker1 = Tasks.userId("13912000024");
        String worker2 = Tasks.userId("13912000025");
        String uid = Tasks.publisher("13912000023", "20", true);
        int tId = Tasks.publishOnline(uid, "2", 3);
        Tasks.submitted(tId, worker1, "a");
        Tasks.submitted(tId, worker2, "b");

        ShenHeActivity a = Robolectric.buildActivity(ShenHeActivity.class,
                new Intent().putExtra(ShenHeActivity.t_id, String.valueOf(tId))).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpger);
        pager.setCurrentItem(1);   // 待审核
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        TestApp.await("submitted orders", () -> page.getView() != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 2);
        page.getView().findViewById(R.id.mOneClickPass).performClick();   // select all
        page.getView().findViewById(R.id.mOneClickPass).performClick();   // pass the selected
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await("batch approved", () -> "已通过2单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2.0, Tasks.account(worker1).getDouble("rwmoney"), 0.001);
        assertEquals(2.0, Tasks.account(worker2).getDouble("rwmoney"), 0.001);
    }
}
