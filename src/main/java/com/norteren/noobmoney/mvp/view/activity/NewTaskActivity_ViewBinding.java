/*
 * Binds the new-task screen's views to fields on a NewTaskActivity and wires three clickable views
 * to its single onViewClicked handler, then undoes all of it in unbind. The constructor looks up
 * every view under a root view, so it needs the activity's layout to be in place first. The three
 * click views are kept in fields of this object so that unbind can later remove their listeners.
 * Calling unbind once clears the activity's view fields and these references; a second call is
 * rejected.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.widget.NewerTaskView;

public class NewTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind uses it as the guard against a repeated call.
   */
  private NewTaskActivity target;

  /**
   * Kept only so unbind can detach the listener set below; the activity holds no field for this
   * view.
   */
  private View view2131297094;

  private View view2131297052;

  private View view2131296967;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups fail.
   */
  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class, and the quoted description names the field in that error.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_ntv_container, "field 'mContainer'", LinearLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.ll_ntv_money, "field 'mMoney'", LinearLayout.class);
    target.completedCashRewardView = Utils.findRequiredViewAsType(source, R.id.ntv_wclcrw, "field 'completedCashRewardView'", NewerTaskView.class);
    target.newerTaskWithdrawView = Utils.findRequiredViewAsType(source, R.id.ntv_wcsctx, "field 'newerTaskWithdrawView'", NewerTaskView.class);
    target.newerTaskSecondView = Utils.findRequiredViewAsType(source, R.id.ntv_zwcsgrw, "field 'newerTaskSecondView'", NewerTaskView.class);
    target.shareCardTaskView = Utils.findRequiredViewAsType(source, R.id.ntv_scdk, "field 'shareCardTaskView'", NewerTaskView.class);
    target.shareSignTaskView = Utils.findRequiredViewAsType(source, R.id.ntv_scst, "field 'shareSignTaskView'", NewerTaskView.class);
    target.shareXinTaskView = Utils.findRequiredViewAsType(source, R.id.ntv_scxs, "field 'shareXinTaskView'", NewerTaskView.class);
    target.shareSignWithdrawView = Utils.findRequiredViewAsType(source, R.id.ntv_scsw, "field 'shareSignWithdrawView'", NewerTaskView.class);
    target.taskSevenShareWithdrawView = Utils.findRequiredViewAsType(source, R.id.ntv_7csw, "field 'taskSevenShareWithdrawView'", NewerTaskView.class);
    target.taskSevenShareView = Utils.findRequiredViewAsType(source, R.id.ntv_7cxs, "field 'taskSevenShareView'", NewerTaskView.class);
    target.taskFifteenShareWithdrawView = Utils.findRequiredViewAsType(source, R.id.ntv_15csw, "field 'taskFifteenShareWithdrawView'", NewerTaskView.class);
    target.taskFifteenCashRewardView = Utils.findRequiredViewAsType(source, R.id.ntv_15crw, "field 'taskFifteenCashRewardView'", NewerTaskView.class);
    target.withdraw98TaskView = Utils.findRequiredViewAsType(source, R.id.ntv_tx98, "field 'withdraw98TaskView'", NewerTaskView.class);
    target.wechatWithdrawTaskView = Utils.findRequiredViewAsType(source, R.id.ntv_wxtx, "field 'wechatWithdrawTaskView'", NewerTaskView.class);
    target.alipayWithdrawTaskView = Utils.findRequiredViewAsType(source, R.id.ntv_zfbtx, "field 'alipayWithdrawTaskView'", NewerTaskView.class);
    target.shareTaskView = Utils.findRequiredViewAsType(source, R.id.ntv_shara, "field 'shareTaskView'", NewerTaskView.class);
    target.tvNewTaskLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_new_task_limit_time, "field 'tvNewTaskLimitTime'", TextView.class);
    // All three click views call the same target.onViewClicked, so the activity has to tell them
    // apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
    view2131297094 = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // has been re-enabled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqqun, "method 'onViewClicked'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTaskActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's views are, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.tv_Title = null;
    target.mContainer = null;
    target.mMoney = null;
    target.completedCashRewardView = null;
    target.newerTaskWithdrawView = null;
    target.newerTaskSecondView = null;
    target.shareCardTaskView = null;
    target.shareSignTaskView = null;
    target.shareXinTaskView = null;
    target.shareSignWithdrawView = null;
    target.taskSevenShareWithdrawView = null;
    target.taskSevenShareView = null;
    target.taskFifteenShareWithdrawView = null;
    target.taskFifteenCashRewardView = null;
    target.withdraw98TaskView = null;
    target.wechatWithdrawTaskView = null;
    target.alipayWithdrawTaskView = null;
    target.shareTaskView = null;
    target.tvNewTaskLimitTime = null;

    // Each anonymous listener captures target, so removing it here stops the views from keeping
    // the activity alive after unbind.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
