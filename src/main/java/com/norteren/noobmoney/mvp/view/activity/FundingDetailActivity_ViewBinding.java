package com.norteren.noobmoney.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Binds the title, tabs and pager of a FundingDetailActivity to its layout, and its back button to
 * onClicked.
 */
public class FundingDetailActivity_ViewBinding implements Unbinder {
  private FundingDetailActivity target;

  private View view2131296967;

  public FundingDetailActivity_ViewBinding(FundingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundingDetailActivity_ViewBinding(final FundingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_Tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.channelTab = null;
    target.viewpger = null;

    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
