package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Binds the list of RecentChallengeActivity and sends the back button's click to onViewClicked.
 */
public class RecentChallengeActivity_ViewBinding implements Unbinder {
  private RecentChallengeActivity target;

  private View ivBackView;

  public RecentChallengeActivity_ViewBinding(RecentChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentChallengeActivity_ViewBinding(final RecentChallengeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, 2131297000, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
