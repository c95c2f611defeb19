/*
 * Looks up RankActivity's title, tab layout and pager views and sends back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, and it may run only once per
 * binding.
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

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View backView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // The decor view is the lookup root, so binding needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    View view;
    // The back button is bound only for its click, so the view is kept here just to detach the
    // listener in unbind.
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
    RankActivity target = this.target;
    // A repeated unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
