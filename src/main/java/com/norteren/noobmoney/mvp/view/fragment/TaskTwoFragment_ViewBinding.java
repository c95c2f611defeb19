/*
 * Binds TaskTwoFragment's three clickable views for ButterKnife. The constructor looks up each
 * view, keeps a reference to it and attaches a debouncing listener that forwards to onViewClicked.
 * unbind must be called at most once; it removes those listeners and drops every reference.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class TaskTwoFragment_ViewBinding implements Unbinder {
  private TaskTwoFragment target;

  private View btnTask;

  private View btnTask2;

  private View tvStart;

  @UiThread
  public TaskTwoFragment_ViewBinding(final TaskTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.btn_task, "method 'onViewClicked'");
    btnTask = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task2, "method 'onViewClicked'");
    btnTask2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStart = view;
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
    // A second unbind fails here, because target is cleared on the first call. The stored views
    // are kept only so their listeners can be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnTask.setOnClickListener(null);
    btnTask = null;
    btnTask2.setOnClickListener(null);
    btnTask2 = null;
    tvStart.setOnClickListener(null);
    tvStart = null;
  }
}
