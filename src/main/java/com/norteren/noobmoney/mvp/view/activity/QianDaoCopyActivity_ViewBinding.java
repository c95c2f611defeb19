/*
 * Connects QianDaoCopyActivity's view fields to views in its layout, routes clicks on five views
 * to onViewClicked, and undoes all of this in unbind. Each clickable view is kept in its own field
 * so unbind can later remove its listener. The listeners are ButterKnife DebouncingOnClickListener
 * instances, which drop a repeat click that arrives before the previous one has been handled.
 * findRequiredView throws when an id is missing from the layout, so every id listed here must
 * exist in activity_qiandao.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class QianDaoCopyActivity_ViewBinding implements Unbinder {
  private QianDaoCopyActivity target;

  private View llCheckInView;
  private View tvCheckInView;
  private View yaoQingView;
  private View tvPushView;
  private View backView;

  @UiThread
  public QianDaoCopyActivity_ViewBinding(QianDaoCopyActivity target) {
    // Uses the window's decor view as the lookup root, so this may only run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoCopyActivity_ViewBinding(final QianDaoCopyActivity target, View source) {
    this.target = target;

    // Finds and casts in one step; the quoted text names the field in the exception thrown if the
    // view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    View view;
    // For views that are both a field and a click source, the view is found once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_check_in, "field 'llCheckIn' and method 'onViewClicked'");
    target.llCheckIn = Utils.castView(view, R.id.ll_check_in, "field 'llCheckIn'", LinearLayout.class);
    llCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn' and method 'onViewClicked'");
    target.tvCheckIn = Utils.castView(view, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    tvCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yao_qing, "field 'tvYaoQing' and method 'onViewClicked'");
    target.tvYaoQing = Utils.castView(view, R.id.tv_yao_qing, "field 'tvYaoQing'", TextView.class);
    yaoQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, only a click handler, so just the View
    // reference is kept for unbind.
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
    QianDaoCopyActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes a repeated call hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvCheck = null;
    target.llCheckIn = null;
    target.tvCheckIn = null;
    target.ivCheck = null;
    target.tvYaoQing = null;
    target.tvPush = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the view field frees the view itself.
    llCheckInView.setOnClickListener(null);
    llCheckInView = null;
    tvCheckInView.setOnClickListener(null);
    tvCheckInView = null;
    yaoQingView.setOnClickListener(null);
    yaoQingView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
