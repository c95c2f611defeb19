/*
 * Connects EarlyUpInviteActivity's page layout and barcode fields, and its back, invite and save
 * clicks, to the views of its layout. The two-argument constructor finds each required view by id
 * and routes the three clicks through debounced listeners to onViewClicked. It keeps those views
 * so that unbind can detach them. unbind clears the fields and listeners and throws if bindings
 * were already cleared.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class EarlyUpInviteActivity_ViewBinding implements Unbinder {
  private EarlyUpInviteActivity target;

  /**
   * These fields keep the three clickable views so that unbind can remove their listeners.
   */
  private View view2131297000;

  private View view2131296459;

  private View view2131298841;

  @UiThread
  public EarlyUpInviteActivity_ViewBinding(EarlyUpInviteActivity target) {
    // Binding starts from the window's decor view, so any id in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyUpInviteActivity_ViewBinding(final EarlyUpInviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the required lookup throw before any listener is
    // set.
    target.mLayoutPage = Utils.findRequiredViewAsType(source, R.id.cl_page, "field 'mLayoutPage'", ConstraintLayout.class);
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mBarcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297000 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap on save writes one image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131298841 = view;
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
    EarlyUpInviteActivity target = this.target;
    // A null target means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPage = null;
    target.mBarcode = null;

    // Removing the listeners drops each view's reference back to the activity.
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131298841.setOnClickListener(null);
    view2131298841 = null;
  }
}
