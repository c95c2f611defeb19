/*
 * Runs the withdrawal screen. On open it loads the balance through UserPresenter ("getmoneyview")
 * and the user profile through Retrofit. The user picks a payout channel with the radio group
 * (flag 0 or 1), and sMtixian checks the entered amount against the balance that `type` selects
 * before sending a withdrawal request. Every presenter result comes back through onSuccess, which
 * branches on the method tag string. WeChat binding arrives as a "WECHAT_BIND" RxEvent carrying an
 * auth code, which is exchanged for a token and user info before bindWX is called. userBean must
 * be loaded before the withdraw buttons do anything, and getData keeps openidtype and userInfo
 * current.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.cllc.activity.MainActivity;
import com.norteren.noobmoney.entity.MoneyEntity;
import com.norteren.noobmoney.entity.UserInfoEntity;
import com.norteren.noobmoney.entity.WeixinInfo;
import com.norteren.noobmoney.entity.WeixinToken;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.widget.HongBaoKouFeiDialog;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.WXLoginOrBind;
import com.norteren.noobmoney.util.v2.PhoneUtil;
import com.norteren.noobmoney.widget.CustomInputDialog;
import com.norteren.noobmoney.widget.JdDialog;
import com.norteren.noobmoney.widget.JdWithdrawDialog;
import com.norteren.noobmoney.widget.UnbindDialog;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;

public class TiXianCenterActivityUpdate extends BaseActivity implements IView {
    public static final String TAG = TiXianCenterActivityUpdate.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.alipayEdit)
    TextView alipayEdit;
    @BindView(R.id.alipayEditName)
    EditText alipayEditName;
    @BindView(R.id.tvAbleTixian)
    EditText tvAbleTixian;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ll_right)
    TextView ll_right;
    @BindView(R.id.et_zfb_accout)
    TextView et_zfb_accout;
    @BindView(R.id.et_wx_accout)
    TextView et_wx_accout;
    @BindView(R.id.rl_bind)
    RelativeLayout rl_bind;
    @BindView(R.id.rl_zfbinfo)
    RelativeLayout rl_zfbinfo;
    @BindView(R.id.rl_wx_bind)
    RelativeLayout rl_wx_bind;
    @BindView(R.id.wx_bind)
    TextView wx_bind;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;
    @BindView(R.id.rb_wechat)
    RadioButton rb_wechat;
    @BindView(R.id.rg_box)
    RadioGroup rg_box;
    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.tv_unbind)
    TextView mUnbind;
    @BindView(R.id.tv_phone)
    TextView mPhone;

    private UserPresenter userPresenter;
    private String userid;
    /**
     * Read from SPUtils in initData to prefill the account fields before server data arrives; a
     * successful "tixian" or "rwtixian" writes the same keys back.
     */
    private String alipay_account;
    private String alipayaccountname;
    private String accountName = "";

    /**
     * Set together with accountName when a withdrawal is sent, so onSuccess stores the values that
     * were actually submitted, not whatever the fields show later.
     */
    private String zhanghao = "";
    /**
     * Taken from the intent extra "type" (default 0). 0 means the `money` balance is shown and
     * checked with amounts rounded to one decimal; any other value uses `rwmoney` with two
     * decimals.
     */
    public int type = 0;
    /**
     * 0 means no WeChat account is bound, so the bind button shows instead of the nickname.
     * getData overwrites it, and the radio listener reads the latest value.
     */
    int openidtype = 0;

    /**
     * 0 selects the alipay row and 1 selects the WeChat row; unBinDing sends flag + 1, so the
     * server receives 1 or 2.
     */
    public int flag = 0;	//记录是微信还是支付宝标志
    /**
     * Null until the first "getmoneyview" success; while null, the withdraw and withdraw-all
     * clicks do nothing and show no message.
     */
    private MoneyEntity.UserBean userBean;
    /**
     * Filled by getData; it supplies nick, name and idcard to editUserinfoForAlipay and the openid
     * passed to BindMobileActivity.
     */
    private UserInfoEntity.UserBean userInfo;
    private UMShareAPI mShareAPI;
    /**
     * Created on the first ll_right click and reused afterwards; dismissed when
     * "editUserinfoForAlipayAccount" succeeds.
     */
    private CustomInputDialog mCustomInputDialog;
    private JdWithdrawDialog dialog;

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_tixian_center_update;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        // Read first, because the first "getmoneyview" result uses it to pick which balance to
        // display.
        type = getIntent().getIntExtra("type", 0);
        // Must exist before refreshData below, which calls into it.
        userPresenter = new UserPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        alipay_account = SPUtils.getInstance().getString("alipayaccount");
        alipayaccountname = SPUtils.getInstance().getString("alipayaccountname");
        // Cached values only; getData replaces alipayEdit's text when the server profile has a
        // non-empty account.
        alipayEdit.setText(alipay_account);
        alipayEditName.setText(alipayaccountname);
        refreshData();
        // Stored on MyApplication so the wx_bind click sends its auth request through this
        // registered instance.
        MyApplication.getInstance().setWxApi(WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true));
        MyApplication.getInstance().getWxApi().registerApp("YOUR_WECHAT_APP_ID");
        // Switching channels swaps which binding row is visible and updates flag, which later
        // decides the withdrawal call and the unbind type.
        rg_box.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_wechat) {
                rl_bind.setVisibility(View.GONE);
                rl_wx_bind.setVisibility(View.VISIBLE);
                flag = 1;
                // If getData has not returned yet, openidtype is still 0 and the bind button shows
                // even for a bound account; the next getData corrects the views.
                if (openidtype == 0) {
                    wx_bind.setVisibility(View.VISIBLE);
                    et_wx_accout.setVisibility(View.GONE);
                } else {
                    wx_bind.setVisibility(View.GONE);
                    et_wx_accout.setVisibility(View.VISIBLE);
                }

            } else if (checkedId == R.id.rb_alipay) {
                rl_bind.setVisibility(View.VISIBLE);
                rl_wx_bind.setVisibility(View.GONE);
                flag = 0;

            }
        });

        // Handled in onSuccess under "realnameistrueapi"; a result of 0 opens a dialog the user
        // cannot dismiss without choosing.
        userPresenter.realnameistrueapi("", "realnameistrueapi");
    }
    /**
     * On completion, takes "openid" and "screen_name" from the result map and hands them to
     * bindWX; a missing key gives null.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String openid = data.get("openid");
            String nickName = data.get("screen_name");
            bindWX(openid, nickName);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "授权失败", t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "授权取消");
        }
    };

    /**
     * The progress indicator shown here is hidden by whichever of onSuccess or onFailed runs next.
     */
    private void refreshData() {
        showProgress();
        userPresenter.moneyView(userid, "getmoneyview");
    }

    /**
     * Re-fetches both profile and balance each time the screen returns to the front, such as after
     * BindMobileActivity or InformationActivity, so binding state and balance stay current.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        refreshData();
    }

    /**
     * Only a body whose code is "100" updates anything. Other codes and null bodies are ignored
     * silently, and only a transport failure shows a toast.
     */
    private void getData() {
        RetrofitHelper.getInstance().getUserInfo(userid).enqueue(new retrofit2.Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                if (response != null) {
                    UserInfoEntity data = response.body();
                    if (data != null && "100".equals(data.getCode())) {
                        UserInfoEntity.UserBean user = data.getUser();
                        if (user != null) {
                            userInfo = user;
                            String alipayaccount = user.getAlipayaccount();
                            if (null == alipayaccount || alipayaccount.length() == 0) {
                                // With no account on the server, the ll_right entry becomes
                                // visible so the user can add one through the input dialog.
                                ll_right.setVisibility(View.VISIBLE);

                            } else {
                                alipayEdit.setText(alipayaccount);
                                ll_right.setVisibility(View.GONE);
                            }

                            openidtype = user.getOpenidtype();
                            if (openidtype == 0) {
                                wx_bind.setVisibility(View.VISIBLE);
                                et_wx_accout.setVisibility(View.GONE);
                            } else {
                                wx_bind.setVisibility(View.GONE);
                                et_wx_accout.setVisibility(View.VISIBLE);
                                // An empty nickname still shows placeholder text, because tixian
                                // and rwtixian treat a non-empty et_wx_accout as proof that WeChat
                                // is bound.
                                if (TextUtils.isEmpty(user.getWxnick())) {
                                    et_wx_accout.setText("已绑定");
                                } else {
                                    et_wx_accout.setText(user.getWxnick());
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

    /**
     * Single click dispatcher; the case with a literal numeric id opens InformationActivity.
     */
    @OnClick({R.id.ivBack, R.id.tv_all_tx, R.id.tv_tixian, R.id.wx_bind, R.id.tv_unbind, R.id.ll_right, R.id.tv_phone_number, 2131298590})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case 2131298590:
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case R.id.tv_phone_number:
                PhoneUtil.INSTANCE.callPhone(context, mPhone.getText().toString());
                break;
            case R.id.tv_tixian:
                sMtixian();
                break;
            // Only checks that the selected balance is non-zero and resets the hint; it never
            // fills in an amount, and it does nothing while userBean is null.
            case R.id.tv_all_tx:
                if (type == 0) {
                    if (userBean != null) {
                        if (userBean.getMoney() == 0) {
                            ToastUtils.showShortToastSafe("可提现金额不足");
                            return;
                        } else {
                            tvAbleTixian.setHint(R.string.hint_withdraw);
                        }
                    }
                } else {
                    if (userBean != null) {
                        if (userBean.getRwmoney() == 0) {
                            ToastUtils.showShortToastSafe("可提现金额不足");
                            return;
                        } else {
                            tvAbleTixian.setHint(R.string.hint_withdraw);
                        }
                    }
                }
                break;
            case R.id.wx_bind:
                // Sets WXLoginOrBind's wxdl flag to false before the auth request. The request
                // runs asynchronously, and this screen acts on it only when a "WECHAT_BIND" event
                // with the code arrives in receiveEvent.
                WXLoginOrBind.setWxdl(false);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_noobmoney";
                MyApplication.getInstance().getWxApi().sendReq(req);
                break;
            case R.id.tv_unbind:
                // For WeChat, a HongBaoKouFeiDialog is shown first, and both of its buttons go on
                // to unbind; alipay unbinds straight away.
                if (flag == 1) {
                    HongBaoKouFeiDialog instance = HongBaoKouFeiDialog.getInstance(String.valueOf(1));
                    instance.show(getSupportFragmentManager(), "pushdialog");
                    instance.setClickCallback(new HongBaoKouFeiDialog.OnClickCallback() {
                        @Override
                        public void cancel() {
                            unBinDing();
                            instance.dismiss();

                        }

                        @Override
                        public void confirm() {
                            unBinDing();
                            instance.dismiss();
                        }
                    });
                } else {
                    unBinDing();
                }

                break;
            case R.id.ll_right:
                // The lambda passes the typed text on as the new alipay account; the dialog stays
                // open until the update succeeds.
                if (mCustomInputDialog == null) {
                    mCustomInputDialog = new CustomInputDialog(this, text -> {
                        editUserinfoForAlipay(text);
                        return null;
                    });

                }
                mCustomInputDialog.show();
                break;
        }
    }

    /**
     * 设置支付宝
     */
    private void editUserinfoForAlipay(String text) {
        // Null profile values are sent as "". If userInfo has not loaded yet, the map holds only
        // u_id and no alipayaccount.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("u_id", userid);
        if (userInfo != null) {
            paramMap.put("nick", userInfo.getNick() == null ? "" : userInfo.getNick());
            paramMap.put("name", userInfo.getName() == null ? "" : userInfo.getName());
            paramMap.put("idcard", userInfo.getIdcard() == null ? "" : userInfo.getIdcard());
            paramMap.put("alipayaccount", text);
        }
        userPresenter.editUserinfoForAlipayAccount(paramMap, "editUserinfoForAlipayAccount");
    }

    /**
     * 提现
     */
    private void sMtixian() {
        // Example with type 0 and money 50: "12.34" passes both bounds, is rounded HALF_UP to
        // "12.3", written back into the field, and then read by tixian. Inputs like "0.99" or
        // "abc" fail the at-least-1.00 check.
        if (type == 0) {
            // When AppUtils.isFastClick reports a rapid repeat, the click is dropped before any
            // checks run.
            if (AppUtils.isFastClick()) {
                return;
            } else {
                if (userBean != null) {
                    if (userBean.getMoney() == 0) {
                        ToastUtils.showShortToastSafe("可提现金额不足");
                        return;
                    }
                    String text = tvAbleTixian.getText().toString();
                    // Bounds are checked on the unrounded value, so with money 10 the input
                    // "10.04" is rejected even though it would round to 10.0.
                    if (text == null || text.length() == 0 || parseAmount(text) > userBean.getMoney() || parseAmount(text) < 1.00) {
                        ToastUtils.showShortToastSafe("请输入正确的提现金额");
                        return;
                    } else {
                        // The field text must be replaced here, because tixian reads the amount
                        // from the field rather than taking it as a parameter.
                        text = new BigDecimal(text).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
                        tvAbleTixian.setText(text);
                        tvAbleTixian.setSelection(text.length());
                        tixian();
                    }
                }
            }
        } else {
            if (AppUtils.isFastClick()) {
                return;
            } else {
                if (userBean != null) {
                    if (userBean.getRwmoney() == 0) {
                        ToastUtils.showShortToastSafe("可提现金额不足");
                        return;
                    }
                    String text = tvAbleTixian.getText().toString();
                    if (text == null || text.length() == 0 || parseAmount(text) >
                            userBean.getRwmoney() || parseAmount(text) < 1.00) {
                        ToastUtils.showShortToastSafe("请输入正确的提现金额");
                        return;
                    } else {
                        // The non-zero type keeps two decimals, so "12.345" becomes "12.35" before
                        // rwtixian runs.
                        text = new BigDecimal(text).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        tvAbleTixian.setText(text);
                        tvAbleTixian.setSelection(text.length());
                        rwtixian();
                    }
                }

            }
        }
    }

    /**
     * Unparseable text returns -1, which is below the 1.00 minimum, so sMtixian rejects it with
     * the same message as an out-of-range amount.
     */
    private double parseAmount(String text) {
        try {
            return new BigDecimal(text).doubleValue();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Unbinding needs a phone number stored under "account_username". Without one, the user is
     * sent to BindMobileActivity with the profile openid; otherwise UnbindDialog collects a
     * message code and sends it with flag + 1 under the "bangdingcancelapi" tag.
     */
    private void unBinDing() {
        String mobile = SPUtils.getInstance().getString("account_username");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToastSafe("请先绑定手机号");
            Intent intent = new Intent(this, BindMobileActivity.class);
            intent.putExtra("openId", userInfo == null ? null : userInfo.getOpenid());
            startActivity(intent);
        } else {
            new UnbindDialog(this)
                    .setInfo(mobile)
                    .setOnConfirmListener(msgCode ->
                        userPresenter.bangdingcancelapi(msgCode, String.valueOf(flag + 1), "bangdingcancelapi")
                    ).show();
        }
    }

    /**
     * 普通提现
     */
    private void tixian() {
        // The local "cishu" counter goes up on every call, including calls that stop below because
        // no account is bound.
        int cishu = SPUtils.getInstance().getInt("cishu", 0);
        SPUtils.getInstance().put("cishu", cishu + 1);
        // Captured for onSuccess, which saves them only for the alipay channel.
        zhanghao = alipayEdit.getText().toString().trim();
        accountName = alipayEditName.getText().toString();
        String text = tvAbleTixian.getText().toString().trim();
        // flag 0 calls tixian with tag "tixian"; flag 1 calls rwwxtixian with tag "tixian_wx". The
        // tag decides which onSuccess branch runs.
        if (flag == 0) {
            String s = alipayEdit.getText().toString();
            if (s == null || s.length() == 0) {
                ToastUtils.showShortToastSafe("请前往绑定支付宝账号");
                return;
            }
            showProgress();
            userPresenter.tixian(userid, text, "tixian");

        } else if (flag == 1) {
            String s = et_wx_accout.getText().toString();
            if (s == null || s.length() == 0) {
                ToastUtils.showShortToastSafe("请前往绑定微信账号");
                return;
            }
            showProgress();
            userPresenter.rwwxtixian(userid, text, "tixian_wx");
        }
    }

    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        // Two chained GETs to the WeChat API turn the auth code in rxEvent.msg into an access
        // token and openid, then into the user's nickname; either failure shows the same retry
        // toast.
        if ("WECHAT_BIND".equals(rxEvent.busName)) {
            String code = rxEvent.msg;
            //绑定微信
            OkHttpUtils.get()
                    .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                        }

                        @Override
                        public void onResponse(String response) {
                            // The second request uses the openid and token from this response, so
                            // it cannot start until the first one has returned.
                            WeixinToken weixinToken = new Gson().fromJson(response, WeixinToken.class);
                            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo?access_token=" +
                                    weixinToken.getAccess_token() + "&openid=" + weixinToken.getOpenid())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            ToastUtils.showShortToast("微信绑定失败，请稍候重试");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            WeixinInfo weixinInfo = new Gson().fromJson(response, WeixinInfo.class);
                                            // No progress indicator shows during the two HTTP
                                            // calls; it appears only once bindWX starts the server
                                            // request.
                                            bindWX(weixinInfo.getOpenid(), weixinInfo.getNickname());
                                        }
                                    });
                        }

                    });
        }
    }

    private void bindWX(String openID, String nickName) {
        // The TreeMap keeps openid and wxnick in key order for SignUtil.generateSignature.
        showProgress();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("openid", openID);
        map.put("wxnick", nickName);
        SignUtil.generateSignature(map, "YOUR_WECHAT_APP_ID");
        //绑定授权
        userPresenter.bindWxnewtx(openID, nickName, "", "", "bindwx");
    }

    /**
     * 提现（rwmoney 余额）
     */
    private void rwtixian() {
        // Same flow as tixian for the rwmoney balance: flag 0 calls rwtixian with tag "rwtixian",
        // and flag 1 calls tiwxxian with tag "rwtixianwx".
        int cishu = SPUtils.getInstance().getInt("cishu", 0);
        SPUtils.getInstance().put("cishu", cishu + 1);
        zhanghao = alipayEdit.getText().toString().trim();
        accountName = alipayEditName.getText().toString();
        String text = tvAbleTixian.getText().toString().trim();
        if (flag == 0) {
            String s = alipayEdit.getText().toString();
            if (s == null || s.length() == 0) {
                ToastUtils.showShortToastSafe("请前往绑定支付宝账号");
                return;
            }
            showProgress();
            userPresenter.rwtixian(userid, text, "rwtixian");
        } else if (flag == 1) {
            String s = et_wx_accout.getText().toString();
            if (s == null || s.length() == 0) {
                ToastUtils.showShortToastSafe("请前往绑定微信账号");
                return;
            }
            showProgress();
            userPresenter.tiwxxian(userid, text, "rwtixianwx");
        }
    }

    /**
     * One dispatcher for every presenter call. Progress is dismissed first whatever the tag, and
     * each branch casts t to the type that call returns, such as MoneyEntity.UserBean for
     * "getmoneyview" and an int for "realnameistrueapi".
     */
    @Override
    public void onSuccess(String status, String info, Object t, String method) {
        dismissProgress();
        if ("getmoneyview".equals(method)) {
            userBean = (MoneyEntity.UserBean) t;
            // The balance shown follows type, matching the balance sMtixian checks, so the user
            // sees the same figure that limits the amount.
            if (type == 0) {
                tvMoney.setText(userBean.getMoney() + "");
                et_zfb_accout.setText(userBean.getName() + "  " + userBean.getIdcard());
                tvAbleTixian.setHint(R.string.hint_withdraw);
            } else {
                tvMoney.setText(userBean.getRwmoney() + "");
                et_zfb_accout.setText(userBean.getName() + "  " + userBean.getIdcard());
                tvAbleTixian.setHint(R.string.hint_withdraw);
            }

        }
        if ("realnameistrueapi".equals(method)) {
            // 0 means the account has no real-name verification. Confirming opens MainActivity
            // with SKIP_LIVENESS set and closes this screen; cancelling only closes it.
            int data = (int) t;
            if (data == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TiXianCenterActivityUpdate.this);
                builder.setTitle("提示框");
                builder.setMessage("未实名认证，是否去实名认证");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("SKIP_LIVENESS", true);
                    startActivity(intent);
                    finish();
                });
                builder.setNegativeButton("取消", (dialog, which) -> finish());
                AlertDialog dialog = builder.create();
                // Outside touches are ignored and the key listener consumes every key, including
                // back, so the user must press one of the two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    return true;
                });
            }
        }
        // Alipay withdrawals save the submitted account and name under the keys initData reads, so
        // the next visit prefills them; the WeChat branches below save nothing.
        if ("tixian".equals(method)) {
            SPUtils.getInstance().put("alipayaccount", "" + zhanghao);
            SPUtils.getInstance().put("alipayaccountname", "" + accountName);
            ToastUtils.showShortToastSafe(info);
            finish();
        }
        if ("rwtixian".equals(method)) {
            SPUtils.getInstance().put("alipayaccount", "" + zhanghao);
            SPUtils.getInstance().put("alipayaccountname", "" + accountName);
            ToastUtils.showShortToastSafe(info);
            finish();
        }
        if ("rwtixianwx".equals(method)) {
            ToastUtils.showShortToastSafe(info);
            finish();
        }
        if ("tixian_wx".equals(method)) {
            ToastUtils.showShortToastSafe(info);
            finish();
        }
        if ("bindwx".equals(method)) {
            ToastUtils.showShortToastSafe(info);
            getData();
        }
        if ("customerapi".equals(method)) {
            // The returned tips string is appended to the text_tixian_tip resource text.
            String tips = (String) t;
            mTips.setText(getString(R.string.text_tixian_tip) + tips);
        }

        if ("bangdingcancelapi".equals(method)) {
            ToastUtils.showShortToastSafe(info);
            // After an alipay unbind the account text is hidden right away, and getData then
            // refreshes ll_right and the WeChat row from the server.
            if (flag == 0) {
                alipayEdit.setVisibility(View.GONE);
            }
            getData();
        }
        if ("editUserinfoForAlipayAccount".equals(method)) {
            ToastUtils.showShortToastSafe(info);
            // The dialog exists only if ll_right was clicked, hence the null check before
            // dismissing it.
            if (mCustomInputDialog != null){
                mCustomInputDialog.dismiss();
            }
            getData();
        }
    }

    @Override
    public void onFailed(String err_code, String err_msg) {
        // Any failing call ends here with no tag, so every failure gets the same treatment: hide
        // progress and show the server's message.
        dismissProgress();
        ToastUtils.showShortToastSafe(err_msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK reloads the balance; other results are ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.e("xuke", "onActivityResult");
                refreshData();
            }
        }
    }

    /**
     * Confirming the JdDialog opens the step dialog through showJdStepDialog.
     */
    private void showJdDialog() {
        new JdDialog(this, () -> {
            showJdStepDialog();
            return null;
        }).show();
    }

    private void showJdStepDialog() {
        // One JdWithdrawDialog is created on the first call and shown again on later calls; its
        // callback returns null and does nothing else.
        if (dialog == null) {
            dialog = new JdWithdrawDialog(this, () -> null);
        }
        dialog.show();
    }
}
