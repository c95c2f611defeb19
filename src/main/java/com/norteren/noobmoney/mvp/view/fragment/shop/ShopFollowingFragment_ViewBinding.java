/*
 * Connects a ShopFollowingFragment to its inflated layout by finding the recyclerView view and
 * assigning it to mRecyclerView. unbind clears that field and drops the fragment reference.
 */
package com.norteren.noobmoney.mvp.view.fragment.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class ShopFollowingFragment_ViewBinding implements Unbinder {
  private ShopFollowingFragment target;

  public ShopFollowingFragment_ViewBinding(ShopFollowingFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or if it names something other than a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFollowingFragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
