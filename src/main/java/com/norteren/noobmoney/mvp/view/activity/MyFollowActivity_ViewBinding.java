/*
 * Binds MyFollowActivity's three recycler views, three text views and two check boxes from a root
 * view, and routes clicks on the more row, both check boxes and the back button to its
 * onViewClicked, where the view id picks the action. Views that are both fields and click sources
 * are found once, cast for the field and kept so unbind can remove their listeners. unbind nulls
 * every bound field, detaches the four listeners and throws if called again.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  /**
   * These four views are held only so unbind can clear their click listeners.
   */
  private View llMoreView;

  private View cbCheckUserView;

  private View cbCheckShopView;

  private View ivBackView;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are required, so any id absent from the layout makes the constructor throw instead of
   * leaving a null field.
   */
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    target.mRecyclerView_make = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_make, "field 'mRecyclerView_make'", RecyclerView.class);
    target.mRecyclerView_bill = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_bill, "field 'mRecyclerView_bill'", RecyclerView.class);
    target.mRecommendTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_task, "field 'mRecommendTaskRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zdjl = Utils.findRequiredViewAsType(source, R.id.tv_zdjl, "field 'tv_zdjl'", TextView.class);
    target.tv_fdjl = Utils.findRequiredViewAsType(source, R.id.tv_fdjl, "field 'tv_fdjl'", TextView.class);
    // Check box taps arrive through a click listener, not a checked-change listener; onViewClicked
    // then sets both boxes itself.
    view = Utils.findRequiredView(source, R.id.cb_check_user, "field 'cb_check_user' and method 'onViewClicked'");
    target.cb_check_user = Utils.castView(view, R.id.cb_check_user, "field 'cb_check_user'", CheckBox.class);
    cbCheckUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_shop, "field 'cb_check_shop' and method 'onViewClicked'");
    target.cb_check_shop = Utils.castView(view, R.id.cb_check_shop, "field 'cb_check_shop'", CheckBox.class);
    cbCheckShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field here; it is only a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the throw above.
    this.target = null;

    target.mRecyclerView_make = null;
    target.mRecyclerView_bill = null;
    target.mRecommendTaskRecyclerView = null;
    target.ll_more = null;
    target.tv_title = null;
    target.tv_zdjl = null;
    target.tv_fdjl = null;
    target.cb_check_user = null;
    target.cb_check_shop = null;

    // Removing each listener drops the views' path back to the activity through the anonymous
    // click handlers.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    cbCheckUserView.setOnClickListener(null);
    cbCheckUserView = null;
    cbCheckShopView.setOnClickListener(null);
    cbCheckShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
