/*
 * Looks up each required view of TaskDetailRecommendActivity by resource id under a root view and
 * assigns it to the matching activity field. It wires eleven click sources to the activity's
 * single onViewClicked(View) handler. The clickable views are also kept here so unbind() can
 * detach their listeners, including tv_msg and tv_shop, which have no activity field. Compared
 * with the plain task detail binding, it adds tv_pingbi as a clickable field and takes mReport
 * from id tv_report. Binding must follow the activity's content view, and unbind() is allowed
 * exactly once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TaskDetailRecommendActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it stays non-null until unbind(), which uses null here to reject a
     * second call.
     */
    private TaskDetailRecommendActivity target;
    /**
     * Raw references to the eleven views that receive click listeners, held only so unbind() can
     * clear them; viewTvMsg and viewTvShop are the only handles on those two views anywhere in
     * this binding.
     */
    private View viewIvBack;
    private View viewLlImage;
    private View viewTvImg;
    private View viewTvMsg;
    private View viewTvOrder;
    private View viewTvPingbi;
    private View viewTvRight;
    private View viewTvShop;
    private View viewReport;
    private View viewAction1;
    private View viewAction2;

    /**
     * Uses the decor view as the search root, so the activity's content view must already be set;
     * otherwise the first lookup, iv_back, throws.
     */
    public TaskDetailRecommendActivity_ViewBinding(TaskDetailRecommendActivity taskDetailRecommendActivity) {
        this(taskDetailRecommendActivity, taskDetailRecommendActivity.getWindow().getDecorView());
    }

    /**
     * The parameter is final because the anonymous listeners capture it. Any missing id or wrong
     * widget class throws IllegalStateException whose message carries the description string, e.g.
     * "field 'ivBack' and method 'onViewClicked'".
     */
    public TaskDetailRecommendActivity_ViewBinding(final TaskDetailRecommendActivity taskDetailRecommendActivity, View view) {
        this.target = taskDetailRecommendActivity;
        // Clickable views are looked up untyped and cast in a second step, so the plain View
        // reference can be stored for listener removal while a cast failure still names the field.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        taskDetailRecommendActivity.ivBack = (ImageView) Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = findRequiredView;
        // All listeners route to the same onViewClicked, which must branch on view id.
        // ButterKnife's DebouncingOnClickListener uses one flag shared by every instance and
        // re-enables it with a post to the main thread, so a quick second tap on any bound view is
        // dropped.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        // Views that are only displayed go through findRequiredViewAsType, doing lookup and cast
        // in one call since no raw reference is kept for them.
        taskDetailRecommendActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        taskDetailRecommendActivity.ivTaskImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_task_img, "field 'ivTaskImg'", ImageView.class);
        taskDetailRecommendActivity.tvTaskTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
        taskDetailRecommendActivity.tvTaskRemain = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_remain, "field 'tvTaskRemain'", TextView.class);
        taskDetailRecommendActivity.tvTaskMoney = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
        taskDetailRecommendActivity.tv_finishtime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_finishtime, "field 'tv_finishtime'", TextView.class);
        taskDetailRecommendActivity.tvTaskID = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_id, "field 'tvTaskID'", TextView.class);
        taskDetailRecommendActivity.tv_finishnum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_finishnum, "field 'tv_finishnum'", TextView.class);
        taskDetailRecommendActivity.tv_autotime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_autotime, "field 'tv_autotime'", TextView.class);
        taskDetailRecommendActivity.tv_xsz = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_xsz, "field 'tv_xsz'", TextView.class);
        taskDetailRecommendActivity.tv_user_id = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        taskDetailRecommendActivity.tvOrder = (TextView) Utils.castView(findRequiredView2, R.id.tv_order, "field 'tvOrder'", TextView.class);
        this.viewTvOrder = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_img, "field 'tv_img' and method 'onViewClicked'");
        taskDetailRecommendActivity.tv_img = (ImageView) Utils.castView(findRequiredView3, R.id.tv_img, "field 'tv_img'", ImageView.class);
        this.viewTvImg = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        // The loading indicator is required like every other view, so a layout without id avi
        // fails binding.
        taskDetailRecommendActivity.avi = (AVLoadingIndicatorView) Utils.findRequiredViewAsType(view, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        taskDetailRecommendActivity.tvText = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvText'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
        taskDetailRecommendActivity.llImage = (LinearLayout) Utils.castView(findRequiredView4, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        this.viewLlImage = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        taskDetailRecommendActivity.recyclerview = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        taskDetailRecommendActivity.tvTypeTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        taskDetailRecommendActivity.tvType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        taskDetailRecommendActivity.ivEcode = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
        taskDetailRecommendActivity.tvHttp = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_http, "field 'tvHttp'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        taskDetailRecommendActivity.tv_right = (TextView) Utils.castView(findRequiredView5, R.id.tv_right, "field 'tv_right'", TextView.class);
        this.viewTvRight = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        taskDetailRecommendActivity.mLayoutInfoMsg = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_info_msg, "field 'mLayoutInfoMsg'", LinearLayout.class);
        // The CheckBox is taken from id cb_check_other and stored as mCbInfoMsg; the id decides
        // the widget, whatever the field is called.
        taskDetailRecommendActivity.mCbInfoMsg = (CheckBox) Utils.findRequiredViewAsType(view, R.id.cb_check_other, "field 'mCbInfoMsg'", CheckBox.class);
        taskDetailRecommendActivity.mEtInfoMsg = (EditText) Utils.findRequiredViewAsType(view, R.id.et_info_msg, "field 'mEtInfoMsg'", EditText.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_action_1, "field 'mAction1' and method 'onViewClicked'");
        taskDetailRecommendActivity.mAction1 = (TextView) Utils.castView(findRequiredView6, R.id.tv_action_1, "field 'mAction1'", TextView.class);
        this.viewAction1 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_action_2, "field 'mAction2' and method 'onViewClicked'");
        taskDetailRecommendActivity.mAction2 = (TextView) Utils.castView(findRequiredView7, R.id.tv_action_2, "field 'mAction2'", TextView.class);
        this.viewAction2 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        // Here mReport is taken from id tv_report and cast to TextView, so that view must be a
        // TextView or subclass or castView throws.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_report, "field 'mReport' and method 'onViewClicked'");
        taskDetailRecommendActivity.mReport = (TextView) Utils.castView(findRequiredView8, R.id.tv_report, "field 'mReport'", TextView.class);
        this.viewReport = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        // tv_pingbi is both a field on the activity and a click source, and is stored in
        // viewTvPingbi so its listener can be cleared in unbind().
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_pingbi, "field 'tv_pingbi' and method 'onViewClicked'");
        taskDetailRecommendActivity.tv_pingbi = (TextView) Utils.castView(findRequiredView9, R.id.tv_pingbi, "field 'tv_pingbi'", TextView.class);
        this.viewTvPingbi = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        // tv_msg and tv_shop get listeners but no activity field, so only viewTvMsg and viewTvShop
        // keep them reachable for unbinding.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_msg, "method 'onViewClicked'");
        this.viewTvMsg = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tv_shop, "method 'onViewClicked'");
        this.viewTvShop = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailRecommendActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Clears the target, nulls all view fields on the activity including tv_pingbi, then removes
     * every click listener and drops each stored view. Activity code that touches its views after
     * this sees null.
     */
    @Override
    public void unbind() {
        TaskDetailRecommendActivity taskDetailRecommendActivity = this.target;
        // A null target means unbind() already ran; throwing here reports the repeat clearly
        // instead of failing later on the nulled view fields.
        if (taskDetailRecommendActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a second call is rejected even if the
        // later steps throw part way.
        this.target = null;
        taskDetailRecommendActivity.ivBack = null;
        taskDetailRecommendActivity.tvTitle = null;
        taskDetailRecommendActivity.ivTaskImg = null;
        taskDetailRecommendActivity.tvTaskTitle = null;
        taskDetailRecommendActivity.tvTaskRemain = null;
        taskDetailRecommendActivity.tvTaskMoney = null;
        taskDetailRecommendActivity.tv_finishtime = null;
        taskDetailRecommendActivity.tvTaskID = null;
        taskDetailRecommendActivity.tv_finishnum = null;
        taskDetailRecommendActivity.tv_autotime = null;
        taskDetailRecommendActivity.tv_xsz = null;
        taskDetailRecommendActivity.tv_user_id = null;
        taskDetailRecommendActivity.tvOrder = null;
        taskDetailRecommendActivity.tv_img = null;
        taskDetailRecommendActivity.avi = null;
        taskDetailRecommendActivity.tvText = null;
        taskDetailRecommendActivity.llImage = null;
        taskDetailRecommendActivity.recyclerview = null;
        taskDetailRecommendActivity.tvTypeTitle = null;
        taskDetailRecommendActivity.tvType = null;
        taskDetailRecommendActivity.ivEcode = null;
        taskDetailRecommendActivity.tvHttp = null;
        taskDetailRecommendActivity.tv_right = null;
        taskDetailRecommendActivity.mLayoutInfoMsg = null;
        taskDetailRecommendActivity.mCbInfoMsg = null;
        taskDetailRecommendActivity.mEtInfoMsg = null;
        taskDetailRecommendActivity.mAction1 = null;
        taskDetailRecommendActivity.mAction2 = null;
        taskDetailRecommendActivity.mReport = null;
        taskDetailRecommendActivity.tv_pingbi = null;
        // Removing listeners breaks the link from each view to the activity captured by the
        // anonymous listeners, so a view kept alive elsewhere does not also keep the activity.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewTvOrder.setOnClickListener(null);
        this.viewTvOrder = null;
        this.viewTvImg.setOnClickListener(null);
        this.viewTvImg = null;
        this.viewLlImage.setOnClickListener(null);
        this.viewLlImage = null;
        this.viewTvRight.setOnClickListener(null);
        this.viewTvRight = null;
        this.viewAction1.setOnClickListener(null);
        this.viewAction1 = null;
        this.viewAction2.setOnClickListener(null);
        this.viewAction2 = null;
        this.viewReport.setOnClickListener(null);
        this.viewReport = null;
        this.viewTvPingbi.setOnClickListener(null);
        this.viewTvPingbi = null;
        this.viewTvMsg.setOnClickListener(null);
        this.viewTvMsg = null;
        this.viewTvShop.setOnClickListener(null);
        this.viewTvShop = null;
    }
}
