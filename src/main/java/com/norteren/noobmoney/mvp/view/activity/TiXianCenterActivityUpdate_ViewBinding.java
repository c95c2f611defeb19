/*
 * Binds views found under a root view into the fields of TiXianCenterActivityUpdate and makes
 * eight views send their clicks to target.onViewClicked through ButterKnife's
 * DebouncingOnClickListener. Every lookup is a required one, so the constructor fails if an id is
 * missing from the hierarchy or the view has a different type than expected. This means the
 * activity's content view must already be set when the constructor runs. unbind reverses the work:
 * it nulls the target's fields and removes the listeners, and it may be called only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TiXianCenterActivityUpdate_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TiXianCenterActivityUpdate target;

  /**
   * Each View field keeps one click-bound view so that unbind can remove its listener.
   */
  private View view7f080310;

  private View view7f0801d6;

  private View view7f0805de;

  private View view7f08074a;

  private View view7f08007a;

  private View view7f080485;

  private View view7f080215;

  private View view7f0804d2;

  public TiXianCenterActivityUpdate_ViewBinding(TiXianCenterActivityUpdate target) {
    // Using the window's decor view as the root means every lookup searches the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianCenterActivityUpdate_ViewBinding(final TiXianCenterActivityUpdate target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The raw View is fetched first and then cast, because it is needed twice: as the typed field
    // on the target and as the view that receives the listener. The description string names both
    // the field and the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080310 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target method and passes it the clicked view itself.
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAbleTixian = Utils.findRequiredViewAsType(source, R.id.tv_able_tixian, "field 'tvAbleTixian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these views is bound only as a field and gets no listener, so unbind needs no stored
    // View for it.
    target.alipayEdit = Utils.findRequiredViewAsType(source, R.id.et_alipay_accout, "field 'alipayEdit'", TextView.class);
    target.alipayEditName = Utils.findRequiredViewAsType(source, R.id.et_alipay_accout_name, "field 'alipayEditName'", EditText.class);
    target.rg_box = Utils.findRequiredViewAsType(source, R.id.rg_box, "field 'rg_box'", RadioGroup.class);
    target.rb_wechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
    target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
    target.rl_bind = Utils.findRequiredViewAsType(source, R.id.rl_bind, "field 'rl_bind'", RelativeLayout.class);
    target.rl_zfbinfo = Utils.findRequiredViewAsType(source, R.id.rl_zfbinfo, "field 'rl_zfbinfo'", RelativeLayout.class);
    target.rl_wx_bind = Utils.findRequiredViewAsType(source, R.id.rl_wx_bind, "field 'rl_wx_bind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_bind, "field 'wx_bind' and method 'onViewClicked'");
    target.wx_bind = Utils.castView(view, R.id.wx_bind, "field 'wx_bind'", TextView.class);
    view7f0805de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_wx_accout = Utils.findRequiredViewAsType(source, R.id.et_wx_accout, "field 'et_wx_accout'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.tv_phone_number, "field 'mPhone'", TextView.class);
    view7f08074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mUnbind' and method 'onViewClicked'");
    target.mUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mUnbind'", TextView.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_zfb_accout = Utils.findRequiredViewAsType(source, R.id.et_zfb_accout, "field 'et_zfb_accout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", TextView.class);
    view7f080485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all_tx and tv_store_chage are looked up only to receive clicks. The target has no field
    // for them, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_all_tx, "method 'onViewClicked'");
    view7f080215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_chage, "method 'onViewClicked'");
    view7f0804d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianCenterActivityUpdate target = this.target;
    // A second call to unbind throws here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work begins, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbind.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvMoney = null;
    target.tvAbleTixian = null;
    target.tvTixian = null;
    target.alipayEdit = null;
    target.alipayEditName = null;
    target.rg_box = null;
    target.rb_wechat = null;
    target.rb_alipay = null;
    target.rl_bind = null;
    target.rl_zfbinfo = null;
    target.rl_wx_bind = null;
    target.wx_bind = null;
    target.et_wx_accout = null;
    target.mTips = null;
    target.mPhone = null;
    target.mUnbind = null;
    target.et_zfb_accout = null;
    target.ll_right = null;

    // The listeners are anonymous classes that capture target, so each one is detached before its
    // view field is nulled.
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0805de.setOnClickListener(null);
    view7f0805de = null;
    view7f08074a.setOnClickListener(null);
    view7f08074a = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
    view7f0804d2.setOnClickListener(null);
    view7f0804d2 = null;
  }
}
