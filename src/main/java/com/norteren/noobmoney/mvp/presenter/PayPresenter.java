package com.norteren.noobmoney.mvp.presenter;

import com.norteren.noobmoney.entity.LimiteEntity;
import com.norteren.noobmoney.entity.WXEntity;
import com.norteren.noobmoney.entity.ZFBEntity;
import com.norteren.noobmoney.net.BaseSubscriber;
import com.norteren.noobmoney.net.IView;

/**
 * Presenter for 充值 (recharge): the recharge limit, and the Alipay and WeChat orders. Every
 * request ends in exactly one iView callback; the caller's type tag is passed back unchanged.
 */
public class PayPresenter extends BasePresenter<IView> {

    public PayPresenter(IView view) {
        super(view);
    }

    /**
     * 充值限制: the view gets the whole LimiteEntity (onetype, money).
     */
    public void zfbLimite(String u_id, final String type) {
        addSubscription(iHttpUrl.zhifubaoLimite(u_id), new BaseSubscriber<LimiteEntity>() {
            @Override
            public void onNext(LimiteEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity, type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 支付宝充值: the view gets the order string (form) for the Alipay SDK.
     */
    public void zfbPay(String u_id, String money, final String type) {
        addSubscription(iHttpUrl.zhifubaoPay(u_id, money), new BaseSubscriber<ZFBEntity>() {
            @Override
            public void onNext(ZFBEntity entity) {
                if ("100".equals(entity.getCode())) {
                    iView.onSuccess(entity.getCode(), entity.getRinfo(), entity.getForm(), type);
                } else {
                    iView.onFailed(entity.getCode(), entity.getRinfo());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }

    /**
     * 微信充值: the view gets the WXEntity for the WeChat pay request. The answer has no code, so
     * any answer counts as success.
     */
    public void wxPay(String u_id, String money, final String type) {
        addSubscription(iHttpUrl.weixinPay(u_id, money), new BaseSubscriber<WXEntity>() {
            @Override
            public void onNext(WXEntity response) {
                if (response != null) {
                    iView.onSuccess("100", "success", response, type);
                } else {
                    iView.onFailed("500", "failed");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                iView.onFailed(code, msg);
            }
        });
    }
}
