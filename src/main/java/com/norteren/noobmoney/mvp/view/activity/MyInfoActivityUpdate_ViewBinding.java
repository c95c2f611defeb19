package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class MyInfoActivityUpdate_ViewBinding implements Unbinder {
  private MyInfoActivityUpdate target;

  private View backView;

  private View avatarView;

  private View nickView;

  private View userInfoView;

  private View followingView;

  public MyInfoActivityUpdate_ViewBinding(MyInfoActivityUpdate target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivityUpdate_ViewBinding(final MyInfoActivityUpdate target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ET_nick, "field 'eTnick' and method 'onViewClicked'");
    target.eTnick = Utils.castView(view, R.id.ET_nick, "field 'eTnick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.tv_show_id = Utils.findRequiredViewAsType(source, R.id.tv_show_id, "field 'tv_show_id'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
    target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_following, "field 'mRlFollow' and method 'onViewClicked'");
    target.mRlFollow = Utils.castView(view, R.id.rl_my_following, "field 'mRlFollow'", RelativeLayout.class);
    followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iidcard = Utils.findRequiredViewAsType(source, R.id.iidcard, "field 'iidcard'", EditText.class);
    target.alipayaccount = Utils.findRequiredViewAsType(source, R.id.alipayaccount, "field 'alipayaccount'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btnCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_check_code, "field 'btnCheckCode'", Button.class);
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
    MyInfoActivityUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNick = null;
    target.eTnick = null;
    target.tvMobile = null;
    target.tv_show_id = null;
    target.tvTitle = null;
    target.tvUserInfo = null;
    target.rlAvatar = null;
    target.mRlFollow = null;
    target.et_name = null;
    target.iidcard = null;
    target.alipayaccount = null;
    target.et_code = null;
    target.btnCheckCode = null;

    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    followingView.setOnClickListener(null);
    followingView = null;
  }
}
