/*
 * Runs the recharge screen, taking an amount and a payment channel (WeChat Pay or Alipay) and
 * showing the wallet balance. initData creates the two presenters, registers the WeChat API,
 * selects Alipay, then asks for the balance and the payment limit. A click on tv_chongzhi
 * validates the form and sends a pay request tagged with the chosen channel. Every reply comes
 * back through onSuccess, keyed by that tag. An Alipay success posted to mHandler, or a "weixin"
 * RxEvent, resets the "isfirstflag" preference to 0 and reloads the balance and limit.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.image.imagepicker.view.SuperCheckBox;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.LimiteEntity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.WXEntity;
import com.norteren.noobmoney.mvp.presenter.PayPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ChongZhiActivity extends BaseActivity implements IView {
    ImageView ivBack;
    TextView tvTitle;
    /**
     * ckWx and ckZfb form a radio pair: changeUi always marks exactly one of them selected, and
     * isWeiXin mirrors which one.
     */
    ImageView ckWx;
    ImageView ckZfb;
    TextView tvMoney;
    EditText etChongzhiMoney;
    SuperCheckBox checkbox;
    /**
     * Starts true, but initData calls changeUi(false), so Alipay is the selection when the screen
     * opens.
     */
    private boolean isWeiXin = true;
    private UserPresenter userPresenter;
    private MoneyEntity.UserBean userBean;
    private PayPresenter payPresenter;
    private String userid;
    private IWXAPI iwxapi;
    /**
     * Read once from the "isfirstflag" preference in initData. The success paths write 0 back to
     * that preference but do not update this field.
     */
    public int isFirst = 0;
    /**
     * onetype and money hold the last "limite" reply and keep these defaults until that reply
     * arrives.
     */
    public String onetype = "";
    public double money;

    @Override
    protected int layoutResID() {
        return R.layout.activity_chongzhi;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("充值中心");
        userPresenter = new UserPresenter(this);
        payPresenter = new PayPresenter(this);
        // The same app id string goes to createWXAPI and registerApp, and sendReq in onSuccess
        // relies on this registered instance.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true); // 第一个参数是上下文，第二个参数AppID。
        iwxapi.registerApp("YOUR_WX_APP_ID");
        userid = SPUtils.getInstance().getString("userid");
        isFirst = SPUtils.getInstance().getInt("isfirstflag", 0);
        // Alipay is selected before the two requests go out. Their results arrive later in
        // onSuccess, under the action types "getmoneyview" and "limite".
        changeUi(false);

        refreshData();
        zhifulimit();

    }

    private void refreshData() {
        showProgress();
        userPresenter.moneyView(userid, "getmoneyview");
    }

    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        String busName = rxEvent.busName;
        // Only the "weixin" event is handled. It runs the same reset-and-reload steps as the
        // Alipay success case in mHandler, since this activity gets no other word of a WeChat
        // payment outcome.
        switch (busName) {
            case "weixin":
                SPUtils.getInstance().put("isfirstflag", 0);
                refreshData();
                zhifulimit();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mingxi:
                ShouZhiActivity.startAction(context, 0);
                break;
            case R.id.ll_wx:
                changeUi(true);
                break;
            case R.id.ll_zfb:
                changeUi(false);
                break;
            case R.id.tv_chongzhi:
                // When AppUtils.isFastClick reports a quick repeat, the tap is dropped, so one
                // press cannot send two pay requests.
                if (AppUtils.isFastClick()) return;
                if (isPer()) {
                    if (isWeiXin) {
                        weixin();
                    } else {
                        zhifubao();
                    }
                }
                break;
            case R.id.tv_recharge_protocol:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://www.app.example/cz/");
                intent.putExtra("title", "充值协议");
                startActivity(intent);
                break;
        }
    }

    private void zhifulimit() {
        showProgress();
        payPresenter.zfbLimite(userid, "limite");
    }

    private void zhifubao() {
        showProgress();
        // The local money is the trimmed input text sent as the amount. It is separate from the
        // money field filled by the limit reply.
        String money = etChongzhiMoney.getText().toString().trim();
        payPresenter.zfbPay(userid, money, "zhifubao");
    }

    private void weixin() {
        showProgress();
        String money = etChongzhiMoney.getText().toString().trim();
        payPresenter.wxPay(userid, money, "weixin");
    }

    private void changeUi(boolean isWeiXin) {
        this.isWeiXin = isWeiXin;
        ckWx.setSelected(isWeiXin);
        ckZfb.setSelected(!isWeiXin);
    }

    /**
     * 判断是否已填写充值金额并同意充值协议
     */
    private boolean isPer() {
        if (TextUtils.isEmpty(etChongzhiMoney.getText().toString())) {
            ToastUtils.showShortToastSafe("请填写充值金额");
            etChongzhiMoney.requestFocus();
            return false;
        }
        if (!checkbox.isChecked()) {
            ToastUtils.showShortToastSafe("请先同意充值协议");
            return false;
        }
        return true;
    }
    /**
     * actionType must equal the tag the request passed, and data is cast to the type that branch
     * expects. A tag paired with a different payload type therefore throws ClassCastException. The
     * "limite" check is a separate if, while "weixin" and "zhifubao" form one else-if chain.
     */
    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        if ("getmoneyview".equals(actionType)) {
            userBean = (MoneyEntity.UserBean) data;
            //钱包余额
            tvMoney.setText("" + userBean.getRwmoney());
        }
        if ("limite".equals(actionType)) {
            LimiteEntity listBean = (LimiteEntity) data;
            onetype = listBean.getOnetype();
            money = listBean.getMoney();
        }
        if ("weixin".equals(actionType)) {
            WXEntity wxEntity = (WXEntity) data;
            Logger.e("ChongZhi", "wx=" + wxEntity.toString());
            // Copies each field of the server's prepay order into PayReq unchanged. sendReq hands
            // it to WeChat, and this method never sees the payment result.
            PayReq req = new PayReq();
            req.appId = wxEntity.getAppid();
            req.partnerId = wxEntity.getPartnerid();
            req.prepayId = wxEntity.getPrepayid();
            req.packageValue = wxEntity.getPackageX();
            req.nonceStr = wxEntity.getNoncestr();
            req.timeStamp = wxEntity.getTimestamp();
            req.sign = wxEntity.getPaySign();
            iwxapi.sendReq(req);
        } else if ("zhifubao".equals(actionType)) {

            String info = (String) data;
            Logger.e("ChongZhi", "info = " + info);
            //启动支付宝
            Runnable payRunnable = () -> {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(info, true);
                // what = 100 is the tag that the single case in handleMessage matches, and the
                // result map travels as obj.
                Message message = new Message();
                message.what = 100;
                message.obj = result;
                mHandler.sendMessage(message);
            };
            // 在子线程中调用支付接口
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }

    /**
     * Created by the no-argument constructor while the activity is being constructed, so it is
     * tied to the main thread's looper. handleMessage can therefore show toasts and start requests
     * even though the message is sent from payThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.e("ChongZhi", "result=" + payResult);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultInfo.equals("9000")) {
                        ToastUtils.showShortToastSafe("支付成功");
                        SPUtils.getInstance().put("isfirstflag", 0);
                        refreshData();
                        zhifulimit();
                    }
                    break;
            }
        }
    };
}
