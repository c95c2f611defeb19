/*
 * Runs the new-user task screen. Each NewerTaskView card reports a task flag and a button status,
 * and a tap is routed by that status to navigation, reward claiming or WeChat/Alipay binding.
 * Presenter and network results come back to onSuccess or onFailed, keyed by a string tag. The
 * task-list result refreshes six cards and restarts a countdown that ends seven days after the
 * stored registration time. A WECHAT_BIND bus event starts a two-step WeChat OAuth lookup, and the
 * openid and nickname it returns are sent to the bind call.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.UserInfoEntity;
import com.norteren.noobmoney.entity.WeixinInfo;
import com.norteren.noobmoney.entity.WeixinToken;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.entity.v2.NewUserTask;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.WXLoginOrBind;
import com.norteren.noobmoney.widget.NewerTaskView;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;

public class NewTaskActivity extends BaseActivity implements IView {

    NewerTaskView newerTaskSecondView;
    NewerTaskView newerTaskWithdrawView;
    NewerTaskView completedCashRewardView;
    NewerTaskView wechatWithdrawTaskView;
    NewerTaskView alipayWithdrawTaskView;
    NewerTaskView shareTaskView;
    NewerTaskView shareSignTaskView;
    NewerTaskView taskSevenShareView;
    NewerTaskView taskFifteenCashRewardView;
    NewerTaskView taskSevenShareWithdrawView;
    NewerTaskView taskFifteenShareWithdrawView;

    NewerTaskView shareSignWithdrawView;
    NewerTaskView shareXinTaskView;
    NewerTaskView withdraw98TaskView;
    NewerTaskView shareCardTaskView;

    LinearLayout mContainer;
    LinearLayout mMoney;
    TextView tvNewTaskLimitTime; // 新手任务限时时间

    /**
     * Not read anywhere in the shown code.
     */
    public static final int NEW_USER_ID=440000;

    private String userid;
    private UserPresenter userPresenter;
    private TaskPresenter mPresenter;

    /**
     * Real-name state from the realnameistrueapi result. It stays 0 until that response arrives,
     * so a withdrawal claim tapped earlier shows the verification prompt.
     */
    private int type = 0;
    private int falgs = 0;
    TextView tv_Title;
    // 倒计时
    private CountDownTimer countDownTimer;

    /**
     * Shared by every direct NewerTaskView child of both containers. Status 0 means not done, 1
     * claimable, 2 claimed and 3 missing a binding. Status 4 is set only by setExpiredStatus and
     * has no case here, so an expired card's tap does nothing.
     */
    private NewerTaskView.OnButtonClickListener mListener = new NewerTaskView.OnButtonClickListener() {
        @Override
        public void onButtonClick(int flags, int status) {
            switch (status) {
                case 0:
                    dealNotFinishedTask(flags);
                    break;
                case 1: // 领取 前置条件为完成
                    // Withdrawal rewards (11 for Alipay, 10 for WeChat) are not claimed directly.
                    // getData first checks real-name state and the bound account, and only then
                    // calls lingqu.
                    if (flags == 11) {
                        getData(flags);
                    } else if (flags == 10) {
                        getData(flags);
                    } else {
                        // Remembers the last flag sent to lingqu on this path, for onFailed to
                        // inspect.
                        falgs = flags;
                        lingqu(String.valueOf(flags));
                    }
                    break;
                case 2: // 已领取
                    break;
                case 3: // 去绑定 前置条件未完成
                    if (flags == 10) {
                        WXLoginOrBind.setWxdl(false);
                        // Starts WeChat authorization through the API registered in initData. The
                        // result is handled in receiveEvent as a WECHAT_BIND event, where the
                        // userinfo scope lets the later lookup return a nickname.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_noobmoney";
                        MyApplication.getInstance().getWxApi().sendReq(req);
                    } else if (flags == 11) {
                        startActivity(new Intent(context, MyInfoActivityUpdate.class));
                    }
                    break;
            }
        }
    };


    @Override
    protected void initData() {
        userPresenter = new UserPresenter(this);
        mPresenter = new TaskPresenter(this);
        tv_Title.setText("新手任务");
        userid = SPUtils.getInstance().getString("userid");

        try {
             Long.parseLong(SPUtils.getInstance().getString("userid"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only direct children of mContainer and mMoney get the listener. A card nested inside
        // another layout would not respond to taps.
        for(int i = 0; i < mContainer.getChildCount(); i++){
            View childAt = mContainer.getChildAt(i);
            if(childAt instanceof NewerTaskView){
                NewerTaskView newerTaskView = (NewerTaskView)childAt;
                newerTaskView.setOnButtonClickListener(mListener);
            }
        }

        for(int i = 0; i < mMoney.getChildCount(); i++){
            View childAt = mMoney.getChildAt(i);
            if(childAt instanceof NewerTaskView){
                NewerTaskView newerTaskView = (NewerTaskView)childAt;
                newerTaskView.setOnButtonClickListener(mListener);
            }
        }

        // The WeChat API object must be created and registered here, before the listener's
        // status-3 branch sends an auth request through it.
        MyApplication.getInstance().setWxApi(WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true));
        MyApplication.getInstance().getWxApi().registerApp("YOUR_WECHAT_APP_ID");
// 实名认证
        userPresenter.realnameistrueapi("", "realnameistrueapi");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the task list every time the screen returns to the foreground, for example after
        // binding an account or verifying identity in another activity.
        newTaskList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer no longer writes to tvNewTaskLimitTime once the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void newTaskList() {
        showProgress();
        userPresenter.newUserTaskListApi("new_task_list");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_task;
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    public Boolean isfits() {
        return true;
    }


    @OnClick({R.id.iv_qqqun, R.id.iv_video, R.id.tv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;

            case R.id.iv_video:
                Intent intent = new Intent(context, NewTeachActivity.class);
                intent.putExtra("isTask", false);
                startActivity(intent);
                break;
            case R.id.iv_qqqun:
                showProgress();
                userPresenter.getQQGroup("qqgroup");
                break;
        }
    }

    private void dealNotFinishedTask(int flags) {
        Intent intent = null;
        // Maps an unfinished task's flag to where it can be done. 1 and 12 open sharing, 2–4 open
        // the task list, 5–7 open the game center, 8 opens withdrawal, 9 opens early sign-in, and
        // 10 and 11 just close this screen. Any other flag does nothing.
        switch (flags) {
            case 1:
                recommend();
                break;
            case 2:
                startActivity(new Intent(this, TastListActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, TastListActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, TastListActivity.class));
                break;
            case 5:
                startActivity(new Intent(this, GameCenterActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, GameCenterActivity.class));
                break;
            case 7:
                startActivity(new Intent(this, GameCenterActivity.class));
                break;
            case 8:
                intent = new Intent(this, TiXianCenterActivityUpdate.class);
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(this, EarlyUpSignActivity.class);
                startActivity(intent);
                break;
            case 10:
                finish();
                break;
            case 11:
                finish();
                break;
            case 12:
                recommend();
                break;

        }
    }

    /**
     * 分享
     */
    public void recommend() {

        String recommend = SPUtils.getInstance().getString("recode");
        String taskurl = SPUtils.getInstance().getString("taskurl");
        String fnaleurl;

        // Uses the stored task URL when present, otherwise the default base. For example, taskurl
        // "u" with recode "abc" gives "u?recode=abc". With an empty taskurl the recode is appended
        // straight to ConstantValue.COMMENTURLCOPY.
        if (!TextUtils.isEmpty(taskurl)) {
            fnaleurl = taskurl + "?recode=" + recommend;
        } else {
            fnaleurl = ConstantValue.COMMENTURLCOPY + recommend;
        }

        UMWeb umWeb = new UMWeb(fnaleurl);
        umWeb.setTitle("小白赚钱");
        umWeb.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        umWeb.setDescription(getString(R.string.text_yaoqing1));
        // Opens a share panel limited to four platforms. Results arrive in shareListener.
        new ShareAction(this).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    private void lingqu(String id) {
        // Rapid repeat taps are rejected with a toast, so a reward cannot be requested twice in
        // quick succession.
        if (AppUtils.isFastClick()) {
            ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
            return;
        }
        showProgress();
        userPresenter.newusertaskreceive(id, "new_task_receive");

    }

    @Override
    public void onSuccess(String code, String msg, Object o, String tag) {

        dismissProgress();
        // Only these six cards are refreshed from the list. Cards not updated here keep whatever
        // status they already showed.
        if ("new_task_list".equals(tag)) {
            NewUserTask newUserTask = (NewUserTask) o;
            completedCashRewardView.setButtonStatus(newUserTask.getComplete());
            completedCashRewardView.setmMoney(newUserTask.getCompletemoney());

            newerTaskWithdrawView.setButtonStatus(newUserTask.getTixiancount());
            newerTaskWithdrawView.setmMoney(newUserTask.getTixiancountmoney());

            newerTaskSecondView.setButtonStatus(newUserTask.getComplete2());
            newerTaskSecondView.setmMoney(newUserTask.getComplete2money());

            // 微信提现红包
            wechatWithdrawTaskView.setButtonStatus(newUserTask.getWeixintx());
            // 微信提现红包 奖励金额
            wechatWithdrawTaskView.setmMoney(newUserTask.getWeixintxmoney());

            // 支付宝提现红包
            alipayWithdrawTaskView.setButtonStatus(newUserTask.getAlipaytx());
            // 支付宝提现红包 奖励金额
            alipayWithdrawTaskView.setmMoney(newUserTask.getAlipaytxmoney());

            // 分享任务
            shareTaskView.setButtonStatus(newUserTask.getShare());
            // 分享任务 奖励金额
            shareTaskView.setmMoney(newUserTask.getSharemoney());

            // Runs on every list refresh, so the timer restarts from the stored registration time
            // each time.
            updateCountDownTimer(); // 更新倒计时
        }
        if ("idcard_renzheng".equals(tag)) {
            ToastUtils.showLongToast(msg);
        }
        if ("sharesuccessfulapi".equals(tag)) {
            newTaskList();
        }
        if ("realnameistrueapi".equals(tag)) {
            // Assumes the realnameistrueapi payload is an Integer. Any non-zero value lets getData
            // go on to the user-info check.
            type = (Integer) o;
        }
        if ("bindwx".equals(tag)) {
            ToastUtils.showShortToastSafe(msg);
            // todo 重新请求一下界面， 应该做成Event事件通知。
            newTaskList();
        }

        // After a claim, the list is reloaded so the card moves to its new status.
        if ("new_task_receive".equals(tag)) {
            ToastUtils.showShortToastSafe(((BaseResponse) o).getRinfo());
            // todo 重新请求一下界面， 应该做成Event事件通知。
            newTaskList();
        }

        if ("qqgroup".equals(tag)) {
            String ss = (String) o;
            // An empty group string from the server shows a failure toast instead of launching QQ.
            if (!TextUtils.isEmpty(ss)) {
                ComUtils.startQQ(context, 3, ss);
            } else {
                ToastUtils.showShortToast("获取QQ群信息失败！");
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Handles failures for every tag. The progress dialog is dismissed and the server message
        // shown.
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
        if (falgs == 10 || falgs == 11) {
            gotoTiXian(msg, 3);
        }

    }

    //分享的回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {//分享开始的回调
            // Reports the share as soon as the panel starts sharing, not on onResult. The
            // sharesuccessfulapi success then reloads the task list.
            mPresenter.sharesuccessfulapi("sharesuccessfulapi");
            ToastUtils.showShortToastSafe("开始了");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToastSafe("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToastSafe("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToastSafe("取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 201 with RESULT_OK triggers a list reload. The share SDK call above
        // receives every result first.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            newTaskList();
        }
    }


    private void getData(final int flags) {
        // Without real-name verification, the dialog's confirm button (mode 1) opens
        // InformationActivity instead of fetching user info.
        if (type == 0) {
            gotoTiXian("未实名认证，是否去实名认证", 1);
        } else {
            RetrofitHelper.getInstance().getUserInfo(userid).enqueue(new retrofit2.Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                    if (response != null) {
                        UserInfoEntity userInfoEntity = response.body();
                        if (userInfoEntity != null) {
                            // Only code "100" with a non-null user continues. Any other code, or a
                            // null body or user, ends silently with no toast.
                            if ("100".equals(userInfoEntity.getCode())) {
                                UserInfoEntity.UserBean userBean = userInfoEntity.getUser();
                                if (userBean != null) {
                                    if (flags == 11) {
                                        String zhifubaoId = userBean.getAlipayaccount();
                                        // A null or empty Alipay account means unbound, and mode 0
                                        // sends the user to the withdrawal center.
                                        if (zhifubaoId == null || zhifubaoId.length() == 0) {
                                            gotoTiXian("未绑定支付宝，是否去绑定", 0);
                                        } else {
                                            lingqu(String.valueOf(flags));
                                        }
                                    } else if (flags == 10) {
                                        openidtype = userBean.getOpenidtype();
                                        // openidtype 0 means WeChat is not bound. The value is
                                        // also kept in the field below.
                                        if (openidtype == 0) {
                                            gotoTiXian("未绑定微信，是否去绑定", 0);
                                        } else {
                                            lingqu(String.valueOf(flags));
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                    ToastUtils.showShortToastSafe(t.getMessage());
                }
            });
        }
    }

    /**
     * 去提现
     */
    private void gotoTiXian(String content, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示框");
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Mode 0 opens the withdrawal center, 1 opens identity info and 3 closes this
                // screen. Any other mode only dismisses the dialog.
                if (type == 0) {
                    startActivity(new Intent(NewTaskActivity.this, TiXianCenterActivityUpdate.class));
                } else if (type == 1) {
                    startActivity(new Intent(NewTaskActivity.this, InformationActivity.class));
                } else if (type == 3) {
                    finish();
                }
            }
        });
        // Cancel closes the whole activity, not just the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NewTaskActivity.this.finish();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Returning true consumes every key, including Back, so the dialog can only be closed by
        // its buttons or by tapping outside it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    /**
     * Set only in getData from the fetched user's openidtype.
     */
    int openidtype = 0;

    @Override
    protected void receiveEvent(RxEvent event) {
        // event.msg carries the WeChat authorization code. It is first exchanged for an access
        // token and openid, which then fetch the user's profile.
        if ("WECHAT_BIND".equals(event.busName)) {
            String code = event.msg;
            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                    "YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                }

                @Override
                public void onResponse(String response) {
                    // Parses the token response. Its access_token and openid build the second,
                    // userinfo request.
                    WeixinToken weixinToken = new Gson().fromJson(response, WeixinToken.class);
                    OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo?access_token="
                            + weixinToken.getAccess_token() + "&openid=" + weixinToken.getOpenid()).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                        }

                        @Override
                        public void onResponse(String response) {
                            WeixinInfo weixinInfo = new Gson().fromJson(response, WeixinInfo.class);
                            // The openid and nickname from the profile are what get bound to the
                            // account.
                            bindWX(weixinInfo.getOpenid(), weixinInfo.getNickname());
                        }
                    });
                }
            });
        }
    }


    private void bindWX(String encodeWxStr, String wxnick) {
        showProgress();
        TreeMap<String, String> mapWX = new TreeMap<>();
        mapWX.put("openid", encodeWxStr);
        mapWX.put("wxnick", wxnick);
        SignUtil.generateSignature(mapWX, "YOUR_WECHAT_APP_ID");
        // Sends openid and nickname with the bindwx tag. Success shows the message and reloads the
        // list.
        userPresenter.bindWxnewtx(encodeWxStr, wxnick, "", "", "bindwx");
    }


    private void updateCountDownTimer() {
        // 获取用户注册时间并计算过期时间
        long createTime = SPUtils.getInstance().getLong("createTime");
        // createTime is read in seconds and converted to milliseconds, then 604,800,000 ms (seven
        // days) is added. A createTime of 0, when nothing is stored, yields a deadline long past,
        // so the screen shows expired.
        long expirationTime = createTime * 1000 + 7 * 24 * 60 * 60 * 1000; // 七天过期

        long currentTime = System.currentTimeMillis();
        long remainingMillis = expirationTime - currentTime;

        // A positive remainder starts the timer. Zero or negative marks the cards expired
        // immediately.
        if (remainingMillis > 0) {
            // 还有剩余时间，启动倒计时
            startCountDownTimer(remainingMillis);
        } else {
            // 已经过期
            tvNewTaskLimitTime.setText("0天0小时0分");
            setExpiredStatus();
        }
    }

    private void startCountDownTimer(long millisUntilFinished) {
        // 列表每次刷新都会重新启动倒计时，先停掉旧的
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second, and each tick recomputes the label from the remaining
        // milliseconds.
        countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 90,061,000 ms left gives 1 day (86,400,000), 1 hour from the
                // 3,661,000 leftover, and 1 minute from the 61,000 left after whole hours. With
                // 30,000 ms left, minutes is 0 but the remainder is positive, so the label reads
                // 0天0小时1分.
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hours = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long remainder = millisUntilFinished % (60 * 60 * 1000);
                long minutes = remainder / (60 * 1000);

                // 不足一分钟时按一分钟显示
                String timeString = days + "天" + hours + "小时" + (remainder > 0 && minutes == 0 ? 1 : minutes) + "分";
                tvNewTaskLimitTime.setText(timeString);
            }

            @Override
            public void onFinish() {
                tvNewTaskLimitTime.setText("0天0小时0分");
                setExpiredStatus();
            }
        }.start();
    }

    private void setExpiredStatus() {
        // 将尚未领取的任务卡片标记为已过期
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View childAt = mContainer.getChildAt(i);
            if (childAt instanceof NewerTaskView) {
                NewerTaskView newerTaskView = (NewerTaskView) childAt;
                // Cards already claimed (status 2) or already expired are left as they are. Every
                // other known status becomes 4 with the expired label.
                if (newerTaskView.getButtonStatus() == 0  || newerTaskView.getButtonStatus() == 1 || newerTaskView.getButtonStatus() == 3) {
                    newerTaskView.setButtonStatus(4);
                    newerTaskView.setButtonText("已过期");
                }
            }
        }

        for (int i = 0; i < mMoney.getChildCount(); i++) {
            View childAt = mMoney.getChildAt(i);
            if (childAt instanceof NewerTaskView) {
                NewerTaskView newerTaskView = (NewerTaskView) childAt;
                if (newerTaskView.getButtonStatus() == 0 || newerTaskView.getButtonStatus() == 1 || newerTaskView.getButtonStatus() == 3) {
                    newerTaskView.setButtonStatus(4);
                    newerTaskView.setButtonText("已过期");
                }
            }
        }
    }



}
