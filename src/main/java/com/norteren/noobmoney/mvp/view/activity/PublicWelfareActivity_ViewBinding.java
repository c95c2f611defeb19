/*
 * Binds a PublicWelfareActivity's three text views and five clickable views from a view tree, and
 * later undoes that binding. The constructor looks up each view by id and assigns the text views
 * to the activity's fields. It keeps each clickable view in a field and sends its clicks to
 * target.onClick through a DebouncingOnClickListener. unbind clears the activity's fields and
 * detaches every listener, and it may run only once per binding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class PublicWelfareActivity_ViewBinding implements Unbinder {
  private PublicWelfareActivity target;

  /**
   * Each of these five fields keeps one clickable view found in the constructor so unbind can
   * detach its listener; all are null again after unbind.
   */
  private View view2131296967;

  private View view2131296468;

  private View view2131296444;

  private View view2131296457;

  private View view2131296443;

  public PublicWelfareActivity_ViewBinding(PublicWelfareActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PublicWelfareActivity_ViewBinding(final PublicWelfareActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the exception that ButterKnife throws when the id
    // is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mAlert'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_money_detail, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_detail, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_detail, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicWelfareActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAlert = null;
    target.mTotalMoney = null;

    // Detaching each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
