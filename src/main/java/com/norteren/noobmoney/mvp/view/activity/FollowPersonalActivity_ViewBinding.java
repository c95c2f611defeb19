/*
 * Connects FollowPersonalActivity's annotated fields to views found by id under a root view, and
 * routes clicks on four views to its onViewClicked. Clickable views are looked up once and used
 * both for the field and for the listener. The four clickable views are kept in fields so that
 * unbind can remove their listeners after clearing every bound field on the activity.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class FollowPersonalActivity_ViewBinding implements Unbinder {
  private FollowPersonalActivity target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can detach the listener that
   * refers to the activity.
   */
  private View view2131297801;

  private View view2131297753;

  private View view2131298653;

  private View view2131296967;

  @UiThread
  public FollowPersonalActivity_ViewBinding(FollowPersonalActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowPersonalActivity_ViewBinding(final FollowPersonalActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception that names the field when a view is missing or
    // has the wrong type, so a layout that lacks any of these ids fails at bind time and not at
    // first use.
    target.mRecyclerView_make = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_make, "field 'mRecyclerView_make'", RecyclerView.class);
    target.mRecyclerView_bill = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_bill, "field 'mRecyclerView_bill'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_make_order, "field 'll_make_order' and method 'onViewClicked'");
    target.ll_make_order = Utils.castView(view, R.id.ll_make_order, "field 'll_make_order'", LinearLayout.class);
    view2131297801 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity, so one tap
    // produces at most one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_order, "field 'll_bill_order' and method 'onViewClicked'");
    target.ll_bill_order = Utils.castView(view, R.id.ll_bill_order, "field 'll_bill_order'", LinearLayout.class);
    view2131297753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_make_number = Utils.findRequiredViewAsType(source, R.id.tv_make_number, "field 'tv_make_number'", TextView.class);
    target.tv_zdjl = Utils.findRequiredViewAsType(source, R.id.tv_zdjl, "field 'tv_zdjl'", TextView.class);
    target.tv_fdjl = Utils.findRequiredViewAsType(source, R.id.tv_fdjl, "field 'tv_fdjl'", TextView.class);
    target.tv_bill_number = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tv_bill_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view2131298653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_isfollow = Utils.findRequiredViewAsType(source, R.id.tv_isfollow, "field 'tv_isfollow'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_task_img = Utils.findRequiredViewAsType(source, R.id.iv_task_img, "field 'iv_task_img'", ImageView.class);
    // iv_left has no field, only the click method, so just its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPersonalActivity target = this.target;
    // A second unbind call throws here, because target is set to null before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_make = null;
    target.mRecyclerView_bill = null;
    target.tv_title = null;
    target.ll_make_order = null;
    target.ll_bill_order = null;
    target.tv_make_number = null;
    target.tv_zdjl = null;
    target.tv_fdjl = null;
    target.tv_bill_number = null;
    target.tv_follow = null;
    target.tv_isfollow = null;
    target.tv_id = null;
    target.tv_name = null;
    target.iv_task_img = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so the views no
    // longer keep it reachable.
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131298653.setOnClickListener(null);
    view2131298653 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
