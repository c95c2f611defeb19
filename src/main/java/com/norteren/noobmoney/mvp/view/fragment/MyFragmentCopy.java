/*
 * Shows the same profile page without a presenter, so no balance is requested or shown. initView
 * fills the header from SPUtils values. onViewClicked receives the clicks that
 * MyFragmentCopy_ViewBinding wires up and opens activities or the logout dialog. Confirming logout
 * posts a "login_out" RxBus event, and a "refresh_user_info" event re-reads the header.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.view.activity.ChongZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.LianXiUsActivity;
import com.norteren.noobmoney.mvp.view.activity.MainActivity;
import com.norteren.noobmoney.mvp.view.activity.MyInfoActivity;
import com.norteren.noobmoney.mvp.view.activity.MyPushActivity;
import com.norteren.noobmoney.mvp.view.activity.MyTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.RankActivity;
import com.norteren.noobmoney.mvp.view.activity.SettingActivity;
import com.norteren.noobmoney.mvp.view.activity.ShouZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.TiXianActivity;
import com.norteren.noobmoney.mvp.view.activity.TiXianCenterActivity;
import com.norteren.noobmoney.mvp.view.widget.CommonDialog;
import com.norteren.noobmoney.mvp.view.widget.DrawableTextView;
import com.norteren.noobmoney.mvp.view.widget.EaseImageView;
import com.norteren.noobmoney.mvp.view.widget.TiXianDialog;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;

public class MyFragmentCopy extends BaseFragment {

    /**
     * These fields are set by the MyFragmentCopy_ViewBinding constructor and set back to null by
     * its unbind. That is why initView null-checks the views it touches.
     */
    DrawableTextView dtvSzmx;
    DrawableTextView dtvWdzl;
    TextView tvTitle;
    EaseImageView ivUserPhoto;
    TextView tvUserName;
    TextView tvUserId;
    TextView tvBalance;
    TextView tvWithdraw;
    RelativeLayout rlMyTask;
    RelativeLayout rlQuestion;
    RelativeLayout rlCooperation;
    RelativeLayout rlAboutUs;
    TextView tvLoginOut;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // The title is set first, then the header is filled from stored values.
        tvTitle.setText("\u6211\u7684");
        initView();
    }

    /**
     * Called by each listener that MyFragmentCopy_ViewBinding attaches, and an id with no case
     * here does nothing. dtv_wdzl and ll_user share one case, so both open MyInfoActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dtv_szmx://收支明细
                // The flow list opens through ShouZhiActivity.startAction with 0.
                ShouZhiActivity.startAction(context,0);
                break;
            case R.id.dtv_wdzl:
            case R.id.ll_user: //用户信息
                startActivity(new Intent(context, MyInfoActivity.class));
                break;
            case R.id.iv_my_invite://邀请好友
                // The cast assumes MainActivity is the host and throws under any other. The null
                // check covers a detached fragment.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.goRecommend(3);
                }
                break;
            case R.id.rl_my_task://我的任务
                startActivity(new Intent(context, MyTaskActivity.class));
                break;
            case R.id.rl_chongzhi://充值
                startActivity(new Intent(context, ChongZhiActivity.class));
                break;
            case R.id.rl_tixian://提现
                startActivity(new Intent(context, TiXianCenterActivity.class));
                break;
            case R.id.rl_my_push://发布作品
                startActivity(new Intent(context, MyPushActivity.class));
                break;
            case R.id.rl_rank_list://收益排行榜
                startActivity(new Intent(context, RankActivity.class));
                break;
            case R.id.rl_lianxi_us:
                startActivity(new Intent(context, LianXiUsActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.tv_login_out:
                loginOut();
                break;
        }
    }

    /**
     * The dialog is shown before its callback is attached. Confirming starts TiXianActivity with
     * request code 100 and then dismisses the dialog.
     */
    private void tixian() {//提现
        TiXianDialog instance = TiXianDialog.getInstance();
        instance.show(getFragmentManager(), "tixian");
        instance.setClickCallback(() -> {
            startActivityForResult(new Intent(context, TiXianActivity.class), 100);
            instance.dismiss();
        });
    }

    /**
     * Cancel just closes the dialog. Confirm posts "login_out" for RxBus subscribers to act on,
     * then closes it.
     */
    private void loginOut() {//退出登录
        CommonDialog loginOutDialog = CommonDialog.getInstance();
        loginOutDialog.show(getFragmentManager(), "loginout");
        loginOutDialog.setClickCallback(new CommonDialog.OnClickCallback() {
            @Override
            public void cancel() {
                loginOutDialog.dismiss();
            }

            @Override
            public void confirm() {
                RxBus.getInstance().post(new RxEvent("login_out"));
                loginOutDialog.dismiss();
            }
        });
    }

    /**
     * Opting in here is what routes bus events to receiveEvent.
     */
    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        // Bus names other than "refresh_user_info" are ignored.
        switch (event.busName) {
            case "refresh_user_info"://我的页面显示 用户信息
                initView();
                break;
        }
    }

    /**
     * Reads nickname, user id and avatar name from SPUtils on every call, so a later
     * "refresh_user_info" event picks up new values.
     */
    private void initView() {
        String nick = SPUtils.getInstance().getString("nick");
        String userid = SPUtils.getInstance().getString("userid");
        String newAvatar = SPUtils.getInstance().getString("newavatar");
        String avatarUrl;
        if (TextUtils.isEmpty(newAvatar)) {
            // With no stored avatar name, the launcher icon is set directly instead of going
            // through ImageLoader.
            if (ivUserPhoto != null) ivUserPhoto.setImageResource(R.mipmap.ic_launcher);
        } else {
            if (ivUserPhoto != null) {
                // A non-empty avatar name is appended to a fixed upload base URL and loaded
                // through ImageLoader.
                avatarUrl = "https://media.example/upload/" + newAvatar;
                ImageLoader.displayImageDefaultHead(context, avatarUrl, ivUserPhoto);
            }
        }
        if (tvUserName != null)
            tvUserName.setText(TextUtils.isEmpty(nick) ? "\u70b9\u51fb\u8bbe\u7f6e\u6635\u79f0" : nick);
        if (tvUserId != null)
            tvUserId.setText(("ID:" + userid));
    }

}
