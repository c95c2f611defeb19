package com.norteren.noobmoney.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.DrawableTextView;
import com.norteren.noobmoney.mvp.view.widget.EaseImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;
  private View dtvWdzlView;
  private View dtvSzmxView;
  private View tvWithdrawView;
  private View rlMyTaskView;
  private View rlQuestionView;
  private View rlCooperationView;
  private View rlAboutUsView;
  private View tvLoginOutView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    target.ibtnIco = Utils.findRequiredViewAsType(source, R.id.ibtn_ico, "field 'ibtnIco'", EaseImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dtv_wdzl, "field 'dtvWdzl' and method 'onViewClicked'");
    target.dtvWdzl = Utils.castView(view, R.id.dtv_wdzl, "field 'dtvWdzl'", DrawableTextView.class);
    dtvWdzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_szmx, "field 'dtvSzmx' and method 'onViewClicked'");
    target.dtvSzmx = Utils.castView(view, R.id.dtv_szmx, "field 'dtvSzmx'", DrawableTextView.class);
    dtvSzmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cooperation, "field 'rlCooperation' and method 'onViewClicked'");
    target.rlCooperation = Utils.castView(view, R.id.rl_cooperation, "field 'rlCooperation'", RelativeLayout.class);
    rlCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", EaseImageView.class);
    target.ibtnTitleIco = Utils.findRequiredViewAsType(source, R.id.ibtn_title_ico, "field 'ibtnTitleIco'", EaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvTitleNick = Utils.findRequiredViewAsType(source, R.id.tv_title_nick, "field 'tvTitleNick'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnIco = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.dtvWdzl = null;
    target.dtvSzmx = null;
    target.tvBalance = null;
    target.tvWithdraw = null;
    target.rlMyTask = null;
    target.rlQuestion = null;
    target.rlCooperation = null;
    target.rlAboutUs = null;
    target.tvLoginOut = null;
    target.toolbar = null;
    target.ivUserPhoto = null;
    target.ibtnTitleIco = null;
    target.tvTitle = null;
    target.appBar = null;
    target.tvTitleNick = null;

    dtvWdzlView.setOnClickListener(null);
    dtvWdzlView = null;
    dtvSzmxView.setOnClickListener(null);
    dtvSzmxView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlMyTaskView.setOnClickListener(null);
    rlMyTaskView = null;
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    rlCooperationView.setOnClickListener(null);
    rlCooperationView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
