package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Binds the title and the web view of a DianCaiActivity, and routes the back button's clicks to onViewClicked.
 */
public class DianCaiActivity_ViewBinding implements Unbinder {
  private DianCaiActivity target;

  private View viewIvBack;

  public DianCaiActivity_ViewBinding(DianCaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianCaiActivity_ViewBinding(final DianCaiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianCaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
