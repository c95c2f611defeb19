/*
 * Binds TaskAllFragment's title, tab layout and pager fields to views found by id under the given
 * root. A missing view or one of the wrong type fails with a message naming the field. unbind
 * clears the fields again.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TaskAllFragment_ViewBinding implements Unbinder {
  private TaskAllFragment target;

  public TaskAllFragment_ViewBinding(TaskAllFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvTitle'", TextView.class);
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channel_tab, "field 'channelTab'", TabLayout.class);
    target.viewpger = Utils.findRequiredViewAsType(source, R.id.viewpger, "field 'viewpger'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskAllFragment target = this.target;
    // Once cleared, target is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.channelTab = null;
    target.viewpger = null;
  }
}
