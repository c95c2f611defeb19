package com.norteren.noobmoney.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.PushTaskStepAdapter;
import com.norteren.noobmoney.mvp.view.activity.PushTaskActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Publishing a task through PushTaskActivityNew; the stand-in debits the publish balance. */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {

    /** Fills the form (category, title, price, count, link, one step with its picture) and taps 发布. */
    private PushTaskActivityNew publish(String price, String count) throws Exception {
        PushTaskActivityNew a = Robolectric.buildActivity(PushTaskActivityNew.class).setup().get();
        android.widget.AdapterView<?> categories = a.findViewById(R.id.rv_list);
        TestApp.await("categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        categories.performItemClick(null, 0, 0);
        TestApp.await("time limits", () -> ((android.widget.AdapterView<?>) a.findViewById(R.id.hlv_list)).getAdapter().getCount() > 0);
        ((EditText) a.findViewById(R.id.et_tasktitle)).setText("注册得奖励");
        ((EditText) a.findViewById(R.id.et_task_name)).setText("某App");
        ((EditText) a.findViewById(R.id.et_danjia)).setText(price);
        ((EditText) a.findViewById(R.id.et_shuliang)).setText(count);
        a.findViewById(R.id.tv_lianjie).performClick();
        ((EditText) a.findViewById(R.id.et_lianjie)).setText("https://app.example/dl");
        RecyclerView steps = a.findViewById(R.id.rv_step_list);
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 1920);
        ((EditText) steps.getChildAt(0).findViewById(R.id.et_text)).setText("下载并注册");
        steps.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("step", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture.getPath()));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        PushTaskStepAdapter stepAdapter = (PushTaskStepAdapter) steps.getAdapter();
        TestApp.await("step picture", () -> stepAdapter.getData().get(0).step_pic != null);
        a.findViewById(R.id.tv_fabu).performClick();
        return a;
    }

    @Test
    public void publishingPaysFromTheBalanceAndListsTheTask() throws Exception {
        String uid = Tasks.publisher("13912000001", "20", true);
        PushTaskActivityNew a = publish("1", "5");
        TestApp.await("published", a::isFinishing);
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());
        // 1 x (1 + 0.15) x 5
        assertEquals(14.25, Tasks.account(uid).getDouble("money"), 0.001);
        String listed = TestApp.post("renwu/usertasklistapi", "u_id=" + uid + "&status=1&page=1&pagesize=10");
        assertTrue(listed, listed.contains("\"taskname\":\"某App\"") && listed.contains("\"number\":5"));
    }

    @Test
    public void theServerRefusesWithoutRealNameOrBeyondTheBalanceUntilARechargeIsPaid() throws Exception {
        String uid = Tasks.publisher("13912000002", "5", false);
        PushTaskActivityNew a = publish("1", "5");
        TestApp.await("real-name refusal", () -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());

        TestApp.post("test/publishing/credit", "u_id=" + uid + "&realname=1");
        publish("1", "5");
        TestApp.await("balance refusal", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5.0, Tasks.account(uid).getDouble("money"), 0.001);

        // a recharge the payment provider reports paid is what publishing pays from
        TestApp.post("renwu/wxpayapi", "money=10");
        assertTrue(TestApp.backend().markRechargePaid(TestApp.backend().lastRechargeOrder("13912000002")));
        TestApp.await("published", publish("1", "5")::isFinishing);
        assertEquals(15 - 5.75, Tasks.account(uid).getDouble("money"), 0.001);
    }

    @Test
    public void aTaskTurnedDownIsEditedAndSentForReviewAgain() throws Exception {
        String uid = Tasks.publisher("13912000003", "20", true);
        int tId = Tasks.publish(uid, "1", 4);   // 4.60 held
        TestApp.post("test/publishing/review", "t_id=" + tId + "&pass=0");
        com.norteren.noobmoney.mvp.view.activity.PushTaskUpdateActivity a = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.PushTaskUpdateActivity.class,
                new Intent().putExtra("t_id", "" + tId).putExtra("is_edit_online_task", false)).setup().get();
        EditText price = a.findViewById(R.id.et_danjia);
        TestApp.await("loaded", () -> "App".contentEquals(((EditText) a.findViewById(R.id.et_taskname)).getText())
                && "1.00".contentEquals(price.getText()));
        price.setText("2");
        android.widget.ListView steps = a.findViewById(R.id.lv_show);
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 1920);
        a.findViewById(R.id.tv_fabu).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.await("edited", a::isFinishing);
        // 2 x (1 + 0.15) x 4 = 9.20 held now: 4.60 more paid
        assertEquals(20 - 9.20, Tasks.account(uid).getDouble("money"), 0.001);
        String pending = TestApp.post("renwu/usertasklistapi", "u_id=" + uid + "&status=1&page=1&pagesize=10");
        assertTrue(pending, pending.contains("\"t_id\":" + tId) && pending.contains("\"money\":2"));
    }

    @Test
    public void aClearedStepStaysEmptyAndAStepWithoutAPictureStopsTheEdit() throws Exception {
        String uid = Tasks.publisher("13912000004", "20", true);
        int tId = Tasks.publish(uid, "1", 4);
        TestApp.post("test/publishing/review", "t_id=" + tId + "&pass=0");
        com.norteren.noobmoney.mvp.view.activity.PushTaskUpdateActivity a = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.PushTaskUpdateActivity.class,
                new Intent().putExtra("t_id", "" + tId).putExtra("is_edit_online_task", false)).setup().get();
        android.widget.ListView steps = a.findViewById(R.id.lv_show);
        TestApp.await("loaded", () -> steps.getCount() == 1
                && "App".contentEquals(((EditText) a.findViewById(R.id.et_taskname)).getText()));
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 1920);
        ((EditText) steps.getChildAt(0).findViewById(R.id.et_text)).setText("");
        steps.getChildAt(0).findViewById(R.id.tv_add_view).performClick();
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 1920);
        EditText first = steps.getChildAt(0).findViewById(R.id.et_text);
        assertEquals("", first.getText().toString());
        first.setText("打开并注册");
        ((EditText) steps.getChildAt(1).findViewById(R.id.et_text)).setText("截图");   // no picture
        a.findViewById(R.id.tv_fabu).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请填写步骤说明并且上传示例图片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("pushdialog"));   // the edit is never sent
    }
}
