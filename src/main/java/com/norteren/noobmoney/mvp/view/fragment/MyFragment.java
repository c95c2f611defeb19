/*
 * Shows the user's profile page and balance. initView fills the header from values stored in
 * SPUtils. Each onResume sends a balance request through UserPresenter, and onSuccess writes the
 * returned money to tvMoney. Clicks are routed by view id to activities or to the logout dialog.
 * Confirming logout posts a "login_out" RxBus event, and a "refresh_user_info" event re-reads the
 * header. refreshData does nothing until initData has created the presenter.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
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
import com.norteren.noobmoney.mvp.view.activity.VideoTwoActivity;
import com.norteren.noobmoney.mvp.view.widget.CommonDialog;
import com.norteren.noobmoney.mvp.view.widget.TiXianDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;

public class MyFragment extends BaseFragment implements IView {

    ImageView ivUserPhoto;
    TextView tvUserName;
    TextView tvUserId;
    TextView tvBalance;
    TextView tvWithdraw;
    RelativeLayout rlMyTask;
    RelativeLayout rlQuestion;
    RelativeLayout rlCooperation;
    RelativeLayout rlAboutUs;
    TextView tvLoginOut;
    TextView tvTitle;
    TextView tvMoney;

    /**
     * Stays null until initData builds it. While it is null, refreshData skips the balance request
     * and shows no progress dialog.
     */
    private UserPresenter userPresenter;

    /**
     * Runs on every return to the foreground, including coming back from any activity that
     * onViewClicked starts, so the balance request repeats each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * The progress dialog shown here is closed only by onSuccess or onFailed. The tag
     * "getmoneyview" must match the string onSuccess compares against, or the balance is never
     * written.
     */
    private void refreshData() {
        if (userPresenter != null) {
            showProgressDialog();
            String userid = SPUtils.getInstance().getString("userid");
            userPresenter.moneyView(userid, "getmoneyview");//余额
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // The title must be set before the presenter exists. The presenter gets this fragment as
        // its IView so results come back to onSuccess and onFailed.
        tvTitle.setText("\u4e2a\u4eba\u4e2d\u5fc3");
        userPresenter = new UserPresenter(this);
        initView();
    }

    /**
     * Dispatches on the clicked view's id, and an id with no case does nothing. Stacked cases,
     * such as tv_new_chongzhi with rl_chongzhi, share one target activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_newteach://新手教程
                Intent intent = new Intent(context, VideoTwoActivity.class);
                // The intro video opens with the "isTask" extra set to false.
                intent.putExtra("isTask", false);
                startActivity(intent);
                break;
            case R.id.iv_my_invite://邀请好友
                // The cast assumes the fragment is hosted by MainActivity and throws
                // ClassCastException under any other host. The null check covers a fragment that
                // is not attached.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.goRecommend(3);
                }
                break;
            case R.id.rl_my_task://我的任务
                startActivity(new Intent(context, MyTaskActivity.class));
                break;
            case R.id.tv_new_chongzhi://充值
            case R.id.rl_chongzhi://充值
                startActivity(new Intent(context, ChongZhiActivity.class));
                break;
            case R.id.tv_new_tixian://提现
            case R.id.rl_tixian://提现
                startActivity(new Intent(context, TiXianCenterActivity.class));
                break;
            case R.id.rl_new_shouzhi://流水
                ShouZhiActivity.startAction(context, 0);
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
            case R.id.ll_user: //用户信息
                startActivity(new Intent(context, MyInfoActivity.class));
                break;
        }
    }

    /**
     * The dialog is shown before its callback is set. On confirm the callback starts
     * TiXianActivity with request code 100, then dismisses the dialog.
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
     * Cancel only closes the dialog. Confirm posts "login_out" and leaves the actual logout to
     * whatever RxBus subscribers handle that name.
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
     * Returning true makes the base class deliver RxBus events to receiveEvent.
     */
    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        // Only "refresh_user_info" is acted on, and any other bus name is ignored.
        switch (event.busName) {
            case "refresh_user_info"://我的页面显示 用户信息
                initView();
                break;
        }
    }

    /**
     * An empty or missing avatar name falls back to the default head drawable. Otherwise the name
     * is appended to a fixed upload base URL. Each view is null-checked because this can run from
     * an RxBus event as well as from initData.
     */
    private void initView() {
        String nick = SPUtils.getInstance().getString("nick");
        String userid = SPUtils.getInstance().getString("userid");
        String newAvatar = SPUtils.getInstance().getString("newavatar");
        String avatarUrl;
        if (TextUtils.isEmpty(newAvatar)) {
            if (ivUserPhoto != null)
                ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default, ivUserPhoto);
        } else {
            if (ivUserPhoto != null) {
                avatarUrl = "https://media.example/upload/" + newAvatar;
                ImageLoader.displayImageDefaultHead(context, avatarUrl, ivUserPhoto);
            }
        }
        if (tvUserName != null)
            tvUserName.setText(TextUtils.isEmpty(nick) ? "\u70b9\u51fb\u8bbe\u7f6e\u6635\u79f0" : nick);
        if (tvUserId != null)
            tvUserId.setText(("ID:" + userid));
    }

    @Override
    public void onSuccess(String url, String msg, Object object, String tag) {//成功
        // The dialog is dismissed before the tag check so that results for any tag close it.
        dismissProgressDialog();//dismiss dialog
        if ("getmoneyview".equals(tag)) {
            // The object is cast on the assumption that the "getmoneyview" call returns a
            // MoneyEntity.UserBean. Concatenating with "" turns getMoney() into its text form.
            MoneyEntity.UserBean userBean = (MoneyEntity.UserBean) object;
            tvMoney.setText(("" + userBean.getMoney()));
        }
    }

    @Override
    public void onFailed(String url, String msg) {
        // On failure the balance text keeps whatever value it last had.
        dismissProgressDialog();//dismiss dialog
    }

}
