/*
 * Connects MyFollowFragment to its layout using ButterKnife. The constructor finds each required
 * view in source, assigns it to the fragment's field and attaches click listeners that all forward
 * to onViewClicked. unbind undoes this: it nulls the fragment's fields and removes the listeners,
 * and it can run only once.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind sees null and throws.
   */
  private MyFollowFragment target;

  /**
   * Each view with a listener is kept here so unbind can remove its listener.
   */
  private View llMoreView;
  private View cbCheckUserView;
  private View cbCheckShopView;
  private View clickView;

  public MyFollowFragment_ViewBinding(final MyFollowFragment target, View source) {
    this.target = target;

    View view;
    // The ButterKnife lookups fail if the id is missing from source or the view has a different
    // type, so the layout must contain every view listed here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView_make = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_make, "field 'mRecyclerView_make'", RecyclerView.class);
    target.mRecyclerView_bill = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_bill, "field 'mRecyclerView_bill'", RecyclerView.class);
    target.mRecommendTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_task, "field 'mRecommendTaskRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zdjl = Utils.findRequiredViewAsType(source, R.id.tv_zdjl, "field 'tv_zdjl'", TextView.class);
    target.tv_fdjl = Utils.findRequiredViewAsType(source, R.id.tv_fdjl, "field 'tv_fdjl'", TextView.class);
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
    // This view is found by a numeric id and has no field. It is kept only so its click listener
    // can be attached and later removed.
    view = Utils.findRequiredView(source, 2131296967, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowFragment target = this.target;
    // Once the target has been cleared, a second call fails here before any other state is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields is what makes MyFollowFragment check refreshLayout for
    // null before using it in onSuccess.
    target.refreshLayout = null;
    target.mRecyclerView_make = null;
    target.mRecyclerView_bill = null;
    target.mRecommendTaskRecyclerView = null;
    target.ll_more = null;
    target.tv_title = null;
    target.tv_zdjl = null;
    target.tv_fdjl = null;
    target.cb_check_user = null;
    target.cb_check_shop = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    cbCheckUserView.setOnClickListener(null);
    cbCheckUserView = null;
    cbCheckShopView.setOnClickListener(null);
    cbCheckShopView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
