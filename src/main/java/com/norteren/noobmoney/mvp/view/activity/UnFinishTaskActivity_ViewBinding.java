/*
 * Connects UnFinishTaskActivity's view fields to views found by id under a root view. Clicks on
 * seven views go to the activity's single onViewClicked(View) handler, which must tell them apart
 * by view id. The constructor does every lookup at once, so each listed id must exist in the
 * layout with the expected widget type or binding fails immediately. The seven clicked views are
 * kept in fields so that unbind() can later detach their listeners. unbind() also nulls every
 * bound field on the activity and may run only once per binding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class UnFinishTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, which also serves as the
   * marker that the binding is already cleared.
   */
  private UnFinishTaskActivity target;

  /**
   * Holds the back button so unbind() can remove its click listener. Each of the view fields below
   * does the same for its own clickable view.
   */
  private View view7f080298;

  private View view7f080162;

  private View view7f0802af;

  private View view7f0802db;

  private View view7f08014b;

  private View view7f080157;

  private View view7f090914;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content.
   */
  public UnFinishTaskActivity_ViewBinding(UnFinishTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnFinishTaskActivity_ViewBinding(final UnFinishTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, when the
    // id is absent. A layout without iv_back therefore fails here rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView. Lookup and cast are separate here
    // because the same view also receives a listener below.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080298 = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been dispatched
    // and its posted reset has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound only as fields, with no listener. findRequiredViewAsType
    // does the lookup and the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTaskImg = Utils.findRequiredViewAsType(source, R.id.iv_task_img, "field 'ivTaskImg'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskRemain = Utils.findRequiredViewAsType(source, R.id.tv_task_remain, "field 'tvTaskRemain'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.tvTerminal = Utils.findRequiredViewAsType(source, R.id.tv_terminal, "field 'tvTerminal'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    // This is a separate field from recyclerView above. The two names differ only in case and are
    // bound from two distinct ids, recyclerview and recyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivEcode = Utils.findRequiredViewAsType(source, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
    target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
    target.et_tj = Utils.findRequiredViewAsType(source, R.id.et_tj, "field 'et_tj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_task_id = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tv_task_id'", TextView.class);
    target.tv_tijiaotime = Utils.findRequiredViewAsType(source, R.id.tv_tijiaotime, "field 'tv_tijiaotime'", TextView.class);
    target.tv_jiedantime = Utils.findRequiredViewAsType(source, R.id.tv_jiedantime, "field 'tv_jiedantime'", TextView.class);
    // The tv_user field is filled from the tv_user_id view, not from tv_user; the tv_user view
    // feeds tvUser above.
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user'", TextView.class);
    target.tv_u_id = Utils.findRequiredViewAsType(source, R.id.tv_u_id, "field 'tv_u_id'", TextView.class);
    target.tv_finish_percent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tv_finish_percent'", TextView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'mAction1' and method 'onViewClicked'");
    target.mAction1 = Utils.castView(view, R.id.tv_action_1, "field 'mAction1'", TextView.class);
    view7f0802db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'mAction2' and method 'onViewClicked'");
    target.mAction2 = Utils.castView(view, R.id.tv_action_2, "field 'mAction2'", TextView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onViewClicked'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_order and tv_cancle get click listeners but no field on the activity. Only this binding
    // keeps a reference to them, for unbind().
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view7f090914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once. A second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    UnFinishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() fails the check above instead of
    // nulling fields twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTaskImg = null;
    target.tvTaskTitle = null;
    target.tvTaskRemain = null;
    target.tvTaskMoney = null;
    target.tvTerminal = null;
    target.tvUser = null;
    target.tvSubmit = null;
    target.webview = null;
    target.recyclerView = null;
    target.tvText = null;
    target.llImage = null;
    target.recyclerview = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.ivEcode = null;
    target.tvHttp = null;
    target.et_tj = null;
    target.tvChat = null;
    target.tv_task_id = null;
    target.tv_tijiaotime = null;
    target.tv_jiedantime = null;
    target.tv_user = null;
    target.tv_u_id = null;
    target.tv_finish_percent = null;
    target.tv_ll = null;
    target.mAction1 = null;
    target.mAction2 = null;
    target.tv_sx = null;

    // Each listener is an anonymous class that captures target. Removing the listeners stops these
    // views from keeping the activity reachable after unbinding.
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f0802db.setOnClickListener(null);
    view7f0802db = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f090914.setOnClickListener(null);
    view7f090914 = null;
  }
}
