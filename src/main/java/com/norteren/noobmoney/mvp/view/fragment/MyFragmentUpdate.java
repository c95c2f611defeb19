/*
 * Shows the signed-in user's profile screen. The header is filled from values cached in SPUtils
 * preferences: nickname, user id, inviter, avatar and VIP tier. On every resume it asks two
 * presenters for fresh balances, unread-message count and user info. Each request carries an
 * action-type string, and the result comes back into onSuccess or onFailed under that same string,
 * so request strings and branch labels must match exactly. onViewClicked routes taps to other
 * screens, toggles folding sections, clears the cache or starts real-name checks. A
 * "refresh_user_info" bus event redraws the header, and logout is announced as a "login_out" bus
 * event.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.cllc.activity.MainActivity;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.v2.UserInfo;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.ChatPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.activity.AboutNewActivity;
import com.norteren.noobmoney.mvp.view.activity.AboutUsActivity;
import com.norteren.noobmoney.mvp.view.activity.BecomeVipActivity;
import com.norteren.noobmoney.mvp.view.activity.BindMobileActivity;
import com.norteren.noobmoney.mvp.view.activity.CancellationActivity;
import com.norteren.noobmoney.mvp.view.activity.ChangeMobileActivity;
import com.norteren.noobmoney.mvp.view.activity.ChongZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.CooperationActivity;
import com.norteren.noobmoney.mvp.view.activity.DayPacketActivity;
import com.norteren.noobmoney.mvp.view.activity.EarlyUpSignActivity;
import com.norteren.noobmoney.mvp.view.activity.EditPasswordActivity;
import com.norteren.noobmoney.mvp.view.activity.ExchangeActivity;
import com.norteren.noobmoney.mvp.view.activity.MyFollowActivity;
import com.norteren.noobmoney.mvp.view.activity.MyInfoActivityUpdate;
import com.norteren.noobmoney.mvp.view.activity.MyPushActivity;
import com.norteren.noobmoney.mvp.view.activity.MyTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.NewTeachActivity;
import com.norteren.noobmoney.mvp.view.activity.ProblemActivity;
import com.norteren.noobmoney.mvp.view.activity.PushTaskActivityNew;
import com.norteren.noobmoney.mvp.view.activity.ShouZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.TaskShouZhiActivity;
import com.norteren.noobmoney.mvp.view.activity.TiXianActivity;
import com.norteren.noobmoney.mvp.view.activity.TiXianCenterActivityUpdate;
import com.norteren.noobmoney.mvp.view.activity.TuiGuangActivity;
import com.norteren.noobmoney.mvp.view.activity.UserXYActivity;
import com.norteren.noobmoney.mvp.view.activity.ViolationListActivity;
import com.norteren.noobmoney.mvp.view.activity.WebActivity;
import com.norteren.noobmoney.mvp.view.activity.WeekRankActivity;
import com.norteren.noobmoney.mvp.view.activity.YSActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.BindInviterActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatListActivity;
import com.norteren.noobmoney.mvp.view.widget.CommonDialog;
import com.norteren.noobmoney.mvp.view.widget.TiXianDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.MobUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.RealNameAlreadyDialog;
import com.norteren.noobmoney.widget.RealNameAnotherDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Implements IView so that both presenters, which are built with this fragment, report their
 * results through onSuccess and onFailed here.
 */
public class MyFragmentUpdate extends BaseFragment implements IView {
    public static final String TAG = "MyFragmentUpdate";


     TextView tvUserName;
     TextView tvUserId;
    ImageView ivUserPhoto;
     ImageView mVipType;
     TextView mMsgCount;
     LinearLayout mAboutUs;
     LinearLayout mAccountList;
     RelativeLayout mCustomerService;
     TextView tvShiFuId;
     /**
      * tvMoney gets the main balance and tv_rwmoney the task balance, both from the "getmoneyview"
      * result.
      */
     TextView tvMoney;
     TextView tv_rwmoney;
     /**
      * Reset to "清理缓存" on each resume and switched to "已清理完成" once a cache clear finishes, so the
      * finished text lasts only until the screen is shown again.
      */
     TextView tv_clear;
    /**
     * Both presenters are created in initData and are null before it runs, which is why onResume
     * and refreshData check them before use.
     */
    private UserPresenter userPresenter;
    private ChatPresenter mChatPresenter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_update;
    }

    /**
     * Returning true pairs with receiveEvent below, which reacts to the "refresh_user_info" event.
     */
    @Override
    protected boolean isRegistRxBus() {

        return true;
    }


    /**
     * Runs on every return to this screen. It reloads balances and the unread count, resets the
     * cache label and redraws the VIP badge from preferences. It also requests user info, whose
     * result updates the inviter line and stores refer, createTime and real_task_percent.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        tv_clear.setText("清理缓存");
        setVipInfo();
        if (userPresenter != null) {
            userPresenter.userinfoapi("userinfoapi");

        }
    }

    private void refreshData() {
        if (userPresenter != null) {
            // The progress dialog is dismissed at the top of both onSuccess and onFailed, so the
            // first response from either presenter hides it.
            showProgressDialog();
            String userid = SPUtils.getInstance().getString("userid");
            userPresenter.moneyView(userid, "getmoneyview");
        }
        if (mChatPresenter != null) {
            String userId = SPUtils.getInstance().getString("userid");
            // The count comes back under "usermsgnumcount" and drives the unread badge in
            // onSuccess.
            mChatPresenter.usermsgnumcount(userId, "usermsgnumcount");
        }
    }

    @Override
    protected void initData() {
        // Presenters must exist before initView and before the first onResume, otherwise the
        // refresh calls there are skipped by their null checks.
        userPresenter = new UserPresenter(this);
        mChatPresenter = new ChatPresenter(this);
        initView();
    }

    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        // Only "refresh_user_info" is handled; every other bus name falls through and is ignored.
        switch (rxEvent.busName) {
            case "refresh_user_info":
                initView();
                break;
        }
    }

    /**
     * Redraws the header from preferences only, with no network call. If "newavatar" is empty, the
     * default head drawable is loaded; otherwise the stored avatar string is loaded. An empty
     * nickname shows the "点击设置昵称" prompt.
     */
    private void initView() {
        String nickname = SPUtils.getInstance().getString("nick");
        String userId = SPUtils.getInstance().getString("userid");
        String refer = SPUtils.getInstance().getString("refer");

        String newAvatar = SPUtils.getInstance().getString("newavatar");
        if (TextUtils.isEmpty(newAvatar)) {
            if (ivUserPhoto != null) {
                ImageLoader.displayImageDefaultHead(context, R.drawable.ic_user_default, ivUserPhoto);
            }
        } else {
            if (ivUserPhoto != null) {
                ImageLoader.displayImageDefaultHead(context, newAvatar, ivUserPhoto);
            }
        }

        if (tvUserName != null) {
            tvUserName.setText(TextUtils.isEmpty(nickname) ? "点击设置昵称" : nickname);
        }
        if (tvUserId != null) {
            tvUserId.setText("ID:" + userId);
        }
        // The "userinfoapi" branch stores refer as a string, and "0" means no inviter, so the line
        // is left as it was. For example, a server refer of 0 is saved as "0" and skipped here on
        // the next redraw.
        if (!refer.equals("0")) {
            tvShiFuId.setText("我的上级:" + refer);
        }
        setVipInfo();

    }

    /**
     * 设置VIP信息
     */
    private void setVipInfo() {
        // Values 3, 2 and 1 pick the year, season and month badge. Any other positive value shows
        // the badge with whatever image it already held. Zero or negative hides it with INVISIBLE,
        // which keeps its layout space.
        int vipType = SPUtils.getInstance().getInt("vip_type");
        if (vipType > 0) {
            mVipType.setVisibility(View.VISIBLE);
            switch (vipType) {
                case 3:
                    mVipType.setImageResource(R.mipmap.vip_type_year);
                    break;
                case 2:
                    mVipType.setImageResource(R.mipmap.vip_type_season);
                    break;
                case 1:
                    mVipType.setImageResource(R.mipmap.vip_type_month);
                    break;
            }
        } else {
            mVipType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches on the tapped view's id. Ids not listed reach default and do nothing. Some rows
     * open a screen at once, while rl_auth and rl_fb first wait for a presenter answer that is
     * handled in onSuccess.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_login_out:
                loginOut();
                break;
            case R.id.update_mobile:
                intent = new Intent(context, ChangeMobileActivity.class);
                startActivity(intent);
                break;
            case R.id.update_ll:
                intent = new Intent(context, EditPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.clear_ll:
                // Deletes the app cache directory's contents on a worker thread, then shows the
                // finished text on the UI thread.
                File cacheDir = context.getCacheDir();
                new Thread(() -> {
                    deleteContents(cacheDir);
                    tv_clear.post(() -> tv_clear.setText("已清理完成"));
                }).start();
                break;
            case R.id.tv_new_tixian:
                intent = new Intent(context, TiXianCenterActivityUpdate.class);
                startActivity(intent);
                break;
            case R.id.img_yq:
                MobUtils.onMobEvent(context, "VIP");
                intent = new Intent(context, BecomeVipActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_msg:
                ChatListActivity.Companion.intentTo(getActivity());
                break;
            case R.id.iv_user_photo:
            case R.id.tv_user_id:
            case R.id.tv_user_name:
                startActivity(new Intent(context, MyInfoActivityUpdate.class));
                break;
            case R.id.iv_vip_type:
                intent = new Intent(context, BecomeVipActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_new_chongzhi://充值
                intent = new Intent(context, ChongZhiActivity.class);
                startActivity(intent);
                break;
            case R.id.rk_id:
                intent = new Intent(context, ExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.rw_tixian://提现
                // Opens the same screen as tv_new_tixian but adds the extra "type" set to 1, which
                // tells that screen which entry point was used.
                intent = new Intent(context, TiXianCenterActivityUpdate.class).putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_auth:
                // The boolean answer arrives under "isRealName". If the user is verified, a dialog
                // shows the stored realName and idCard; otherwise gotoRealName runs.
                userPresenter.isRealName("isRealName");
                break;
            case R.id.rl_fb:
                // The integer answer arrives under "realnameistrueapi". A result of 0 leads to
                // gotoRealName, and any other value opens PushTaskActivityNew.
                userPresenter.realnameistrueapi("", "realnameistrueapi");
                break;
            case R.id.rl_bind_inviter://绑定邀请人
                BindInviterActivity.Companion.intentTo(getActivity());
                break;
            case R.id.rl_real_mobile:
                intent = new Intent(context, BindMobileActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_new_shouzhi:
                ShouZhiActivity.startAction(context, 0);
                break;
            case R.id.rl_new_shouzhi_other:
                TaskShouZhiActivity.startAction(context, 0);
                break;
            case R.id.rl_customer_service:
                startActivity(new Intent(context, ProblemActivity.class));
                break;

            case R.id.yszc:
                intent = new Intent(context, YSActivity.class);
                startActivity(intent);
                break;
            case R.id.czxy:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "充值协议");
                intent.putExtra("url","https://agreements.example/cz/" );
                startActivity(intent);
                break;

            case R.id.yhxy:
                intent = new Intent(context, UserXYActivity.class);
                startActivity(intent);
                break;
            case R.id.smxy:
                WebActivity.start(context, "实名认证服务协议",
                        "https://agreements.example/sm/");
                break;
            case R.id.rl_about_us:
                intent = new Intent(context, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_us_1:
                // GONE becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE. A section hidden any
                // other way therefore opens on the second tap. The rl_accounts toggle below works
                // the same way.
                if (mAboutUs.getVisibility() == View.GONE) {
                    mAboutUs.setVisibility(View.VISIBLE);
                } else {
                    mAboutUs.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_accounts:
                if (mAccountList.getVisibility() == View.GONE) {
                    mAccountList.setVisibility(View.VISIBLE);
                } else {
                    mAccountList.setVisibility(View.GONE);
                }
                break;
            case R.id.accountlogo:
                // A bound account is required: a missing or empty "account_username" shows a toast
                // instead of opening CancellationActivity.
                String username = SPUtils.getInstance().getString("account_username");
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showShortToastSafe("请先绑定手机号");
                } else {
                    intent = new Intent(context, CancellationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_about:
                startActivity(new Intent(context, AboutNewActivity.class));
                break;
            case R.id.rl_my_task:
                startActivity(new Intent(context, MyPushActivity.class));
                break;
            case R.id.rl_my_push:
                startActivity(new Intent(context, MyTaskActivity.class));
                break;
            case R.id.rl_my_team:
                intent = new Intent(context, TuiGuangActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_my_invite:
                intent = new Intent(context, WeekRankActivity.class);
                startActivity(intent);
                MobUtils.onMobEvent(context, "RANKING_LIST");
                break;
            case R.id.rl_my_follow:
                startActivity(new Intent(context, MyFollowActivity.class));
                break;
            case R.id.rl_my_mrhb:
                Intent intent1 = new Intent(context, DayPacketActivity.class);
                // Started for a result with request code 200, unlike the plain starts around it.
                startActivityForResult(intent1, 200);
                MobUtils.onMobEvent(getContext(), "DAY_PACKET");
                break;
            case R.id.rl_my_mrlt:
                startActivity(new Intent(context, EarlyUpSignActivity.class));
                MobUtils.onMobEvent(getContext(), "EARLY_UP_SIGN");
                break;
            case R.id.rl_wglb:
                startActivity(new Intent(context, ViolationListActivity.class));
                break;
            case R.id.rl_cooperation:
                startActivity(new Intent(context, CooperationActivity.class));
                break;
            case R.id.iv_my_newteach:
                intent = new Intent(context, NewTeachActivity.class);
                intent.putExtra("isTask", false);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Empties a directory recursively. Child directories are emptied before their own delete
     * because File.delete removes a directory only when it is empty. The directory passed in is
     * kept, a null or unlistable directory returns at once, and failed deletes are ignored.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }

    /**
     * If the chat client already has a stored login, ChatActivity opens straight away. Otherwise
     * the client logs in with the stored user id and opens the same screen only on success. Errors
     * and progress are ignored, so a failed login opens nothing and shows nothing.
     */
    private void customerService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setTitleName("客服")
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .build();
            startActivity(intent);
        } else {
            String userid = SPUtils.getInstance().getString("userid");
            ChatClient.getInstance().login(userid, "YOUR_CHAT_PASSWORD", new Callback() {
                @Override
                public void onSuccess() {
                    Intent intent = new IntentBuilder(context)
                            .setTargetClass(ChatActivity.class)
                            .setTitleName("客服")
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .build();
                    startActivity(intent);
                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * 查看实名认证服务协议
     */
    private void gotoRealNameProtocol() {
        WebActivity.start(context, "实名认证服务协议", "https://agreements.example/sm/");
    }

    /**
     * 实名认证
     */
    private void gotoRealName() {
        startActivity(new Intent(context, MainActivity.class));

    }

    /**
     * Shows the withdrawal dialog. Its click callback starts TiXianActivity with request code 100
     * and then dismisses the dialog itself.
     */
    private void tixian() {
        TiXianDialog instance = TiXianDialog.getInstance();
        instance.show(getFragmentManager(), "tixian");
        instance.setClickCallback(() -> {
            startActivityForResult(new Intent(context, TiXianActivity.class), 100);
            instance.dismiss();
        });
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgressDialog();
        if ("getmoneyview".equals(actionType)) {
            MoneyEntity.UserBean userBean = (MoneyEntity.UserBean) data;
            // Appending "" turns the number into text; an int passed straight to setText would be
            // read as a string resource id.
            tvMoney.setText(userBean.getMoney() + "");
            tv_rwmoney.setText(userBean.getRwmoney() + "");
        } else if ("isCanPubTask".equals(actionType)) {
            // true opens the task publishing screen. false shows a dialog whose confirm button
            // leads into gotoRealName.
            boolean canPub = (boolean) data;
            if (canPub) {
                Intent intent = new Intent(context, PushTaskActivityNew.class);
                startActivity(intent);
            } else {
                new RealNameAnotherDialog(context)
                        .setOnConfirmListener(() -> {
                            gotoRealName();
                        }).show();
            }
        } else if ("isRealName".equals(actionType)) {
            boolean isRealName = (boolean) data;
            if (isRealName) {
                new RealNameAlreadyDialog(context)
                        .setInfo(SPUtils.getInstance().getString("realName"), SPUtils.getInstance().getString("idCard"))
                        .show();
            } else {
                gotoRealName();
            }
        } else if ("usermsgnumcount".equals(actionType)) {
            int msgNumber = (int) data;
            // A positive count shows the badge with the number, for example 3 shows "3". Zero or
            // less hides it with GONE.
            if (msgNumber > 0) {
                mMsgCount.setVisibility(View.VISIBLE);
                mMsgCount.setText("" + msgNumber);
            } else {
                mMsgCount.setVisibility(View.GONE);
            }
        } else if ("userinfoapi".equals(actionType)) {
            UserInfo userInfo = (UserInfo) data;
            // A refer of 0 leaves the inviter line unchanged. The value is saved as a string so
            // that initView's comparison with "0" matches; for example, refer 1234 shows
            // "我的上级:1234" and saves "1234".
            if (userInfo.getRefer() != 0) {
                tvShiFuId.setText("我的上级:" + userInfo.getRefer());
            }
            SPUtils.getInstance().put("refer", "" + userInfo.getRefer());
            // createTime and real_task_percent are only cached here; nothing on this screen reads
            // them.
            SPUtils.getInstance().put("createTime", userInfo.getCreatetime());

            SPUtils.getInstance().put("real_task_percent", userInfo.getRealTaskPercent());
        } else if ("realnameistrueapi".equals(actionType)) {
            int isreal = (int) data;
            if (isreal == 0) {
                gotoRealName();
            } else {
                Intent intent = new Intent(context, PushTaskActivityNew.class);
                startActivity(intent);
            }

        }

    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgressDialog();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShortToast(msg);
    }


    /**
     * Builds the invite link from the stored recode. With no stored "taskurl", recode is appended
     * to ConstantValue.COMMENTURLCOPY. Otherwise "?recode=" is added, so taskurl "/task" with
     * recode "ab12" gives "/task?recode=ab12". The link then opens in a share panel with the app
     * icon as thumbnail.
     */
    public void recommend() {
        String recode = SPUtils.getInstance().getString("recode");
        String taskUrl = SPUtils.getInstance().getString("taskurl");
        String url;
        if (TextUtils.isEmpty(taskUrl)) {
            url = ConstantValue.COMMENTURLCOPY + recode;
        } else {
            url = taskUrl + "?recode=" + recode;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle("小白赚钱");//标题
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(getString(R.string.text_yaoqing1));//描述
        ShareAction shareAction = new ShareAction(getActivity());
        shareAction.withMedia(web);
        // Limits the share panel to these four targets.
        shareAction.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(shareListener);
        shareAction.open();

    }

    /**
     * Every share callback is empty, so success, error and cancel all look the same to this
     * screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /*
   退出登录
    */
    private void loginOut() {
        // Asks for confirmation first. Cancel only closes the dialog, while confirm posts
        // "login_out" on RxBus and then closes it. The logout itself is left to whatever receives
        // that event.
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

}
