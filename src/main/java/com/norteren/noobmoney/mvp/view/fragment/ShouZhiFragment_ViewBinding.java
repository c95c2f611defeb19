package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the record list, refresh layout and empty image of ShouZhiFragment to ids in its layout.
 */
public class ShouZhiFragment_ViewBinding implements Unbinder {
  private ShouZhiFragment target;

  public ShouZhiFragment_ViewBinding(ShouZhiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShouZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.empty = null;
  }
}
