/*
 * Connects MyFragmentCopy to its layout. The constructor looks up each required view by id in
 * source and stores typed references in the fragment's fields. It also attaches debouncing click
 * listeners that forward to onViewClicked. References to every view with a listener are kept here
 * so unbind can detach them. unbind may run once; after that target is null and a second call
 * throws IllegalStateException.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.DrawableTextView;
import com.norteren.noobmoney.mvp.view.widget.EaseImageView;

public class MyFragmentCopy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect that bindings were
   * already cleared.
   */
  private MyFragmentCopy target;

  /**
   * Each field holds a view that received a click listener, kept only so unbind can remove it.
   * Several of these views, such as ll_user and iv_my_invite, have no matching field in the
   * fragment.
   */
  private View dtvSzmxView;
  private View dtvWdzlView;
  private View tvWithdrawView;
  private View rlMyTaskView;
  private View tvLoginOutView;
  private View llUserView;
  private View ivMyInviteView;
  private View rlRankListView;
  private View rlChongzhiView;
  private View rlTixianView;
  private View rlMyPushView;
  private View rlLianxiUsView;
  private View rlSettingView;

  public MyFragmentCopy_ViewBinding(MyFragmentCopy target, View source) {
    this.target = target;

    View view;
    // Utils throws IllegalStateException, quoting the description string, if an id is missing from
    // source or the view is not the given class. ivUserPhoto in the layout must therefore be an
    // EaseImageView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvTitle'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", EaseImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // A view that needs both a field and a listener is found untyped first, then cast. The same
    // instance can then be stored, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.dtv_szmx, "field 'dtvSzmx' and method 'onViewClicked'");
    target.dtvSzmx = Utils.castView(view, R.id.dtv_szmx, "field 'dtvSzmx'", DrawableTextView.class);
    dtvSzmxView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_wdzl, "field 'dtvWdzl' and method 'onViewClicked'");
    target.dtvWdzl = Utils.castView(view, R.id.dtv_wdzl, "field 'dtvWdzl'", DrawableTextView.class);
    dtvWdzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBalance is bound as a field only and gets no click listener.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // A listener is attached to tv_withdraw even though onViewClicked has no case for it, so
    // clicks there reach the switch and do nothing.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_task, "field 'rlMyTask' and method 'onViewClicked'");
    target.rlMyTask = Utils.castView(view, R.id.rl_my_task, "field 'rlMyTask'", RelativeLayout.class);
    rlMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows are bound as fields only and are not clickable through this binding.
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.rlCooperation = Utils.findRequiredViewAsType(source, R.id.rl_cooperation, "field 'rlCooperation'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_user gets a listener but no fragment field. Its description therefore names only the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_invite, "method 'onViewClicked'");
    ivMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank_list, "method 'onViewClicked'");
    rlRankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chongzhi, "method 'onViewClicked'");
    rlChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian, "method 'onViewClicked'");
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_push, "method 'onViewClicked'");
    rlMyPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianxi_us, "method 'onViewClicked'");
    rlLianxiUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragmentCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout's views. This is also why
    // the fragment's initView checks each view for null.
    target.tvTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.dtvSzmx = null;
    target.dtvWdzl = null;
    target.tvBalance = null;
    target.tvWithdraw = null;
    target.rlMyTask = null;
    target.rlQuestion = null;
    target.rlCooperation = null;
    target.rlAboutUs = null;
    target.tvLoginOut = null;

    // The anonymous listeners capture the constructor's target. Removing them lets the views stop
    // holding the fragment, and the stored references are then cleared too.
    dtvSzmxView.setOnClickListener(null);
    dtvSzmxView = null;
    dtvWdzlView.setOnClickListener(null);
    dtvWdzlView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlMyTaskView.setOnClickListener(null);
    rlMyTaskView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    ivMyInviteView.setOnClickListener(null);
    ivMyInviteView = null;
    rlRankListView.setOnClickListener(null);
    rlRankListView = null;
    rlChongzhiView.setOnClickListener(null);
    rlChongzhiView = null;
    rlTixianView.setOnClickListener(null);
    rlTixianView = null;
    rlMyPushView.setOnClickListener(null);
    rlMyPushView = null;
    rlLianxiUsView.setOnClickListener(null);
    rlLianxiUsView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
