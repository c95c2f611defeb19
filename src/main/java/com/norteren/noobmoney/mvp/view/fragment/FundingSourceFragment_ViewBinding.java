/*
 * ButterKnife binding for FundingSourceFragment: finds the funding list and the direction label by
 * id in the inflated layout, failing if either is missing or of another type; unbind clears both
 * fields.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class FundingSourceFragment_ViewBinding implements Unbinder {
  private FundingSourceFragment target;

  public FundingSourceFragment_ViewBinding(FundingSourceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_funding, "field 'mRecyclerView'", RecyclerView.class);
    target.mDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'mDirection'", TextView.class);
  }

  @Override
  public void unbind() {
    FundingSourceFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDirection = null;
  }
}
