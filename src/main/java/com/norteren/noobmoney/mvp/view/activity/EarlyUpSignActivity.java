/*
 * Shows the early-rise challenge hub: the user's amount, yesterday's per-person income, the
 * current challenge amount, three leaderboard entries and one action button. What that button does
 * depends on an apply state sent by the server. initData requests "dakatzapi", and onSuccess fills
 * the screen and stores applyType, which the button handler reads on later taps. A sign-in
 * ("dakaapi") answered with code 100 marks the state as signed and requests the summary again. The
 * page also reloads when the challenge page posts "EARLY_UP_CHALLENGE_SUCCESS" on RxBus.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.entity.v2.EarlyUpSign;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.widget.DakaFailedDialog;
import com.norteren.noobmoney.widget.DakaSuccessDialog;
import com.norteren.noobmoney.widget.NotTimeToSignDialog;
import com.norteren.noobmoney.widget.SleepTimeDialog;

import butterknife.BindView;
import butterknife.OnClick;

//早起签到活动页
public class EarlyUpSignActivity extends BaseActivity implements IView {

    public static final String TAG = "EarlyUpSignActivity";
    /**
     * Avatars are cropped to a circle. The default avatar is used while loading, on a load error
     * and when the url is null.
     */
    private RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.ic_user_default)
            .error(R.drawable.ic_user_default)
            .fallback(R.drawable.ic_user_default);

    @BindView(R.id.tv_my_money)
    protected TextView mMyMoney;
    @BindView(R.id.tv_last_day)
    protected TextView mLastDayIncome;
    @BindView(R.id.tv_money)
    protected TextView mMoney;
    @BindView(R.id.btn_challenge)
    protected Button mChallenge;
    @BindView(R.id.tv_top_1_id)
    protected TextView mTop1ID;
    @BindView(R.id.tv_top_1_money)
    protected TextView mTop1Money;
    @BindView(R.id.iv_image_top_1)
    protected ImageView mTop1Image;

    @BindView(R.id.tv_top_2_id)
    protected TextView mTop2ID;
    @BindView(R.id.tv_top_2_money)
    protected TextView mTop2Money;
    @BindView(R.id.iv_image_top_2)
    protected ImageView mTop2Image;

    @BindView(R.id.tv_top_3_id)
    protected TextView mTop3ID;
    @BindView(R.id.tv_top_3_money)
    protected TextView mTop3Money;
    @BindView(R.id.iv_image_top_3)
    protected ImageView mTop3Image;

    private TaskPresenter mPresenter;

    /**
     * These values must match the numbers returned by getApplytype, because onSuccess stores that
     * number straight into applyType.
     */
    public static final int APPLY_TYPE_SLEEP_TIME = 0; // 未到签到时间
    public static final int APPLY_TYPE_CAN_SIGN = 1; // 已报名立即打卡
    public static final int APPLY_TYPE_SIGNED_ALREADY = 2; // 今天已经打卡
    public static final int APPLY_TYPE_NOT_JOINED = 3; // 立即参加
    public static final int APPLY_TYPE_CAN_APPLY = 4; // 报名下次参加
    public static final int APPLY_TYPE_APPLIED = 5; // 已报名下次打卡
    public static final int APPLY_TYPE_SIGN_FAILED = 6; // 今日打卡失败
    /**
     * The state starts as sleep time, so tapping the button before the first reply shows the
     * sleep-time dialog.
     */
    private int applyType = APPLY_TYPE_SLEEP_TIME; // 当前活动状态

    @Override
    protected int layoutResID() {
        return R.layout.activity_early_up_sign;
    }

    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(this);
        showProgress();
        // Progress is dismissed in onSuccess or onFailed, whichever the presenter calls.
        mPresenter.dakatzapi("dakatzapi");
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        super.receiveEvent(rxEvent);
        if ("EARLY_UP_CHALLENGE_SUCCESS".equals(rxEvent.busName)) { // 挑战报名成功，刷新数据
            // The reload is skipped if the presenter has not been created yet.
            if (mPresenter != null) {
                mPresenter.dakatzapi("dakatzapi");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_my_challenge, R.id.iv_recent_challenge, R.id.tv_challenge_rules,
            R.id.btn_challenge, R.id.cl_game_hall, R.id.cl_invite_friends})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.iv_my_challenge: // 我的挑战
                startActivity(new Intent(this, MyChallengeActivity.class));
                break;
            case R.id.iv_recent_challenge: // 近期挑战
                startActivity(new Intent(this, RecentChallengeActivity.class));
                break;
            case R.id.cl_game_hall: // 游戏大厅
                startActivity(new Intent(this, TastListActivity.class));
                break;
            case R.id.cl_invite_friends: // 邀请好友
                startActivity(new Intent(this, EarlyUpInviteActivity.class));
                break;
            case R.id.btn_challenge:
                // applyType, last set by onSuccess, chooses the action. Only state 1 sends a
                // sign-in request.
                if (applyType == APPLY_TYPE_SLEEP_TIME) {
                    new SleepTimeDialog(EarlyUpSignActivity.this).show();
                } else if (applyType == APPLY_TYPE_CAN_SIGN) {
                    mPresenter.dakaapi("dakaapi");
                } else if (applyType == APPLY_TYPE_SIGNED_ALREADY) {
                    Toast.makeText(context, "您已经打过卡了！", Toast.LENGTH_SHORT).show();
                } else if (applyType == APPLY_TYPE_NOT_JOINED || applyType == APPLY_TYPE_CAN_APPLY) {
                    // 立即参与、报名下次参加这两个状态跳转都一样
                    startActivity(new Intent(this, EarlyUpChallengeActivity.class));
                } else if (applyType == APPLY_TYPE_APPLIED) {
                    // State 5 means the user has applied but the sign-in time has not come, so
                    // only a dialog is shown.
                    new NotTimeToSignDialog(EarlyUpSignActivity.this).show();
                } else if (applyType == APPLY_TYPE_SIGN_FAILED) { // 打卡失败
                    DakaFailedDialog dialog = new DakaFailedDialog(EarlyUpSignActivity.this);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else {
                    // Any value outside 0–6 shows its number in a toast.
                    Toast.makeText(context, "无法处理的applyType: " + applyType, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_challenge_rules: //挑战规则
                startActivity(new Intent(this, EarlyUpSignRuleActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        if ("dakatzapi".equals(actionType)) {
            // The cast assumes the presenter sends an EarlyUpSign for this action.
            EarlyUpSign earlyUpSign = (EarlyUpSign) data;
            mMyMoney.setText(earlyUpSign.getPaymoney() + " 元");
            mLastDayIncome.setText("昨日收益" + earlyUpSign.getZrmoney() + "元/人");
            mMoney.setText(earlyUpSign.getTzmoney());

            // TOP1
            mTop1ID.setText("ID: " + earlyUpSign.getLszj().getU_id());
            mTop1Money.setText("盈利" + earlyUpSign.getLszj().getMoney() + "元");
            Glide.with(EarlyUpSignActivity.this)
                    .load(earlyUpSign.getLszj().getAvatarurl())
                    .apply(mRequestOptions)
                    .into(mTop1Image);

            // TOP2
            mTop2ID.setText("ID：" + earlyUpSign.getJczj().getU_id());
            mTop2Money.setText("坚持" + earlyUpSign.getJczj().getDaynumber() + "天");
            Glide.with(EarlyUpSignActivity.this)
                    .load(earlyUpSign.getJczj().getAvatarurl())
                    .apply(mRequestOptions)
                    .into(mTop2Image);

            // TOP3
            mTop3ID.setText("ID：" + earlyUpSign.getBqzj().getU_id());
            mTop3Money.setText("盈利" + earlyUpSign.getBqzj().getMoneysy() + "元");
            Glide.with(EarlyUpSignActivity.this)
                    .load(earlyUpSign.getBqzj().getAvatarurl())
                    .apply(mRequestOptions)
                    .into(mTop3Image);

            // apply state: 0-sleep; 1-已报名立即打卡; 2-今天已经打卡; 3-立即参加; 4-报名下次参加; 5-已报名下次打卡; 6-今日打卡失败
            applyType = earlyUpSign.getApplytype();
            switch (applyType) {
                case APPLY_TYPE_CAN_SIGN: // 已报名，立即打卡
                case APPLY_TYPE_APPLIED:  // 已报名，下次打卡
                case APPLY_TYPE_SIGN_FAILED: // 今日打卡失败
                    mChallenge.setText("打卡");
                    break;
                case APPLY_TYPE_CAN_APPLY: // 报名下次参加
                case APPLY_TYPE_NOT_JOINED: // 立即参与
                    mChallenge.setText("参加挑战");
                    break;
                case APPLY_TYPE_SIGNED_ALREADY:  // 今日已签到
                    mChallenge.setText("已打卡");
                    mChallenge.setEnabled(false);
                    break;
                default: // 没处理的类型
                    break;
            }
        } else if ("dakaapi".equals(actionType)) {
            // A null reply is treated as a network error.
            if (data == null) {
                Toast.makeText(this, "网络错误，请稍候重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            BaseResponse baseResponse = (BaseResponse) data;
            if (baseResponse.getCode() == 100) {
                // The state is set before the refresh returns, so a tap in the meantime shows the
                // already-signed toast.
                applyType = APPLY_TYPE_SIGNED_ALREADY;
                mPresenter.dakatzapi("dakatzapi");
                DakaSuccessDialog successDialog = new DakaSuccessDialog(EarlyUpSignActivity.this);
                successDialog.setCanceledOnTouchOutside(true);
                successDialog.setCancelable(true);
                successDialog.show();
            } else {
                // Any code other than 100 shows the failure dialog.
                DakaFailedDialog failedDialog = new DakaFailedDialog(EarlyUpSignActivity.this);
                failedDialog.setCancelable(true);
                failedDialog.setCanceledOnTouchOutside(true);
                failedDialog.show();
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        // An empty or null message dismisses progress without showing a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(EarlyUpSignActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes this activity from RxBus, which it joined because isRegistRxBus returns
        // true.
        RxBus.getInstance().unSubscribe(this);
    }
}
