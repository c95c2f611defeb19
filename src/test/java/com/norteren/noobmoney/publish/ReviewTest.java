package com.norteren.noobmoney.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.ShenHeAdapter;
import com.norteren.noobmoney.mvp.view.activity.ShenHeDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a submitted order in ShenHeDetailActivity: approve pays the worker, reject needs a reason. */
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

    /**
     * Clicks a button bound by ButterKnife, whose listener takes the next click only after a re-enable
     * that the host looper does not run here (so the test re-arms it);
     * the review buttons also ignore a click within a second of the last one (AppUtils.isFastClick).
     */
    private static void click(View v) throws Exception {
        Thread.sleep(1100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestApp.click(v);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void approvingPaysTheWorkerAndRejectingKeepsTheReason() throws Exception {
        String worker = Tasks.userId("13912000022");
        String uid = Tasks.publisher("13912000021", "20", true);
        int tId = Tasks.publishOnline(uid, "1.5", 4);
        int good = Tasks.submitted(tId, "13912000022", "done");
        int bad = Tasks.submitted(tId, "13912000023", "nothing");

        ShenHeDetailActivity a = open(good);
        click(a.findViewById(R.id.tv_ts));
        Intent appeal = shadowOf(a).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(String.valueOf(good), appeal.getStringExtra("orderId"));
        click(a.findViewById(R.id.tv_yes));
        TestApp.await("approved", () -> ShadowToast.showedToast("审核通过"));
        assertEquals(1.5, Tasks.account(worker).getDouble("rwmoney"), 0.001);

        ShenHeDetailActivity b = open(bad);
        click(b.findViewById(R.id.tv_no));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("截图不符");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestApp.await("rejected", () -> ShadowToast.showedToast("提交成功"));
        String rejected = TestApp.post("renwu/userorderlistapi", "t_id=" + tId + "&status=2&page=1&pagesize=10");
        assertTrue(rejected, rejected.contains("\"o_id\":" + bad) && rejected.contains("截图不符"));
        assertEquals(1.5, Tasks.account(worker).getDouble("rwmoney"), 0.001);
    }

    @Test
    public void bothPhoneNumbersInTheWorkersInfoShowMasked() throws Exception {
        String uid = Tasks.publisher("13912000050", "20", true);
        int tId = TestApp.backend().addTask(Integer.parseInt(uid), 1, "留电话", "1", 2, true, "注册");
        int oId = Tasks.submitted(tId, "13912000051", "电话13812345678或15912345678");
        ShenHeDetailActivity a = open(oId);
        assertEquals("电话138****5678或159****5678", ((TextView) a.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void theExportListsTheSubmissionsAndTheBatchApprovalPaysEachWorker() throws Exception {
        String w1 = Tasks.userId("13912000031"), w2 = Tasks.userId("13912000032");
        String uid = Tasks.publisher("13912000030", "20", true);
        int tId = Tasks.publishOnline(uid, "1.2", 3);
        Tasks.submitted(tId, "13912000031", "one");
        Tasks.submitted(tId, "13912000032", "two");

        com.norteren.noobmoney.mvp.view.activity.ShenHeActivity a = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.ShenHeActivity.class,
                new Intent().putExtra("t_id", "" + tId)).setup().get();
        a.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(0));
        TestApp.await("file made", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await("download dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        String url = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String csv = new String(in.readAllBytes(), "UTF-8");
            assertTrue(csv, csv.contains("13912000031") && csv.contains("\"two\""));
        }

        // 一键通过 on the 待审核 tab: a first press selects all, a second approves them and pays each worker
        View tab = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "3".equals(f.getArguments().getString("mypush"))).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TestApp.await("rows", () -> ((ShenHeAdapter) list.getAdapter()).getData().size() == 2);
        click(tab.findViewById(R.id.mOneClickPass));
        click(tab.findViewById(R.id.mOneClickPass));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await("approved", () -> ShadowToast.showedToast("已通过2单"));
        assertEquals(1.2, Tasks.account(w1).getDouble("rwmoney"), 0.001);
        assertEquals(1.2, Tasks.account(w2).getDouble("rwmoney"), 0.001);
    }

    @Test
    public void notPassedWithAReasonShowsRejectedToTheWorker() throws Exception {
        String uid = Tasks.publisher("13912000040", "20", true);
        int tId = Tasks.publishOnline(uid, "1", 2);
        int oId = Tasks.submitted(tId, "13912000041", "done");
        ComplainActivity c = Robolectric.buildActivity(ComplainActivity.class, new Intent().putExtra("orderId", "" + oId)
                .putExtra(ComplainActivity.COMPLAIN_TYPE, ComplainActivity.COMPLAIN_NOT_PASSED)).setup().get();
        assertEquals("不合格", ((TextView) c.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) c.findViewById(R.id.et_complain_text)).setText("没有关注");
        c.findViewById(R.id.btn_submit).performClick();
        TestApp.await("rejected", c::isFinishing);
        Tasks.userId("13912000041");
        String mine = TestApp.post("renwu/orderlistapi", "status=2&page=1&pagesize=10");
        assertTrue(mine, mine.contains("\"o_id\":" + oId) && mine.contains("没有关注"));
    }
}
