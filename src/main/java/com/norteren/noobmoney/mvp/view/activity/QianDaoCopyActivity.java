/*
 * Daily check-in screen. It loads the user's money balance through UserPresenter, uses a stored
 * day value to decide whether the check-in controls are enabled, and sends a check-in request when
 * an enabled control is tapped. Both requests report back through the same IView callbacks, so
 * onSuccess and onFailed tell them apart by the action type strings passed to the presenter. After
 * a successful check-in the balance is reloaded and ComUtils.getDay() is saved as "day", so
 * reopening the screen while getDay() still returns that value shows the checked-in state. The
 * invite entry shares a link built from saved preferences through the Umeng share panel.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import butterknife.BindView;
import butterknife.OnClick;

public class QianDaoCopyActivity extends BaseActivity implements IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    TextView tvMoney;
    TextView tvCheck;
    LinearLayout llCheckIn;
    TextView tvCheckIn;
    ImageView ivCheck;
    TextView tvYaoQing;
    TextView tvPush;

    private UserPresenter userPresenter;

    /**
     * Read from preferences in initData and sent with both presenter requests, so it must be set
     * before refreshData or checkIn run.
     */
    private String userid;
    /**
     * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
     */
    private long Toal = 1000 * 60 * 60;

    @Override
    protected int layoutResID() {
        return R.layout.activity_qiandao;
    }

    @Override
    protected void initData() {
        tvTitle.setText("每日签到");
        userPresenter = new UserPresenter(this);
        // This must come before refreshData, which sends userid immediately.
        userid = SPUtils.getInstance().getString("userid");

        refreshData();


        long currentTime = System.currentTimeMillis();
        long checkinTime = SPUtils.getInstance().getLong("checkin_time", 0L);
        // The fallback day is returned when nothing was saved yet, so a first-time user gets
        // enabled controls unless getDay() returns that same string.
        String day = SPUtils.getInstance().getString("day", "2019-03-11");
        // A match means the saved check-in day is the current one, so the controls start disabled.
        // Any other value enables them.
        if (ComUtils.getDay().equals(day)) {

            changeState(false);
        } else {

            changeState(true);
        }

        // These two entries are marked selected and stay that way; only the check-in controls
        // switch state in changeState.
        tvYaoQing.setSelected(true);
        tvPush.setSelected(true);

    }


    /**
     * Shows progress and asks for the balance; the reply arrives in onSuccess under
     * "getmoneyview", which dismisses the progress.
     */
    private void refreshData() {
        showProgress();
        userPresenter.moneyView(userid, "getmoneyview");

    }

    /**
     * The reply comes back as "checkIn" in onSuccess, or in onFailed, and either one dismisses the
     * progress shown here.
     */
    private void checkIn() {
        showProgress();
        userPresenter.checkin(userid, "checkIn");

    }

    @OnClick({R.id.iv_back, R.id.ll_check_in, R.id.tv_check_in, R.id.tv_yao_qing, R.id.tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_check_in:
                // The selected flag set by changeState also works as the enabled flag, so taps
                // after a check-in do nothing.
                if (llCheckIn.isSelected()) {
                    checkIn();
                }
                break;
            case R.id.tv_check_in:
                if (tvCheck.isSelected()) {
                    checkIn();
                }
                break;
            case R.id.tv_push:
                startActivity(new Intent(this, PushTaskActivity.class));
                break;
            case R.id.tv_yao_qing:
                recommend();
                break;
        }
    }

    /**
     * Builds the invite URL from preferences. With taskurl "T" and recode "R" the link is
     * "T?recode=R". With no taskurl, "R" is appended directly to ConstantValue.COMMENTURLCOPY.
     */
    public void recommend() {
        String recode = SPUtils.getInstance().getString("recode");
        String taskUrl = SPUtils.getInstance().getString("taskurl");
        String shareUrl;
        if (!TextUtils.isEmpty(taskUrl)) {
            shareUrl = taskUrl + "?recode=" + recode;
        } else {
            shareUrl = ConstantValue.COMMENTURLCOPY + recode;
        }
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle("小白赚钱");
        umWeb.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        umWeb.setDescription(getString(R.string.text_yaoqing1));

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(umWeb);
        // Limits the share panel to QZone, QQ, WeChat and WeChat Moments.
        shareAction.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.open();
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();



        if ("getmoneyview".equals(actionType)) {
            // The cast expects the presenter to deliver a MoneyEntity.UserBean for this action
            // type.
            MoneyEntity.UserBean moneyEntity = (MoneyEntity.UserBean) data;
            tvMoney.setText(moneyEntity.getMoney() + "");
        }

        if ("checkIn".equals(actionType)) {


            ToastUtils.showShortToastSafe(msg+"");

            // Reloads the balance so it reflects the check-in. This shows progress again, and the
            // next onSuccess dismisses it.
            refreshData();

            long currentTime = System.currentTimeMillis();

            SPUtils.getInstance().put("checkin_time", currentTime);
            // The saved day is what initData compares on the next launch to keep the controls
            // disabled.
            SPUtils.getInstance().put("day", ComUtils.getDay());

            changeState(false);

        }
    }

    /**
     * Starts a countdown of totalTime milliseconds that ticks every 1000 ms. Both callbacks are
     * empty.
     */
    private void daojishi(long totalTime) {
        CountDownTimer timer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    /**
     * Passing true selects llCheckIn and tvCheckIn, shows the check icon and sets the
     * call-to-action texts. Passing false reverses all of that. onViewClicked reads these selected
     * flags to decide whether a tap sends a request.
     */
    private void changeState(boolean isAbleQianda) {
        if (isAbleQianda) {
            llCheckIn.setSelected(true);
            ivCheck.setVisibility(View.VISIBLE);
            tvCheck.setText("签到");
            tvCheckIn.setSelected(true);
            tvCheckIn.setText("去签到");

        } else {
            llCheckIn.setSelected(false);
            ivCheck.setVisibility(View.GONE);
            tvCheck.setText("已签到");

            tvCheckIn.setSelected(false);
            tvCheckIn.setText("已签到");
        }

    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);

        // A failure with code "200" still saves the day and disables the controls. Unlike the
        // success path, it does not store checkin_time or reload the balance.
        if ("200".equals(code)) {
            SPUtils.getInstance().put("day", ComUtils.getDay());

            changeState(false);
        }
    }


}
