/*
 * Assigns TastListActivity's views to its package-visible fields using ButterKnife helpers. Clicks
 * from the all-categories label, the five sort toggles and the back icon all go to
 * target.onViewClicked, which tells them apart by view id. Each clickable view is also kept in a
 * private field so unbind can detach its listener. Every lookup is required, so the activity's
 * layout must be set first; unbind clears fields and listeners and throws if called again.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.CheckableTextView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TastListActivity_ViewBinding implements Unbinder {
  private TastListActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity does not hold these references.
   */
  private View tvAllShowView;
  private View checkableTextViewTimeView;
  private View checkableTextViewRQView;
  private View checkableTextViewPRICEView;
  private View checkableTextViewHotView;
  private View checkableTextViewCheckFastView;

  private View backView;

  public TastListActivity_ViewBinding(TastListActivity target) {
    // Searches from the window's decor view, which contains the content layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public TastListActivity_ViewBinding(final TastListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_all_show, "field 'tv_all_show' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and reports a mismatch using the field
    // description.
    target.tv_all_show = Utils.castView(view, R.id.tv_all_show, "field 'tv_all_show'", TextView.class);
    tvAllShowView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MyGridView.class);
    // The time toggle has id ctv_show while its field is checkableTextViewTime, so onViewClicked
    // must switch on R.id.ctv_show to reach it.
    view = Utils.findRequiredView(source, R.id.ctv_show, "field 'checkableTextViewTime' and method 'onViewClicked'");
    target.checkableTextViewTime = Utils.castView(view, R.id.ctv_show, "field 'checkableTextViewTime'", CheckableTextView.class);
    checkableTextViewTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_rq, "field 'checkableTextViewRQ' and method 'onViewClicked'");
    target.checkableTextViewRQ = Utils.castView(view, R.id.ck_rq, "field 'checkableTextViewRQ'", CheckableTextView.class);
    checkableTextViewRQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_price, "field 'checkableTextViewPRICE' and method 'onViewClicked'");
    target.checkableTextViewPRICE = Utils.castView(view, R.id.ck_price, "field 'checkableTextViewPRICE'", CheckableTextView.class);
    checkableTextViewPRICEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_hot, "field 'checkableTextViewHot' and method 'onViewClicked'");
    target.checkableTextViewHot = Utils.castView(view, R.id.ck_hot, "field 'checkableTextViewHot'", CheckableTextView.class);
    checkableTextViewHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_check_fast, "field 'checkableTextViewCheckFast' and method 'onViewClicked'");
    target.checkableTextViewCheckFast = Utils.castView(view, R.id.ck_check_fast, "field 'checkableTextViewCheckFast'", CheckableTextView.class);
    checkableTextViewCheckFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    // The back icon has a click binding but no field, so findRequiredView is used alone without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TastListActivity target = this.target;
    // target is cleared before the nulling below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them in TastListActivity would throw
    // NullPointerException.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_all_show = null;
    target.tv_title = null;
    target.rv_list = null;
    target.checkableTextViewTime = null;
    target.checkableTextViewRQ = null;
    target.checkableTextViewPRICE = null;
    target.checkableTextViewHot = null;
    target.checkableTextViewCheckFast = null;
    target.et_search = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the old target.
    tvAllShowView.setOnClickListener(null);
    tvAllShowView = null;
    checkableTextViewTimeView.setOnClickListener(null);
    checkableTextViewTimeView = null;
    checkableTextViewRQView.setOnClickListener(null);
    checkableTextViewRQView = null;
    checkableTextViewPRICEView.setOnClickListener(null);
    checkableTextViewPRICEView = null;
    checkableTextViewHotView.setOnClickListener(null);
    checkableTextViewHotView = null;
    checkableTextViewCheckFastView.setOnClickListener(null);
    checkableTextViewCheckFastView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
