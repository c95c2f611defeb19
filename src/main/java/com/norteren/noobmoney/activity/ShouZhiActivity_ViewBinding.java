/*
 * Connects ShouZhiActivity to its layout: the constructor finds the tab strip, the pager and the
 * back button in the source view, stores the first two in the activity's fields and routes
 * back-button clicks to onViewClicked. unbind undoes all of it and may run only once.
 */
package com.norteren.noobmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class ShouZhiActivity_ViewBinding implements Unbinder {
  private ShouZhiActivity target;

  private View ivBack;

  @UiThread
  public ShouZhiActivity_ViewBinding(ShouZhiActivity target) {
    // Using the activity's decor view as the source searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouZhiActivity_ViewBinding(final ShouZhiActivity target, View source) {
    this.target = target;

    View view;
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener drops repeat clicks that come in quick succession before calling
    // doClick.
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
    ShouZhiActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelTab = null;
    target.viewpger = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
