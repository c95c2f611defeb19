/*
 * Connects TiXianActivity's view fields to views looked up by id in a source view. It routes
 * clicks on the submit button and the back icon to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses the wiring by clearing
 * the fields and both click listeners, and it may be called only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View viewTixian;

  private View viewBack;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, naming the
    // quoted field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTixianName = Utils.findRequiredViewAsType(source, R.id.et_tixian_name, "field 'etTixianName'", EditText.class);
    target.etTixianZhanghao = Utils.findRequiredViewAsType(source, R.id.et_tixian_zhanghao, "field 'etTixianZhanghao'", EditText.class);
    target.etTixianMoney = Utils.findRequiredViewAsType(source, R.id.et_tixian_money, "field 'etTixianMoney'", EditText.class);
    // tv_tixian serves both as a field and as a click source, so it is found once, cast to Button,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", Button.class);
    viewTixian = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one. This comes on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is not stored in a field; it only gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTixianName = null;
    target.etTixianZhanghao = null;
    target.etTixianMoney = null;
    target.tvTixian = null;

    viewTixian.setOnClickListener(null);
    viewTixian = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
