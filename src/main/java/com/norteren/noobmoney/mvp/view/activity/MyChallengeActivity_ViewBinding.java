/*
 * Binds MyChallengeActivity's four condition views, tab bar and pager from a root view, and routes
 * clicks on one more view to its onViewClicked; unbind undoes both. The one-argument constructor
 * uses the window decor view as the root. Each lookup is required, so an id absent from the layout
 * makes the constructor throw instead of leaving a null field.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.widget.ChallengeConditionView;

public class MyChallengeActivity_ViewBinding implements Unbinder {
  private MyChallengeActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View ivBackView;

  public MyChallengeActivity_ViewBinding(MyChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyChallengeActivity_ViewBinding(final MyChallengeActivity target, View source) {
    this.target = target;

    target.mTotalIncome = Utils.findRequiredViewAsType(source, R.id.ccv_total_income, "field 'mTotalIncome'", ChallengeConditionView.class);
    target.mTotalPay = Utils.findRequiredViewAsType(source, R.id.ccv_total_pay, "field 'mTotalPay'", ChallengeConditionView.class);
    target.mContinueSign = Utils.findRequiredViewAsType(source, R.id.ccv_continue_sign, "field 'mContinueSign'", ChallengeConditionView.class);
    target.mPeriodIncome = Utils.findRequiredViewAsType(source, R.id.ccv_period_income, "field 'mPeriodIncome'", ChallengeConditionView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    View view;
    // Looked up by a literal id that must match the case in MyChallengeActivity.onViewClicked;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding.
    view = Utils.findRequiredView(source, 2131297000, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call hit the throw above.
    this.target = null;

    target.mTotalIncome = null;
    target.mTotalPay = null;
    target.mContinueSign = null;
    target.mPeriodIncome = null;
    target.channelTab = null;
    target.viewpger = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
