/*
 * Binds ChongZhiActivity's views and click handlers through ButterKnife. The constructor looks up
 * each view by id in source, stores the seven field views on the activity, and puts one debouncing
 * listener on each of the six clickable views; each listener forwards to onViewClicked. unbind
 * reverses this: it clears the activity fields, detaches the listeners and drops its own
 * references.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.image.imagepicker.view.SuperCheckBox;
import com.norteren.noobmoney.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding was already released.
   */
  private ChongZhiActivity target;

  /**
   * These hold the clickable views so unbind can detach their listeners. ll_mingxi, ll_wx, ll_zfb,
   * tv_chongzhi and tv_recharge_protocol are kept only here, not as activity fields.
   */
  private View ivBackView;

  private View llMingxiView;

  private View llWxView;

  private View llZfbView;

  private View tvChongzhiView;

  private View tvRechargeProtocolView;

  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error. iv_back is both a field and a click target, so this one
    // lookup is cast and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks arriving in quick succession. onViewClicked
    // then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also casts the view, so a view of another class under that id makes
    // it throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", ImageView.class);
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etChongzhiMoney = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_money, "field 'etChongzhiMoney'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SuperCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_mingxi, "method 'onViewClicked'");
    llMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onViewClicked'");
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onViewClicked'");
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_protocol, "method 'onViewClicked'");
    tvRechargeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChongZhiActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ckWx = null;
    target.ckZfb = null;
    target.tvMoney = null;
    target.etChongzhiMoney = null;
    target.checkbox = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMingxiView.setOnClickListener(null);
    llMingxiView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvRechargeProtocolView.setOnClickListener(null);
    tvRechargeProtocolView = null;
  }
}
