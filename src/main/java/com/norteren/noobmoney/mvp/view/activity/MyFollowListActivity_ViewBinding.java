/*
 * Connects MyFollowListActivity's annotated view fields and its click method to the inflated
 * layout, in the form ButterKnife uses. The constructor looks up each required view under the
 * source view, assigns it into the activity's package-visible fields, and puts debouncing click
 * listeners on the two checkboxes and the back button that forward to onViewClicked. unbind
 * reverses this: it nulls the activity's fields and detaches those listeners. It may run only once
 * per binding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class MyFollowListActivity_ViewBinding implements Unbinder {
  private MyFollowListActivity target;

  /**
   * These references are kept so unbind can remove the listeners; the back button has no field in
   * the activity, so backView is its only handle here.
   */
  private View checkUserView;
  private View checkShopView;
  private View backView;

  @UiThread
  public MyFollowListActivity_ViewBinding(MyFollowListActivity target) {
    // The window's decor view is used as the root, so any id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowListActivity_ViewBinding(final MyFollowListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mRecyclerView_make = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_make, "field 'mRecyclerView_make'", RecyclerView.class);
    target.mRecyclerView_bill = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_bill, "field 'mRecyclerView_bill'", RecyclerView.class);
    target.mRecommendTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_task, "field 'mRecommendTaskRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zdjl = Utils.findRequiredViewAsType(source, R.id.tv_zdjl, "field 'tv_zdjl'", TextView.class);
    target.tv_fdjl = Utils.findRequiredViewAsType(source, R.id.tv_fdjl, "field 'tv_fdjl'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_check_user, "field 'cb_check_user' and method 'onViewClicked'");
    target.cb_check_user = Utils.castView(view, R.id.cb_check_user, "field 'cb_check_user'", CheckBox.class);
    checkUserView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_shop, "field 'cb_check_shop' and method 'onViewClicked'");
    target.cb_check_shop = Utils.castView(view, R.id.cb_check_shop, "field 'cb_check_shop'", CheckBox.class);
    checkShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    MyFollowListActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_make = null;
    target.mRecyclerView_bill = null;
    target.mRecommendTaskRecyclerView = null;
    target.tv_title = null;
    target.tv_zdjl = null;
    target.tv_fdjl = null;
    target.cb_check_user = null;
    target.cb_check_shop = null;

    // Listeners are removed before dropping the references, so the views stop calling into the
    // activity once it is unbound.
    checkUserView.setOnClickListener(null);
    checkUserView = null;
    checkShopView.setOnClickListener(null);
    checkShopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
