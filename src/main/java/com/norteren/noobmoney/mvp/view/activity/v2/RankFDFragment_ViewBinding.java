/*
 * Connects RankFDFragment's view fields to the views in its inflated layout and releases them
 * later. The constructor looks up each view by ID and casts it to the field's type. unbind clears
 * the same fields so the fragment stops holding the views.
 */
package com.norteren.noobmoney.mvp.view.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

@UiThread
public class RankFDFragment_ViewBinding implements Unbinder {
  private RankFDFragment target;

  @UiThread
  public RankFDFragment_ViewBinding(RankFDFragment target, View source) {
    this.target = target;

    // The list field uses the content_recycler ID; if a view is missing, the lookup fails with a
    // message naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_extra_ = Utils.findRequiredViewAsType(source, R.id.tv_extra_, "field 'tv_extra_'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFDFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_avatar = null;
    target.tv_user_id = null;
    target.tv_extra_ = null;
  }
}
