/*
 * ButterKnife binding for MonthRankFragment: the constructor finds the title, back icon, tab bar
 * and pager by id in the inflated layout and assigns them to the fragment, failing if one is
 * missing or of another type; unbind sets the four fields back to null.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class MonthRankFragment_ViewBinding implements Unbinder {
  private MonthRankFragment target;

  public MonthRankFragment_ViewBinding(MonthRankFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MonthRankFragment target = this.target;
    // A second unbind throws; target is cleared first, so this binding stops referring to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.channelTab = null;
    target.viewpger = null;
  }
}
