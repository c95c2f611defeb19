package com.norteren.noobmoney.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.WXLoginOrBind;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls back here with the answer to SendAuth.Req: the code goes out on RxBus as
 * "WECHAT_LOGIN_CODE" (log in) or "WECHAT_BIND" (bind), as WXLoginOrBind says.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = MyApplication.getInstance().getWxApi();
        if (api == null) api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxEvent event = new RxEvent(WXLoginOrBind.isWxdl() ? "WECHAT_LOGIN_CODE" : "WECHAT_BIND");
            event.msg = ((SendAuth.Resp) resp).code;
            RxBus.getInstance().post(event);
        } else {
            ToastUtils.showShortToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权被拒绝");
        }
    }
}
