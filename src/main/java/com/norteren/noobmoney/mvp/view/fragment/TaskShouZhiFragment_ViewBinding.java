package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the record list, refresh layout and empty image of TaskShouZhiFragment to ids in its layout.
 */
public class TaskShouZhiFragment_ViewBinding implements Unbinder {
  private TaskShouZhiFragment target;

  public TaskShouZhiFragment_ViewBinding(TaskShouZhiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskShouZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.empty = null;
  }
}
