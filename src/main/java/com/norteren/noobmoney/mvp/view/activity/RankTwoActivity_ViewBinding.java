/*
 * Connects RankTwoActivity to its layout. The constructor looks up the title, tab strip and pager
 * by id, assigns them to the activity's fields, and attaches a debounced click listener to the
 * back view that forwards to onViewClicked. unbind reverses this and may succeed only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankTwoActivity_ViewBinding implements Unbinder {
  private RankTwoActivity target;

  private View backView;

  @UiThread
  public RankTwoActivity_ViewBinding(RankTwoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity content is searched
    // and must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankTwoActivity_ViewBinding(final RankTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails here rather than later in initData.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
