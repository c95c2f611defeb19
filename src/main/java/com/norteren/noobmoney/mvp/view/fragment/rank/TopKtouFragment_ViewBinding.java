package com.norteren.noobmoney.mvp.view.fragment.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TopKtouFragment_ViewBinding implements Unbinder {
  private TopKtouFragment target;

  public TopKtouFragment_ViewBinding(TopKtouFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottom'", LinearLayout.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", ImageView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mId'", TextView.class);
    target.mTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'mTaskCount'", TextView.class);
    target.mRankStatus = Utils.findRequiredViewAsType(source, R.id.tv_rank_status, "field 'mRankStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TopKtouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.mBottom = null;
    target.mHead = null;
    target.mId = null;
    target.mTaskCount = null;
    target.mRankStatus = null;
  }
}
