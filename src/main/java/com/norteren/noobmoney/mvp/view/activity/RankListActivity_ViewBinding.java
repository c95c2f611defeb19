/*
 * Binds RankListActivity's title, back image, tab layout and pager fields and routes back-button
 * clicks to onViewClicked. unbind releases them and throws if it is called twice.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View backView;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // Takes the activity's decor view as the root for the lookups below, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_back is both a field and a click source, so it is found once, cast into the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are looked up only after the back button; the order only affects which error
    // surfaces first if the layout is incomplete.
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // target is null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_back = null;
    target.channelTab = null;
    target.viewpger = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
