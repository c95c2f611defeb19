/*
 * Binds the title, the back button, the ll_mingxi layout, the two money texts and tv_tixian into
 * fields of TiXianCenterActivity. Clicks on iv_back, ll_mingxi and tv_tixian go to
 * target.onViewClicked, with rapid repeats dropped. Each lookup is required and fails on a missing
 * id or a wrong type. unbind clears all of this and may run only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TiXianCenterActivity_ViewBinding implements Unbinder {
  private TiXianCenterActivity target;

  private View view7f080310;

  private View view7f0804d1;

  private View view7f0801d6;

  public TiXianCenterActivity_ViewBinding(TiXianCenterActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianCenterActivity_ViewBinding(final TiXianCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMingxi serves both as a field and as a click source, so its raw View is also stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'llMingxi' and method 'onViewClicked'");
    target.llMingxi = Utils.castView(view, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
    view7f0804d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAbleTixian = Utils.findRequiredViewAsType(source, R.id.tv_able_tixian, "field 'tvAbleTixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeat call to unbind throws at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.llMingxi = null;
    target.tvMoney = null;
    target.tvAbleTixian = null;
    target.tvTixian = null;

    // The listeners capture target, so detaching them drops the views' hold on the activity.
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f0804d1.setOnClickListener(null);
    view7f0804d1 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
  }
}
