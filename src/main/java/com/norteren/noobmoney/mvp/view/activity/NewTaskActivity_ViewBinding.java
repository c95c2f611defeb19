package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.widget.NewerTaskView;

/**
 * Connects the fields and click handlers of a NewTaskActivity to the views in its layout, and
 * undoes this in unbind. An instance works for only one bind/unbind cycle.
 */
public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  private View view2131297094;

  private View view2131297052;

  private View view2131296967;

  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    // With no source view given, lookups use the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws at once, with the
    // quoted field name in the message.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_ntv_container, "field 'mContainer'", LinearLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.ll_ntv_money, "field 'mMoney'", LinearLayout.class);
    target.ntv_wclcrw = Utils.findRequiredViewAsType(source, R.id.ntv_wclcrw, "field 'ntv_wclcrw'", NewerTaskView.class);
    target.ntv_wcsctx = Utils.findRequiredViewAsType(source, R.id.ntv_wcsctx, "field 'ntv_wcsctx'", NewerTaskView.class);
    target.ntv_zwcsgrw = Utils.findRequiredViewAsType(source, R.id.ntv_zwcsgrw, "field 'ntv_zwcsgrw'", NewerTaskView.class);
    target.mScdk = Utils.findRequiredViewAsType(source, R.id.ntv_scdk, "field 'mScdk'", NewerTaskView.class);
    target.mScst = Utils.findRequiredViewAsType(source, R.id.ntv_scst, "field 'mScst'", NewerTaskView.class);
    target.mScxs = Utils.findRequiredViewAsType(source, R.id.ntv_scxs, "field 'mScxs'", NewerTaskView.class);
    target.mScsw = Utils.findRequiredViewAsType(source, R.id.ntv_scsw, "field 'mScsw'", NewerTaskView.class);
    target.m7csw = Utils.findRequiredViewAsType(source, R.id.ntv_7csw, "field 'm7csw'", NewerTaskView.class);
    target.m7cxs = Utils.findRequiredViewAsType(source, R.id.ntv_7cxs, "field 'm7cxs'", NewerTaskView.class);
    target.m15csw = Utils.findRequiredViewAsType(source, R.id.ntv_15csw, "field 'm15csw'", NewerTaskView.class);
    target.m15crw = Utils.findRequiredViewAsType(source, R.id.ntv_15crw, "field 'm15crw'", NewerTaskView.class);
    target.mTx98 = Utils.findRequiredViewAsType(source, R.id.ntv_tx98, "field 'mTx98'", NewerTaskView.class);
    target.mwxtx = Utils.findRequiredViewAsType(source, R.id.ntv_wxtx, "field 'mwxtx'", NewerTaskView.class);
    target.mzfbtx = Utils.findRequiredViewAsType(source, R.id.ntv_zfbtx, "field 'mzfbtx'", NewerTaskView.class);
    target.mshara = Utils.findRequiredViewAsType(source, R.id.ntv_shara, "field 'mshara'", NewerTaskView.class);
    target.tvNewTaskLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_new_task_limit_time, "field 'tvNewTaskLimitTime'", TextView.class);
    // These three views are not stored on the activity. They are kept here only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
    view2131297094 = view;
    // The debouncing listener drops clicks that arrive right after one it has already handled.
    // Only then does onViewClicked run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views go to the same handler, so onViewClicked must tell them apart by the
        // view it is given.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields. After this point the binding no longer refers to
    // the activity, even if a later step throws.
    this.target = null;

    target.tv_Title = null;
    target.mContainer = null;
    target.mMoney = null;
    target.ntv_wclcrw = null;
    target.ntv_wcsctx = null;
    target.ntv_zwcsgrw = null;
    target.mScdk = null;
    target.mScst = null;
    target.mScxs = null;
    target.mScsw = null;
    target.m7csw = null;
    target.m7cxs = null;
    target.m15csw = null;
    target.m15crw = null;
    target.mTx98 = null;
    target.mwxtx = null;
    target.mzfbtx = null;
    target.mshara = null;
    target.tvNewTaskLimitTime = null;

    // Removing the listeners drops the anonymous classes, which hold the activity. Otherwise those
    // views would keep it reachable.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
