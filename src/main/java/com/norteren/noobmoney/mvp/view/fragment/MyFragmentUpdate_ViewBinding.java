package com.norteren.noobmoney.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Wires the profile tab's views, and sends the clicks of all its rows to onViewClicked.
 */
public class MyFragmentUpdate_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.tv_login_out, R.id.update_mobile, R.id.update_ll, R.id.clear_ll,
      R.id.tv_new_tixian, R.id.img_yq, R.id.iv_msg, R.id.iv_user_photo, R.id.tv_user_id, R.id.tv_user_name,
      R.id.iv_vip_type, R.id.tv_new_chongzhi, R.id.rk_id, R.id.rw_tixian, R.id.rl_auth, R.id.rl_fb,
      R.id.rl_bind_inviter, R.id.rl_real_mobile, R.id.rl_new_shouzhi, R.id.rl_new_shouzhi_other,
      R.id.rl_customer_service, R.id.yszc, R.id.czxy, R.id.yhxy, R.id.smxy, R.id.rl_about_us, R.id.rl_about_us_1,
      R.id.rl_accounts, R.id.accountlogo, R.id.rl_my_about, R.id.rl_my_task, R.id.rl_my_push, R.id.rl_my_team,
      R.id.iv_my_invite, R.id.rl_my_follow, R.id.rl_my_mrhb, R.id.rl_my_mrlt, R.id.rl_wglb, R.id.rl_cooperation,
      R.id.iv_my_newteach};

  private MyFragmentUpdate target;

  private final View[] clickViews = new View[CLICKS.length];

  public MyFragmentUpdate_ViewBinding(final MyFragmentUpdate target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.mVipType = Utils.findRequiredViewAsType(source, R.id.iv_vip_type, "field 'mVipType'", ImageView.class);
    target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mMsgCount'", TextView.class);
    target.mAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'mAboutUs'", LinearLayout.class);
    target.mAccountList = Utils.findRequiredViewAsType(source, R.id.ll_accounts, "field 'mAccountList'", LinearLayout.class);
    target.mCustomerService = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field 'mCustomerService'", RelativeLayout.class);
    target.tvShiFuId = Utils.findRequiredViewAsType(source, R.id.tv_shifu_id, "field 'tvShiFuId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_rwmoney = Utils.findRequiredViewAsType(source, R.id.tv_rwmoney, "field 'tv_rwmoney'", TextView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      View view = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MyFragmentUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserId = null;
    target.ivUserPhoto = null;
    target.mVipType = null;
    target.mMsgCount = null;
    target.mAboutUs = null;
    target.mAccountList = null;
    target.mCustomerService = null;
    target.tvShiFuId = null;
    target.tvMoney = null;
    target.tv_rwmoney = null;
    target.tv_clear = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
