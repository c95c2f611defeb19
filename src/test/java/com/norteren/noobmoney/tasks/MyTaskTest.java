package com.norteren.noobmoney.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.MyTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.MyTousuActivity;
import com.norteren.noobmoney.mvp.view.activity.SubmitTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.UnFinishTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ComplainActivity;
import com.norteren.noobmoney.publish.Tasks;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

/** My tasks, submitting proof with a screenshot, giving up, complaints, appeals and reports. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    private static final String PUBLISHER = "13910200001", TAKER = "13910200002";
    private static int publisher;

    @Before
    public void setUp() {
        TestApp.loginUser(PUBLISHER, "pub123");
        publisher = Integer.parseInt(SPUtils.getInstance().getString("userid"));
        TestApp.loginUser(TAKER, "take123");
    }

    /** A new task of the publisher, taken by the taker; returns o_id. */
    private static String taken(String title) throws Exception {
        int task = TestApp.backend().addTask(publisher, 3, title, "1.50", 3, false, "下载并截图首页");
        return new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + task)).getString("order_id");
    }

    private static JSONObject order(String orderId) throws Exception {
        return new JSONObject(TestApp.post("renwu/orderinfoapi", "o_id=" + orderId)).getJSONObject("orderinfo");
    }

    private static UnFinishTaskActivity unfinished(String orderId) {
        UnFinishTaskActivity a = Robolectric.buildActivity(UnFinishTaskActivity.class,
                new Intent().putExtra("o_id", orderId)).setup().get();
        RecyclerView steps = a.findViewById(R.id.recyclerview);
        TestApp.await("steps", () -> steps.getAdapter().getItemCount() == 1);
        steps.measure(0, 0);
        steps.layout(0, 0, 1000, 1000);
        return a;
    }

    @Test
    public void takenTaskIsListedAndProofWithScreenshotIsSubmitted() throws Exception {
        String orderId = taken("my-提交截图");
        MyTaskActivity mine = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        TestApp.await("listed under 待提交", () -> {
            RecyclerView list = mine.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });

        UnFinishTaskActivity doing = unfinished(orderId);
        doing.findViewById(R.id.tv_order).performClick();
        TestApp.await("refused without a screenshot", () -> "请上传所需截图".equals(ShadowToast.getTextOfLatestToast()));

        // the step's picture slot opens the image picker; it answers with a screenshot
        RecyclerView steps = doing.findViewById(R.id.recyclerview);
        steps.measure(0, 0);
        steps.layout(0, 0, 1000, 1000);
        steps.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent pick = shadowOf(doing).getNextStartedActivityForResult().intent;
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(shot.getPath()));
        shadowOf(doing).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_MEDIA, media));
        TestApp.await("uploaded", () -> isUploaded(doing));
        doing.findViewById(R.id.tv_order).performClick();
        TestApp.await("submitted", doing::isFinishing);
        assertEquals(200, shadowOf(doing).getResultCode());
        JSONObject o = order(orderId);
        assertEquals(3, o.getInt("status"));
        String pic = o.getJSONArray("submitpic").getJSONObject(0).getString("picture");
        assertEquals(7, TestApp.backend().uploaded(pic).length);
        // the read-only view of the submission shows it as under review
        Activity view = Robolectric.buildActivity(com.norteren.noobmoney.mvp.view.activity.SubmitTaskActivity.class,
                new Intent().putExtra("o_id", orderId).putExtra("o_title", "审核中")).setup().get();
        TestApp.await("submission shown", () -> "审核中".contentEquals(((TextView) view.findViewById(R.id.tv_status)).getText()));
        // an order under review cannot be submitted again
        assertEquals("该订单不能提交", new JSONObject(TestApp.post("renwu/submitorderapi",
                "o_id=" + orderId + "&info=&picstr=" + pic)).getString("rinfo"));
    }

    /**
     * Across the areas: a task published (not a member: the platform reviews it) is listed in the hall,
     * taken there, done in UnFinishTaskActivity, shown under 审核中, approved by the publisher and paid.
     */
    @Test
    public void publishedTaskIsTakenInTheHallDoneAndPaid() throws Exception {
        TestApp.loginUser("13910200011", "pub123");
        String pub = SPUtils.getInstance().getString("userid");
        TestApp.backend().rechargePaid("13910200011", "10");
        TestApp.backend().confirmRealName("13910200011", "张三", "110101199001011234");
        String step = java.net.URLEncoder.encode("[{\"step_text\":\"截图首页\",\"step_pic\":\"\",\"flag\":\"1\"}]", "UTF-8");
        TestApp.post("renwu/taskaddapi", "c_id=2&taskname=e2e-全程&title=关注得奖励&money=2&number=2&text=&top=0&opentype=0"
                + "&openurl=&step=" + step + "&isinfo=0&isrepeat=0&limittime_id1=f1&limittime_id2=d1&limittime_id3=a1&topnumber=0");
        int task = new JSONObject(TestApp.post("renwu/usertasklistapi", "status=1&page=1&pagesize=1"))
                .getJSONArray("task").getJSONObject(0).getInt("t_id");
        assertTrue(!TestApp.post("renwu/selecttasklistapi", "text=e2e").contains("e2e-全程"));
        TestApp.post("test/publishing/review", "t_id=" + task + "&pass=1");
        assertTrue(TestApp.post("renwu/tasktjlistapi", "page=1&pagesize=50").contains("\"t_id\":" + task));

        TestApp.loginUser(TAKER, "take123");
        com.norteren.noobmoney.mvp.view.activity.HomeActivity home =
                Robolectric.buildActivity(com.norteren.noobmoney.mvp.view.activity.HomeActivity.class).setup().get();
        home.goRecommend(1);
        RecyclerView hall = home.findViewById(R.id.ck_price).getRootView().findViewById(R.id.recyclerView);
        com.norteren.noobmoney.adapter.TaskListAdapter rows = (com.norteren.noobmoney.adapter.TaskListAdapter) hall.getAdapter();
        int[] at = {-1};
        TestApp.await("listed in the hall", () -> {
            for (int i = 0; i < rows.getItemCount(); i++) if (rows.getItem(i).getT_id() == task) at[0] = i;
            return at[0] >= 0;
        });
        hall.measure(0, 0);
        hall.layout(0, 0, 1080, 20000);
        hall.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, detailIntent).setup().get();
        TextView take = detail.findViewById(R.id.tv_order);
        TestApp.await("detail", () -> "领取任务".contentEquals(take.getText()));
        take.performClick();
        TestApp.await("taken", () -> shadowOf(detail).peekNextStartedActivity() != null);
        String orderId = shadowOf(detail).getNextStartedActivity().getStringExtra("o_id");

        UnFinishTaskActivity doing = unfinished(orderId);
        RecyclerView steps = doing.findViewById(R.id.recyclerview);
        steps.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent pick = shadowOf(doing).getNextStartedActivityForResult().intent;
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(shot.getPath()));
        shadowOf(doing).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_MEDIA, media));
        TestApp.await("uploaded", () -> isUploaded(doing));
        doing.findViewById(R.id.tv_order).performClick();
        TestApp.await("submitted", doing::isFinishing);

        MyTaskActivity mine = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.viewpger);
        pager.setCurrentItem(2);
        android.support.v4.app.Fragment review = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        TestApp.await("under 审核中", () -> review.getView() != null
                && ((RecyclerView) review.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) review.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                && ((com.norteren.noobmoney.adapter.MyTaskListAdapter) ((RecyclerView) review.getView().findViewById(R.id.recyclerView))
                .getAdapter()).getData().get(0).getO_id() == Integer.parseInt(orderId));

        // the screenshot is served back at the URL its upload answered
        String shotUrl = order(orderId).getJSONArray("submitpic").getJSONObject(0).getString("picture");
        try (java.io.InputStream in = new java.net.URL(shotUrl).openStream()) {
            assertEquals(4, in.readAllBytes().length);
        }

        TestApp.loginUser("13910200011", "pub123");
        assertTrue(TestApp.post("renwu/userorderlistapi", "t_id=" + task + "&status=3&page=1&pagesize=10").contains("\"o_id\":" + orderId));
        assertEquals("审核通过", new JSONObject(TestApp.post("renwu/ordertrueapi", "o_id=" + orderId)).getString("rinfo"));
        TestApp.loginUser(TAKER, "take123");
        assertEquals(4, order(orderId).getInt("status"));
        assertEquals(2.0, new JSONObject(TestApp.post("renwu/moneyviewapi", "")).getJSONObject("user").getDouble("rwmoney"), 0.001);
    }

    /** A task published with a QR code (opentype 1, openurl the full URL its upload answered): the submission previews that URL. */
    @Test
    public void qrCodeOfATaskUnderReviewPreviewsTheUploadedImage() throws Exception {
        String uid = Tasks.publisher("13910200021", "10", true);
        String qr = TestApp.backend().getBaseUrl() + "upload/qr.png";
        int task = Tasks.publish(uid, "1", 2, "1", qr);
        TestApp.post("test/publishing/review", "t_id=" + task + "&pass=1");
        int orderId = Tasks.submitted(task, "13910200022", "");
        TestApp.loginUser("13910200022", "pw123456");
        SubmitTaskActivity view = Robolectric.buildActivity(SubmitTaskActivity.class,
                new Intent().putExtra("o_id", "" + orderId).putExtra("o_title", "审核中")).setup().get();
        TestApp.await("QR shown", () -> "二维码".contentEquals(((TextView) view.findViewById(R.id.tv_type)).getText()));
        view.findViewById(R.id.iv_ecode).performClick();
        assertEquals("[" + qr + "]", shadowOf(view).getNextStartedActivity().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS).toString());
    }

    /** The step's screenshot URL that the upload answer wrote into the screen's step list. */
    private static boolean isUploaded(UnFinishTaskActivity doing) throws Exception {
        java.lang.reflect.Field f = UnFinishTaskActivity.class.getDeclaredField("mData");
        f.setAccessible(true);
        java.util.List<com.norteren.noobmoney.entity.SubmitOrderDetailEntity.OrderinfoBean.TaskstepBean> steps =
                (java.util.List) f.get(doing);
        return !android.text.TextUtils.isEmpty(steps.get(0).getTj_url());
    }

    @Test
    public void givingUpFreesThePlace() throws Exception {
        String orderId = taken("my-放弃");
        int task = order(orderId).getInt("t_id");
        UnFinishTaskActivity doing = unfinished(orderId);
        Thread.sleep(1100);
        TestApp.await("idle", () -> true);
        doing.findViewById(R.id.tv_cancle).performClick();
        TestApp.await("given up", doing::isFinishing);
        JSONObject info = new JSONObject(TestApp.post("renwu/taskinfoapi", "t_id=" + task));
        assertEquals(3, info.getJSONObject("taskinfo").getInt("lastnumber"));
        assertEquals("0", info.getString("ordertype"));
        assertEquals("订单不存在", new JSONObject(TestApp.post("renwu/cancelorderapi", "o_id=" + orderId)).getString("rinfo"));
    }

    @Test
    public void publisherComplainsTakerSeesItAndAppeals() throws Exception {
        String orderId = taken("my-投诉");
        TestApp.post("renwu/submitorderapi", "o_id=" + orderId + "&info=&picstr=upload/x.png");

        TestApp.loginUser(PUBLISHER, "pub123");
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, new Intent()
                .putExtra("orderId", orderId).putExtra(ComplainActivity.COMPLAIN_TYPE, ComplainActivity.COMPLAIN_BY_PUBLISHER)).setup().get();
        complain.findViewById(R.id.btn_submit).performClick();
        assertEquals("投诉原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) complain.findViewById(R.id.et_complain_text)).setText("截图是假的");
        complain.findViewById(R.id.btn_submit).performClick();
        TestApp.await("complained", () -> "投诉提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, order(orderId).getInt("status"));

        TestApp.loginUser(TAKER, "take123");
        MyTousuActivity seen = Robolectric.buildActivity(MyTousuActivity.class, new Intent().putExtra("o_id", orderId)).setup().get();
        TestApp.await("complaint shown", () -> "投诉原因:截图是假的".contentEquals(((TextView) seen.findViewById(R.id.tv_text)).getText()));

        ComplainActivity appeal = Robolectric.buildActivity(ComplainActivity.class, new Intent()
                .putExtra("orderId", orderId).putExtra(ComplainActivity.COMPLAIN_TYPE, ComplainActivity.COMPLAIN_BY_USER)).setup().get();
        ((EditText) appeal.findViewById(R.id.et_complain_text)).setText("按步骤完成了");
        appeal.findViewById(R.id.btn_submit).performClick();
        TestApp.await("appealed", appeal::isFinishing);
        assertEquals("[按步骤完成了]", TestApp.backend().appealsOf(Integer.parseInt(orderId)).toString());
    }

    @Test
    public void reportFromTaskDetailIsStoredOnce() throws Exception {
        int task = TestApp.backend().addTask(publisher, 4, "my-举报", "0.80", 3, false, "转发");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("t_id", "" + task)).setup().get();
        TestApp.await("detail", () -> "领取任务".contentEquals(((TextView) detail.findViewById(R.id.tv_order)).getText()));
        detail.findViewById(R.id.iv_title_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.await("report dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_report) != null);
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        ((RadioButton) report.findViewById(R.id.rb_illegal)).setChecked(true);
        ((EditText) report.findViewById(R.id.et_report_description)).setText("诱导下载");
        report.findViewById(R.id.tv_report).performClick();
        TestApp.await("reported", () -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()));
        // a second report of the task is refused before the report dialog
        TestApp.click(detail.findViewById(R.id.iv_title_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.await("refused", () -> "暂时没有举报资格".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestApp.backend().reportsOf(task).size());
        assertTrue(TestApp.backend().reportsOf(task).get(0).endsWith(":诱导下载"));
    }
}
