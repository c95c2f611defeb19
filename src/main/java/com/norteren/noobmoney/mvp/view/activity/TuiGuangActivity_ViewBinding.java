/*
 * Binds the six summary TextViews, the title, the tb_top tab layout, the search view, the
 * RecyclerView and the SmartRefreshLayout into fields of TuiGuangActivity. Clicks on iv_back go to
 * target.onViewClicked, which finishes the activity. Every lookup is required, so the constructor
 * fails on a missing id or a wrong view type. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuiGuangActivity_ViewBinding implements Unbinder {
  private TuiGuangActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener, since the target has no field
   * for iv_back.
   */
  private View view7f080310;

  public TuiGuangActivity_ViewBinding(TuiGuangActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TuiGuangActivity_ViewBinding(final TuiGuangActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_jrtgyj = Utils.findRequiredViewAsType(source, R.id.tv_jrtgyj, "field 'tv_jrtgyj'", TextView.class);
    target.tv_jrtgej = Utils.findRequiredViewAsType(source, R.id.tv_jrtgej, "field 'tv_jrtgej'", TextView.class);
    target.tv_ljtjyj = Utils.findRequiredViewAsType(source, R.id.tv_ljtjyj, "field 'tv_ljtjyj'", TextView.class);
    target.tv_ljxzej = Utils.findRequiredViewAsType(source, R.id.tv_ljxzej, "field 'tv_ljxzej'", TextView.class);
    target.tv_jrsy = Utils.findRequiredViewAsType(source, R.id.tv_jrsy, "field 'tv_jrsy'", TextView.class);
    target.tv_ljsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tv_ljsy'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tabLayout'", TabLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method because iv_back is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiGuangActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_jrtgyj = null;
    target.tv_jrtgej = null;
    target.tv_ljtjyj = null;
    target.tv_ljxzej = null;
    target.tv_jrsy = null;
    target.tv_ljsy = null;
    target.tabLayout = null;
    target.searchView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener captures target, so it is detached before the reference to the view is dropped.
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
  }
}
