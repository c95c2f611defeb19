/*
 * Binds three views of the activity's layout to its fields and sends each of their clicks to the
 * activity's one onViewClicked handler, passing the clicked view so the handler can tell them
 * apart. The one-argument constructor looks the views up in the window's decor view, so the
 * content view must already be set when it runs. unbind undoes the binding: it nulls the
 * activity's fields and removes the click listeners, and a second call throws
 * IllegalStateException.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class BindWXActivity_ViewBinding implements Unbinder {
  private BindWXActivity target;

  /**
   * Raw view references kept so unbind can still detach the listeners after the activity's fields
   * are nulled.
   */
  private View ivBackView;
  private View tvWxdlView;
  private View tvCanelView;

  public BindWXActivity_ViewBinding(BindWXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWXActivity_ViewBinding(final BindWXActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the message names this field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxdl, "field 'tv_wxdl' and method 'onViewClicked'");
    target.tv_wxdl = Utils.castView(view, R.id.tv_wxdl, "field 'tv_wxdl'", TextView.class);
    tvWxdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canel, "field 'tv_canel' and method 'onViewClicked'");
    target.tv_canel = Utils.castView(view, R.id.tv_canel, "field 'tv_canel'", TextView.class);
    tvCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown makes the guard above reject any later
    // unbind call.
    this.target = null;

    target.ivBack = null;
    target.tv_wxdl = null;
    target.tv_canel = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWxdlView.setOnClickListener(null);
    tvWxdlView = null;
    tvCanelView.setOnClickListener(null);
    tvCanelView = null;
  }
}
