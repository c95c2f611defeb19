/*
 * Connects TaskDetailActivity to its layout. The two-argument constructor looks up each required
 * view by resource id under a root view and stores it in the matching activity field. It attaches
 * click listeners that all forward to the activity's single onViewClicked(View) handler. Clickable
 * views are also held in this object's own fields so unbind() can later detach their listeners,
 * including tv_msg and tv_shop, which have no activity field. Binding must happen once the layout
 * is in place, and unbind() may run only once afterwards, since a second call throws.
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

public class TaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null from construction until unbind(), which treats a
     * null value here as a sign of a repeated call.
     */
    private TaskDetailActivity target;
    /**
     * Raw references to the ten views given a click listener, kept so unbind() can clear those
     * listeners; viewTvMsg and viewTvShop have no counterpart field on the activity.
     */
    private View viewIvBack;
    private View viewLlImage;
    private View viewTvImg;
    private View viewTvMsg;
    private View viewTvOrder;
    private View viewTvRight;
    private View viewTvShop;
    private View viewReport;
    private View viewAction1;
    private View viewAction2;

    /**
     * Binds against the window's decor view, so lookups span the whole window; if the activity has
     * not set its content view yet, the first required lookup (iv_back) fails with an exception.
     */
    public TaskDetailActivity_ViewBinding(TaskDetailActivity taskDetailActivity) {
        this(taskDetailActivity, taskDetailActivity.getWindow().getDecorView());
    }

    /**
     * The activity parameter is final because every anonymous listener below captures it. Each
     * lookup throws IllegalStateException when an id is missing or the view has the wrong class,
     * and the description string names the field or method in that message.
     */
    public TaskDetailActivity_ViewBinding(final TaskDetailActivity taskDetailActivity, View view) {
        this.target = taskDetailActivity;
        // Clickable views are fetched as a plain View and then cast separately, so the untyped
        // reference can be kept in viewIvBack for unbind() while the cast error still names the
        // field.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        taskDetailActivity.ivBack = (ImageView) Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = findRequiredView;
        // Every listener here forwards to the same onViewClicked, so the activity must distinguish
        // sources by view id. ButterKnife's DebouncingOnClickListener shares one enabled flag
        // across all its instances and re-enables it by posting to the main thread, so a second
        // tap on any bound view before that post runs is ignored.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        // Display-only views use findRequiredViewAsType, which does lookup and cast in one call
        // because no raw reference is needed later.
        taskDetailActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        taskDetailActivity.ivTaskImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_task_img, "field 'ivTaskImg'", ImageView.class);
        taskDetailActivity.tvTaskTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
        taskDetailActivity.tvTaskRemain = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_remain, "field 'tvTaskRemain'", TextView.class);
        taskDetailActivity.tvTaskMoney = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
        taskDetailActivity.tv_finishtime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_finishtime, "field 'tv_finishtime'", TextView.class);
        taskDetailActivity.tvTaskID = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_task_id, "field 'tvTaskID'", TextView.class);
        taskDetailActivity.tv_finishnum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_finishnum, "field 'tv_finishnum'", TextView.class);
        taskDetailActivity.tv_autotime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_autotime, "field 'tv_autotime'", TextView.class);
        taskDetailActivity.tv_xsz = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_xsz, "field 'tv_xsz'", TextView.class);
        taskDetailActivity.tv_user_id = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        taskDetailActivity.tvOrder = (TextView) Utils.castView(findRequiredView2, R.id.tv_order, "field 'tvOrder'", TextView.class);
        this.viewTvOrder = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_img, "field 'tv_img' and method 'onViewClicked'");
        taskDetailActivity.tv_img = (ImageView) Utils.castView(findRequiredView3, R.id.tv_img, "field 'tv_img'", ImageView.class);
        this.viewTvImg = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        taskDetailActivity.avi = (AVLoadingIndicatorView) Utils.findRequiredViewAsType(view, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        taskDetailActivity.tvText = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvText'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
        taskDetailActivity.llImage = (LinearLayout) Utils.castView(findRequiredView4, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        this.viewLlImage = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        taskDetailActivity.recyclerview = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        taskDetailActivity.tvTypeTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        taskDetailActivity.tvType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        taskDetailActivity.ivEcode = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
        taskDetailActivity.tvHttp = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_http, "field 'tvHttp'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        taskDetailActivity.tv_right = (TextView) Utils.castView(findRequiredView5, R.id.tv_right, "field 'tv_right'", TextView.class);
        this.viewTvRight = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        taskDetailActivity.mLayoutInfoMsg = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_info_msg, "field 'mLayoutInfoMsg'", LinearLayout.class);
        // The CheckBox is looked up under id cb_check_other but stored in mCbInfoMsg; the id, not
        // the field name, decides which widget ends up bound.
        taskDetailActivity.mCbInfoMsg = (CheckBox) Utils.findRequiredViewAsType(view, R.id.cb_check_other, "field 'mCbInfoMsg'", CheckBox.class);
        taskDetailActivity.mEtInfoMsg = (EditText) Utils.findRequiredViewAsType(view, R.id.et_info_msg, "field 'mEtInfoMsg'", EditText.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_action_1, "field 'mAction1' and method 'onViewClicked'");
        taskDetailActivity.mAction1 = (TextView) Utils.castView(findRequiredView6, R.id.tv_action_1, "field 'mAction1'", TextView.class);
        this.viewAction1 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_action_2, "field 'mAction2' and method 'onViewClicked'");
        taskDetailActivity.mAction2 = (TextView) Utils.castView(findRequiredView7, R.id.tv_action_2, "field 'mAction2'", TextView.class);
        this.viewAction2 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        // mReport comes from id iv_title_right and is cast to TextView, so the view with that id
        // in this layout must be a TextView or subclass, or castView throws.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_title_right, "field 'mReport' and method 'onViewClicked'");
        taskDetailActivity.mReport = (TextView) Utils.castView(findRequiredView8, R.id.iv_title_right, "field 'mReport'", TextView.class);
        this.viewReport = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        // tv_msg and tv_shop are pure click sources: no activity field receives them, so viewTvMsg
        // and viewTvShop are the only references through which their listeners can be removed.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_msg, "method 'onViewClicked'");
        this.viewTvMsg = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_shop, "method 'onViewClicked'");
        this.viewTvShop = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Clears the target first, then nulls every view field on the activity, then removes each
     * click listener and drops the stored view. Activity code that reads these fields after this
     * call sees null.
     */
    @Override
    public void unbind() {
        TaskDetailActivity taskDetailActivity = this.target;
        // A null target means unbind() already ran; failing here gives a clear message instead of
        // a NullPointerException from calling setOnClickListener on the already nulled view
        // fields.
        if (taskDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        taskDetailActivity.ivBack = null;
        taskDetailActivity.tvTitle = null;
        taskDetailActivity.ivTaskImg = null;
        taskDetailActivity.tvTaskTitle = null;
        taskDetailActivity.tvTaskRemain = null;
        taskDetailActivity.tvTaskMoney = null;
        taskDetailActivity.tv_finishtime = null;
        taskDetailActivity.tvTaskID = null;
        taskDetailActivity.tv_finishnum = null;
        taskDetailActivity.tv_autotime = null;
        taskDetailActivity.tv_xsz = null;
        taskDetailActivity.tv_user_id = null;
        taskDetailActivity.tvOrder = null;
        taskDetailActivity.tv_img = null;
        taskDetailActivity.avi = null;
        taskDetailActivity.tvText = null;
        taskDetailActivity.llImage = null;
        taskDetailActivity.recyclerview = null;
        taskDetailActivity.tvTypeTitle = null;
        taskDetailActivity.tvType = null;
        taskDetailActivity.ivEcode = null;
        taskDetailActivity.tvHttp = null;
        taskDetailActivity.tv_right = null;
        taskDetailActivity.mLayoutInfoMsg = null;
        taskDetailActivity.mCbInfoMsg = null;
        taskDetailActivity.mEtInfoMsg = null;
        taskDetailActivity.mAction1 = null;
        taskDetailActivity.mAction2 = null;
        taskDetailActivity.mReport = null;
        // Detaching listeners matters because each anonymous listener holds the activity captured
        // in the constructor, so a view outliving the activity would otherwise keep it reachable.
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
        this.viewTvMsg.setOnClickListener(null);
        this.viewTvMsg = null;
        this.viewTvShop.setOnClickListener(null);
        this.viewTvShop = null;
    }
}
