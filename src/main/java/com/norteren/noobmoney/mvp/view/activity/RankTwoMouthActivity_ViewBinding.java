/*
 * Fills RankTwoMouthActivity's view fields from the layout by id and wires its back view to
 * onViewClicked through a debounced listener. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankTwoMouthActivity_ViewBinding implements Unbinder {
  private RankTwoMouthActivity target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View backView;

  @UiThread
  public RankTwoMouthActivity_ViewBinding(RankTwoMouthActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankTwoMouthActivity_ViewBinding(final RankTwoMouthActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    View view;
    // The required lookup throws if the back view is missing from the layout, naming the method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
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
    RankTwoMouthActivity target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
