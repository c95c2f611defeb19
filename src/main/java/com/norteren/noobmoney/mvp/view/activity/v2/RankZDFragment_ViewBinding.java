/*
 * ButterKnife binding for RankZDFragment: the constructor finds the list, avatar, user id and
 * extra text views by id in the inflated layout and stores them in the fragment's fields, failing
 * if one is missing or of another type; unbind sets those fields back to null.
 */
package com.norteren.noobmoney.mvp.view.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class RankZDFragment_ViewBinding implements Unbinder {
  private RankZDFragment target;

  public RankZDFragment_ViewBinding(RankZDFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_extra_ = Utils.findRequiredViewAsType(source, R.id.tv_extra_, "field 'tv_extra_'", TextView.class);
  }

  @Override
  public void unbind() {
    RankZDFragment target = this.target;
    // A second unbind throws instead of clearing again; target is dropped before the fields, so
    // the binding no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_avatar = null;
    target.tv_user_id = null;
    target.tv_extra_ = null;
  }
}
