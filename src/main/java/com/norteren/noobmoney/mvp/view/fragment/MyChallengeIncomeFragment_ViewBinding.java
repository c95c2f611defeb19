/*
 * ButterKnife binding for MyChallengeIncomeFragment: looks up the records list by id, failing if
 * it is missing or of another type; unbind clears the field.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class MyChallengeIncomeFragment_ViewBinding implements Unbinder {
  private MyChallengeIncomeFragment target;

  public MyChallengeIncomeFragment_ViewBinding(MyChallengeIncomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyChallengeIncomeFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
