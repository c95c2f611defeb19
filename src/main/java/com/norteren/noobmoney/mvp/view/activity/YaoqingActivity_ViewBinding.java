/*
 * Binds YaoqingActivity's views by id and routes clicks on four of them to onViewClicked. The back
 * arrow and the invite-list row get no field on the activity, so only this class holds them, which
 * lets it detach their listeners later. unbind nulls the activity's fields and then removes every
 * click listener it set.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class YaoqingActivity_ViewBinding implements Unbinder {
  private YaoqingActivity target;

  /**
   * Holding the clickable views here lets unbind detach their listeners even after the activity
   * fields are cleared.
   */
  private View tvRecodeView;
  private View btnShareView;
  private View backView;
  private View inviteListView;
  @UiThread
  public YaoqingActivity_ViewBinding(YaoqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoqingActivity_ViewBinding(final YaoqingActivity target, View source) {
    this.target = target;

    View view;
    // The id must exist in the layout, or binding fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_recode, "field 'tvRecode' and method 'onViewClicked'");
    target.tvRecode = Utils.castView(view, R.id.tv_recode, "field 'tvRecode'", TextView.class);
    tvRecodeView = view;
    // DebouncingOnClickListener passes a click to doClick only if no other debounced click is
    // already in flight, so rapid taps do not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSumNumber = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tvSumNumber'", TextView.class);
    target.tvTodayNumber = Utils.findRequiredViewAsType(source, R.id.tv_today_number, "field 'tvTodayNumber'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the method is bound for this view, so no activity field is set and the view lives only
    // in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_list, "method 'onViewClicked'");
    inviteListView = view;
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
    YaoqingActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecode = null;
    target.tvSumNumber = null;
    target.tvTodayNumber = null;
    target.tvSumMoney = null;
    target.tvTodayMoney = null;
    target.btnShare = null;
    target.tvTitle = null;

    // Removing listeners stops clicks from reaching an activity whose fields are now null.
    tvRecodeView.setOnClickListener(null);
    tvRecodeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    backView.setOnClickListener(null);
    backView = null;
    inviteListView.setOnClickListener(null);
    inviteListView = null;
  }
}
