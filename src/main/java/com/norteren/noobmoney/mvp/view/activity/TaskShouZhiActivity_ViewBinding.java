/*
 * Binds TaskShouZhiActivity's title text, tab layout and view pager into its fields using
 * ButterKnife helpers. It also sends clicks on the back icon to target.onViewClicked. The
 * constructor does every lookup at once, so each id must exist in the inflated layout. unbind
 * reverses the work and may run only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TaskShouZhiActivity_ViewBinding implements Unbinder {
  private TaskShouZhiActivity target;

  private View backView;

  public TaskShouZhiActivity_ViewBinding(TaskShouZhiActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskShouZhiActivity_ViewBinding(final TaskShouZhiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskShouZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
