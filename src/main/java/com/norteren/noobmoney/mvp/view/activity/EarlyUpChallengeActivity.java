/*
 * Lets the user pay a fixed entry fee for the early-rise challenge with one of four payment
 * options, then reports success. startChallenge checks the rules checkbox and the chosen option,
 * stores payType and asks TaskPresenter to place the order. The reply comes back through onSuccess
 * with actionType "dakaaddapi", which branches on the stored payType. The two balance options show
 * a success dialog at once. WeChat hands the returned order to the WeChat SDK and learns the
 * outcome later from a "weixin" RxBus event in receiveEvent. Alipay runs the SDK pay call in an Rx
 * chain. Each success posts "EARLY_UP_CHALLENGE_SUCCESS" so that listening pages can reload.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.WXEntity;
import com.norteren.noobmoney.entity.ZFBEntity;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.RxSchedulerMapper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.ChallengeSuccessDialog;
import com.norteren.noobmoney.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

//提前起挑战活动页
public class EarlyUpChallengeActivity extends BaseActivity implements IView {

    @BindView(R.id.rg_pay_types)
    protected RadioGroup mPayType;
    @BindView(R.id.checkBox)
    protected CheckBox mCheckBox;
    @BindView(R.id.btn_challenge)
    protected Button mChallenge;
    @BindView(R.id.tv_money)
    protected TextView mMoney;
    private IWXAPI iwxapi;//微信支付
    /**
     * Created with this activity as its IView, so every presenter reply arrives in onSuccess or
     * onFailed.
     */
    private TaskPresenter mTaskPresenter;
    private String userId;
    private String money; // 报名费用
    /**
     * 1 and 2 are the two balance accounts, 3 is WeChat and 4 is Alipay. It is set in
     * startChallenge before the request goes out and read back in onSuccess to decide how the
     * reply is handled.
     */
    private int payType;  //支付方式

    @Override
    protected int layoutResID() {
        return R.layout.activity_early_up_challenge;
    }

    @Override
    protected void initData() {
        mTaskPresenter = new TaskPresenter(this);
        // Read from shared preferences under the key "userid".
        userId = SPUtils.getInstance().getString("userid");
        // The API object is created and registered with the same app id before anything else uses
        // it, because startChallenge calls isWXAppInstalled on it and onSuccess calls sendReq on
        // it.
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    /**
     * A single handler serves three views and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.btn_challenge, R.id.tv_challenge_rules})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_challenge:
                startChallenge();
                break;
            case R.id.tv_challenge_rules: //挑战规则
                startActivity(new Intent(this, EarlyUpSignRuleActivity.class));
                break;
            default:
                break;
        }
    }

    //点击挑战按钮
    private void startChallenge() {
        // Agreement is checked before the payment choice, so a user missing both sees only the
        // rules toast and no request is sent.
        if (!mCheckBox.isChecked()) {
            ToastUtils.showShortToast("请先阅读并同意《挑战规则》");
            return;
        }
        // -1 is what RadioGroup returns when no button is checked.
        if (mPayType.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShortToast("请选择支付方式");
            return;
        }
        // The fee is the fixed string "2" and goes unchanged to whichever presenter call follows.
        money = "2";  // 报名费用
        switch (mPayType.getCheckedRadioButtonId()) {
            // Only the balance options show progress. The number passed to dakaaddapi matches the
            // payType kept for the reply.
            case R.id.rb_task_money: //余额支付
                showProgress();
                payType = 1;
                mTaskPresenter.dakaaddapi(1, money, "dakaaddapi");
                break;
            case R.id.rb_publish_money: //余额支付
                showProgress();
                payType = 2;
                mTaskPresenter.dakaaddapi(2, money, "dakaaddapi");
                break;
            case R.id.cb_wechat: //微信支付
                // The install check runs before payType is set, so a failed check leaves the
                // previous payType in place.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showShortToast("没有安装微信客户端");
                    return;
                }
                payType = 3;
                mTaskPresenter.dakaaddapiWx(3, money, "dakaaddapi");
                break;
            case R.id.cb_alipay: // 支付宝支付
                payType = 4;
                mTaskPresenter.dakaaddapiZfb(4, money, "dakaaddapi");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Progress is dismissed on every reply, including WeChat and Alipay replies, for which
        // none was shown.
        dismissProgress();
        if ("dakaaddapi".equals(actionType)) {
            // The branch follows the payType stored at click time; if the user taps again with
            // another method before the first reply, an earlier reply of another kind is ignored.
            switch (payType) {
                case 1: // 余额支付成功
                case 2: // 发布中账户支付成功
                    // The dialog appears only for a BaseResponse with code 100. Other codes or
                    // data types end silently.
                    if (data instanceof BaseResponse) {
                        int resultCode = ((BaseResponse) data).getCode();
                        if (100 == resultCode) {
                            //支付成功，通知刷新挑战列表
                            ChallengeSuccessDialog challengeSuccessDialog = new ChallengeSuccessDialog(this);
                            // The refresh event and finish happen only when the dialog button is
                            // pressed, not when the dialog is shown.
                            challengeSuccessDialog.setOnButtonClickedListener(() -> {
                                RxBus.getInstance().post(new RxEvent("EARLY_UP_CHALLENGE_SUCCESS"));
                                finish();
                            });
                            challengeSuccessDialog.show();
                        }
                    }
                    break;
                case 3: // 微信支付
                    // For WeChat the data must be a WXEntity; any other type is ignored here.
                    final WXEntity form = data instanceof WXEntity ? (WXEntity) data : null;
                    if (form == null) {
                        return;
                    }
                    // Each order field is copied into a PayReq, and sendReq passes it to the
                    // WeChat app. The payment result comes back later as the "weixin" event
                    // handled in receiveEvent.
                    PayReq request = new PayReq();
                    request.appId = form.getAppid();
                    request.partnerId = form.getPartnerid();
                    request.prepayId = form.getPrepayid();
                    request.packageValue = form.getPackageX();
                    request.nonceStr = form.getNoncestr();
                    request.timeStamp = form.getTimestamp();
                    request.sign = form.getPaySign();
                    iwxapi.sendReq(request);
                    break;
                case 4: // 支付宝支付
                    final ZFBEntity entity = data instanceof ZFBEntity ? (ZFBEntity) data : null;
                    if (entity == null) {
                        return;
                    }
                    // A code of "200" is treated as a message rather than an order. Its rinfo text
                    // is shown as a toast and no payment sheet opens.
                    if ("200".equals(entity.getCode())) {
                        ToastUtils.showShortToast(entity.getRinfo());
                        return;
                    }
                    // The form string is the order passed unchanged to payV2 in the next step.
                    final String orderInfo = entity.getForm();
                    //开启一个线程调用支付接口
                    Observable.just(orderInfo).map(new Function<String, Map<String, String>>() {
                        @Override
                        public Map<String, String> apply(String s) throws Exception {
                            PayTask alipay = new PayTask(EarlyUpChallengeActivity.this);
                            // payV2 returns the result fields as a map, which the next map step
                            // wraps in PayResult.
                            return alipay.payV2(orderInfo, true);
                        }
                    }).map(new Function<Map<String, String>, Object>() {
                        @Override
                        public Object apply(Map<String, String> map) throws Exception {
                            PayResult payResult = new PayResult(map);
                            String resultStatus = payResult.getResultStatus();
                            // Only status "9000" counts as success and posts the refresh event.
                            // Any other status ends without a message, and the page stays open.
                            if (resultStatus.equals("9000")) {
                                ToastUtils.showShortToastSafe("支付成功");
                                RxBus.getInstance().post(new RxEvent("EARLY_UP_CHALLENGE_SUCCESS"));
                            }
                            return null;
                        }
                    }).compose(RxSchedulerMapper.<Object>io2main())
                            .onErrorReturn(new Function<Throwable, String>() {
                                @Override
                                public String apply(Throwable throwable) throws Exception {
                                    return throwable.getMessage();
                                }
                            }).subscribe();
                    break;
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        // An empty or null message closes the progress dialog without showing a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        switch (rxEvent.busName) {
            // This follows the same dialog flow as a balance-payment success: the refresh event is
            // posted and the page closes when the button is pressed.
            case "weixin":  //微信支付成功
                //支付成功，通知刷新挑战列表
                ChallengeSuccessDialog dialog = new ChallengeSuccessDialog(this);
                dialog.setOnButtonClickedListener(() -> {
                    RxBus.getInstance().post(new RxEvent("EARLY_UP_CHALLENGE_SUCCESS"));
                    finish();
                });
                dialog.show();
                break;
        }
    }

}
