/*
 * Connects ShenHeActivity's views and clicks using ButterKnife's helpers. The constructor fills
 * the activity's tvTitle, channelTab, viewpger and tvRight fields from required id lookups, which
 * throw if an id is absent. It also sends clicks on tv_right and iv_back to onViewClicked. unbind
 * clears those fields and listeners and can run only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class ShenHeActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShenHeActivity_ViewBinding(ShenHeActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenHeActivity_ViewBinding(final ShenHeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    // tv_right is both a field and a click source, so its view is also kept in tvRightView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    ShenHeActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    // After the constructor, view holds the iv_back view, because it was reassigned there last.
    view.setOnClickListener(null);
    view = null;
  }

  private ShenHeActivity target;

  private View tvRightView;

  private View view;
}
