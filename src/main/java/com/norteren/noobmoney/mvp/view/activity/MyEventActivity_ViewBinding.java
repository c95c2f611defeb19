/*
 * Binds MyEventActivity's back button, title, progress bar and web view from a root view and sends
 * back-button clicks to its onViewClicked; unbind nulls those fields and removes the listener. The
 * one-argument form uses the window decor view as the root. Each lookup is required, so an id
 * absent from the layout makes construction throw.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class MyEventActivity_ViewBinding implements Unbinder {
  private MyEventActivity target;

  private View ivBackView;

  public MyEventActivity_ViewBinding(MyEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEventActivity_ViewBinding(final MyEventActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found once, cast for the field,
    // and kept in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.my_profile_tracker, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target on the first call makes a second unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mProgressBar = null;
    target.mWebView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
