package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Binds the title, the status tabs with their pager, the tip row and the ad container, and routes the
 * back button's clicks to onViewClicked.
 */
public class MyPushActivity_ViewBinding implements Unbinder {
  private MyPushActivity target;

  private View viewTvTitleBack;

  @UiThread
  public MyPushActivity_ViewBinding(MyPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPushActivity_ViewBinding(final MyPushActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
    viewTvTitleBack = view;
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
    MyPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;
    target.tvTip = null;
    target.mAdContainer = null;

    viewTvTitleBack.setOnClickListener(null);
    viewTvTitleBack = null;
  }
}
