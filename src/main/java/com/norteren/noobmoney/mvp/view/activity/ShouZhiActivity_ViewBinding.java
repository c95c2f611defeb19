/*
 * Binds ShouZhiActivity's title, tab bar and pager fields to the layout by id, and forwards clicks
 * on the finish view to onViewClicked. unbind clears the fields and that listener, and throws if
 * run twice.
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

public class ShouZhiActivity_ViewBinding implements Unbinder {
  private ShouZhiActivity target;

  private View view2131296967;

  @UiThread
  public ShouZhiActivity_ViewBinding(ShouZhiActivity target) {
    // Binds against the activity's decor view, so lookups cover its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouZhiActivity_ViewBinding(final ShouZhiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    // finish has a handler but no field, so its view is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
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
    ShouZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views and the finish view no longer points back at the
    // activity.
    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;

    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
