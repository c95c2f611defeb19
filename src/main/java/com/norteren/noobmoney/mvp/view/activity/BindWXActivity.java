/*
 * Binds a WeChat account to the current user. Tapping the WeChat option sends an OAuth SendAuth
 * request through the app-wide WeChat API object, and the authorization code comes back as a
 * "WECHAT_BIND" RxBus event. receiveEvent then chains two HTTP calls: it exchanges the code for an
 * access token and openid, fetches the user info, and passes the openid and nickname to
 * UserPresenter. initData must run before any tap, because it creates and registers the API object
 * the click handler uses. Either a successful bind or the cancel option ends in gotos, which opens
 * HomeActivity and closes this screen.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.WeixinInfo;
import com.norteren.noobmoney.entity.WeixinToken;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.WXLoginOrBind;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.BindView;
import butterknife.OnClick;

public class BindWXActivity extends BaseActivity implements IView {
    @BindView(R.id.iv_back)//返回
    ImageView ivBack;
    @BindView(R.id.tv_wxdl)
    TextView tv_wxdl;
    @BindView(R.id.tv_canel)
    TextView tv_canel;

    /**
     * Receives this activity as its IView; a success tagged "bindwx" triggers navigation to
     * HomeActivity.
     */
    private UserPresenter userPresenter;
    @Override
    protected void initData() {
        userPresenter=new UserPresenter(this);

        // Replaces the API object held by MyApplication, so every later getWxApi call, including
        // the one in the click handler, uses the object created here.
        MyApplication.getInstance().setWxApi(WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true));
        MyApplication.getInstance().getWxApi().registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_bindwx;
    }
    @Override
    public Boolean isfits(){
        return true;
    }
    @Override
    public boolean ismain(){
        return true;
    }
    /**
     * Returns true so this screen opts into the RxBus events handled in receiveEvent.
     */
    @Override
    protected boolean isRegistRxBus() {
        return true;
    }
    @OnClick({R.id.iv_back, R.id.tv_wxdl, R.id.tv_canel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wxdl:
                WXLoginOrBind.setWxdl(false);
                SendAuth.Req req = new SendAuth.Req();
                // The userinfo scope is requested because the second HTTP call in receiveEvent
                // reads the user's profile.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_noobmoney";
                MyApplication.getInstance().getWxApi().sendReq(req);
                break;
            case R.id.tv_canel:

                // Skipping leads to HomeActivity with the same "new" extra as a successful bind.
                gotos();
                break;
        }
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        //微信登录绑定
        if ("WECHAT_BIND".equals(event.busName)) {
            // event.msg carries the one-time authorization code delivered with the bind event.
            String code = event.msg;
            //根据code获取openid和acess_token
            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code").build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();
                            // The parsed token supplies both the access token and the openid for
                            // the user-info query that follows.
                            final WeixinToken weixinToken = gson.fromJson(response, WeixinToken.class);
                            //在获取用户信息
                            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo?"+"access_token="+weixinToken.getAccess_token()+"&openid="+weixinToken.getOpenid()).build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            WeixinInfo weixinInfo = new Gson().fromJson(response, WeixinInfo.class);
                                            // Only the openid and nickname are forwarded; the two
                                            // empty strings fill the remaining bindWxnew
                                            // arguments.
                                            bindWX(weixinInfo.getOpenid(),weixinInfo.getNickname());

                                        }
                                    });
                        }
                    });
        }
    }

    private void bindWX(String str,String nickname) {
        // The progress indicator shown here is dismissed in both onSuccess and onFailed, so every
        // presenter reply clears it.
        showProgress();
        userPresenter.bindWxnew(str,nickname,"","","bindwx");
    }

    @Override
    public void onSuccess(String code, String msg, Object obj, String method) {
        // Progress is dismissed before the tag check, so replies with any method tag clear it.
        dismissProgress();
        if ("bindwx".equals(method)){
            ToastUtils.showShortToast(msg);
            gotos();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        ToastUtils.showShortToast(msg);
    }

    /**
     * Puts the "new" extra to true, as BindMobileActivity does, then finishes so back does not
     * return here.
     */
    public  void gotos(){
        Intent in = new Intent(BindWXActivity.this,HomeActivity.class);
        in.putExtra("new",true);
        startActivity(in);
        finish();
    }
}
