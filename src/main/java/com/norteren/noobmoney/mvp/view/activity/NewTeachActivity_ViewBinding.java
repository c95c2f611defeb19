/*
 * Binds a NewTeachActivity's back button, title, a second clickable image, web view and ad
 * container to its fields. Both clickable views send clicks to onViewClicked, and unbind clears
 * the fields and detaches the listeners. It follows the same order of calls and the same
 * single-unbind rule as the other binding class.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class NewTeachActivity_ViewBinding implements Unbinder {
  private NewTeachActivity target;

  private View view2131296967;

  private View view2131299152;

  public NewTeachActivity_ViewBinding(NewTeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTeachActivity_ViewBinding(final NewTeachActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // As with the back button, this view is both stored on the activity and wired to the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.xyb, "field 'xyb' and method 'onViewClicked'");
    target.xyb = Utils.castView(view, R.id.xyb, "field 'xyb'", ImageView.class);
    view2131299152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container_rl, "field 'mAdContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewTeachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xyb = null;
    target.webView = null;
    target.mAdContainer = null;

    // Removing these listeners drops the captured activity reference held by each anonymous class.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131299152.setOnClickListener(null);
    view2131299152 = null;
  }
}
