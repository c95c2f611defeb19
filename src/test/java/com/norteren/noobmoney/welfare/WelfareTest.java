package com.norteren.noobmoney.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.image.imagepicker.bean.ImageItem;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.entity.v2.ApplyDetail;
import com.norteren.noobmoney.entity.v2.FundingDetail;
import com.norteren.noobmoney.mvp.view.activity.FundingDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.HelpApplyActivity;
import com.norteren.noobmoney.mvp.view.activity.HelpApplyDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.HelpDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.PublicWelfareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A student-aid application with a photo, its status, the fund's page, its records and help details. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    private static final int[] FIELDS = {R.id.et_realname, R.id.et_idno, R.id.et_mobile, R.id.et_parent_name,
            R.id.et_teacher_name, R.id.et_community_name, R.id.et_friend_name, R.id.et_self_info};

    private HelpApplyActivity form(String... values) {
        HelpApplyActivity activity = Robolectric.buildActivity(HelpApplyActivity.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++) ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        return activity;
    }

    private String status() {
        HelpApplyDetailActivity list = Robolectric.buildActivity(HelpApplyDetailActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_apply);
        TestApp.await("applications", () -> rv.getAdapter().getItemCount() > 0);
        return ((BaseQuickAdapter<ApplyDetail, ?>) rv.getAdapter()).getData().get(0).getTypename();
    }

    @Test
    public void applicationWithPhotoIsListedWithItsStatus() throws Exception {
        TestApp.loginUser("13919000021", "pw1");
        HelpApplyActivity activity = form("赵六", "320102199201017890", "13919000021", "赵父", "钱老师", "城东社区", "孙同学", "家庭困难");
        activity.findViewById(R.id.iv_1).performClick();
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.setPath(photo.getPath());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", picked));
        long uploaded = System.currentTimeMillis() + 2000;   // the photo goes up (uploadfilegy)
        TestApp.await("upload", () -> System.currentTimeMillis() > uploaded);
        activity.findViewById(R.id.btn_submit).performClick();
        TestApp.await("submitted", activity::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("审核中", status());

        TestApp.backend().welfareDonation("爱心人士", "1000");
        TestApp.backend().welfareDecide(1, true, "500");
        assertEquals("已通过", status());
        PublicWelfareActivity fund = Robolectric.buildActivity(PublicWelfareActivity.class).setup().get();
        TextView total = fund.findViewById(R.id.tv_total_money);
        TestApp.await("fund", () -> "1000元".equals(total.getText().toString()));
        fund.findViewById(R.id.btn_money_detail).performClick();
        FundingDetailActivity detail = Robolectric.buildActivity(FundingDetailActivity.class,
                shadowOf(fund).getNextStartedActivity()).setup().get();
        RecyclerView sources = detail.findViewById(R.id.rv_funding);
        TestApp.await("funding records", () -> sources.getAdapter() != null
                && !((BaseQuickAdapter<FundingDetail, ?>) sources.getAdapter()).getData().isEmpty());
        assertEquals("爱心人士", ((BaseQuickAdapter<FundingDetail, ?>) sources.getAdapter()).getData().get(0).getName());
        TestApp.click(fund.findViewById(R.id.btn_help_detail));
        HelpDetailActivity help = Robolectric.buildActivity(HelpDetailActivity.class, shadowOf(fund).getNextStartedActivity()).setup().get();
        RecyclerView rows = help.findViewById(R.id.rv_help);
        TestApp.await("help rows", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("爱心人士", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sender)).getText().toString());
        assertEquals("1000.0", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void emptyFieldOrNoPhotoIsRefusedByTheForm() {
        TestApp.loginUser("13919000022", "pw2");
        HelpApplyActivity activity = form("", "320102199201017890", "1", "2", "3", "4", "5", "6");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();   // the button takes clicks again
        ((EditText) activity.findViewById(R.id.et_realname)).setText("赵六");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传图片！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's click guard is shared by all screens
    }
}
