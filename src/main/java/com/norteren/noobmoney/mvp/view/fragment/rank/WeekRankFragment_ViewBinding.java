/*
 * Binds the five views in WeekRankFragment's layout to its fields by id and fails at once if any
 * view is missing or has the wrong type. unbind clears them and throws if it is called a second
 * time.
 */
package com.norteren.noobmoney.mvp.view.fragment.rank;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class WeekRankFragment_ViewBinding implements Unbinder {
  private WeekRankFragment target;

  public WeekRankFragment_ViewBinding(WeekRankFragment target, View source) {
    this.target = target;

    // The views must be bound before lazyLoad runs, because it uses all five of them without
    // checking for null.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.left, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WeekRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails through the guard above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.channelTab = null;
    target.viewpger = null;
  }
}
