/*
 * Runs the login screen, where a phone and password, a WeChat authorisation or a one-key login
 * token each end in a server login. Password and token logins send Retrofit requests, and their
 * callbacks handle the reply. WeChat logins go through UserPresenter, which answers in onSuccess
 * or onFailed tagged with the action id string it was given. receiveEvent reacts to the RxBus
 * events that carry a WeChat code or openId. On success the user fields and cachekey go into
 * SPUtils through saveUserInfo, and mobilebdtype then chooses a binding screen or HomeActivity.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.LoginUserEntity;
import com.norteren.noobmoney.entity.v2.WxLoginV3;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AbScreenUtils;
import com.norteren.noobmoney.util.ConfigUtils;
import com.norteren.noobmoney.util.DeviceUtils;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.WXLoginOrBind;
import com.norteren.noobmoney.widget.VerificationDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements IView {

    /**
     * Log tag used by mAuthListener's messages.
     */
    public static final String TAG = "LoginActivity";

    /**
     * Not private so that LoginActivity_ViewBinding can assign these fields from the layout ids.
     */
    ImageView imgLogo;
    EditText etPhone;
    RelativeLayout rlClearPhone;
    EditText etCode;
    RelativeLayout rlClearPassword;
    LinearLayout llLogin;
    TextView tvLogin;
    TextView tvRegist;
    TextView tvForgotPassword;
    ImageButton ivShowPasswordLogin;
    ImageView mWxLogin;
    ImageView mYkLogin;
    TextView tvOneKeyLogin;

    /**
     * WeChat login panel, which initData hides while the stored "wxdl" flag is still "0".
     */
    RelativeLayout rl_weixin;
    TextView tv_wxdl;
    TextView tv_canel;
    /**
     * Created in initData, and every RxBus event or click that needs it comes after that; its
     * replies arrive in onSuccess/onFailed under the actionId passed in.
     */
    private UserPresenter mUserPresenter;
    private UMShareAPI mShareAPI;

    @Override
    protected int layoutResID() {
        // The layout must contain every id that LoginActivity_ViewBinding requires, or binding
        // throws.
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mUserPresenter = new UserPresenter(this);
        // "wxdl" defaults to "0", so the panel stays hidden until saveUserInfo has stored "1"
        // after a successful login.
        if ("0".equals(SPUtils.getInstance().getString("wxdl", "0"))) {
            rl_weixin.setVisibility(View.GONE);
        }
        // Sets the starting visibility from any restored text, because the watchers below fire
        // only on later changes.
        rlClearPhone.setVisibility(etPhone.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        rlClearPassword.setVisibility(etCode.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the phone number empties the password, and that in turn fires
                // etCode's watcher, which hides its clear and eye buttons.
                etCode.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the phone clear button only while there is text to clear.
                if (s.toString().length() == 0) {
                    rlClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    rlClearPhone.setVisibility(View.VISIBLE);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both the clear button and the show-password toggle are hidden while the password
                // is empty.
                String temp = s.toString();
                if (s.toString().length() == 0) {
                    rlClearPassword.setVisibility(View.INVISIBLE);
                    ivShowPasswordLogin.setVisibility(View.INVISIBLE);
                } else {
                    rlClearPassword.setVisibility(View.VISIBLE);
                    ivShowPasswordLogin.setVisibility(View.VISIBLE);
                }
                // Keeps the cursor at the end after each change; for example, after typing "abc"
                // the selection is 3.
                int len = temp.length();
                if (temp.length() > 0) {
                    etCode.setSelection(len);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every button shares the single listener field, which picks its action by view id.
        rlClearPhone.setOnClickListener(listener);
        rlClearPassword.setOnClickListener(listener);
        tvLogin.setOnClickListener(listener);
        tvRegist.setOnClickListener(listener);
        tvForgotPassword.setOnClickListener(listener);
        ivShowPasswordLogin.setOnClickListener(listener);
        mWxLogin.setOnClickListener(listener);
        tvOneKeyLogin.setOnClickListener(listener);
        mYkLogin.setOnClickListener(listener);

        tv_wxdl.setOnClickListener(listener);
        tv_canel.setOnClickListener(listener);

        // The WeChat API is kept on the application object so the click handler can reach it
        // through getWxApi, and registerApp runs before any sendReq.
        MyApplication.getInstance().setWxApi(WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true));
        MyApplication.getInstance().getWxApi().registerApp("YOUR_WX_APP_ID");

        ToastUtils.init(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so its authorisation flow can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isRegistRxBus() {
        // Opts into RxBus delivery so receiveEvent is called; onDestroy unsubscribes.
        return true;
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        // Both events call wxloginapi with the action id "wxloginapi". Only the code event skips
        // an empty message; the bind event passes its msg on as an openId even when it is empty.
        if ("WECHAT_LOGIN_CODE".equals(event.busName)) {
            if (TextUtils.isEmpty(event.msg)) return;
            showProgress();
            mUserPresenter.wxloginapi(event.msg, DeviceUtils.getDeviceid(this), this, "wxloginapi");
        } else if ("WECHAT_BIND".equals(event.busName)) {
            showProgress();
            String openId = event.msg;
            mUserPresenter.wxloginapi(openId, DeviceUtils.getDeviceid(this), this, "wxloginapi");
        }
    }

    /**
     * Starts false, so the password begins masked; the eye button flips it.
     */
    private boolean isShowPassword = false;
    /**
     * HideReturnsTransformationMethod shows the password as plain text, and the icon follows the
     * same state.
     */
    private void isShowPassword() {
        if (isShowPassword) {
            etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShowPasswordLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
        } else {
            etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShowPasswordLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
        }
    }

    /**
     * Asks the server whether this phone and device may log in. The answer comes to onSuccess
     * under "isCanLogin", which calls login() when it is true.
     */
    private void isCanLogin() {
        String phone = etPhone.getText().toString().trim();// 手机号
        String deviceId = DeviceUtils.getDeviceid(this);// 机器码
        mUserPresenter.isCanLogin(phone, deviceId, "isCanLogin");
    }

    /**
     * Holds the latest request from either login() or mobileloginapi(), so onDestroy can cancel
     * it.
     */
    private Call<LoginUserEntity> loginCall;

    /**
     * Sends the trimmed phone and password with the device id; the other optional fields go as
     * empty strings.
     */
    private void login() {
        showProgress();
        String phone = etPhone.getText().toString().trim();
        String password = etCode.getText().toString().trim();
        String yzm = "";
        // yzm is empty, so o evaluates to "1".
        String o = yzm.isEmpty() ? "1" : "";
        loginCall = RetrofitHelper.getInstance().login(phone, password, DeviceUtils.getDeviceid(this), "", "", "", "", "", o);
        loginCall.enqueue(new Callback<LoginUserEntity>() {
            @Override
            public void onResponse(Call<LoginUserEntity> call, Response<LoginUserEntity> response) {
                // Progress is dismissed only here; a null body dismisses it and shows nothing.
                if (response != null) {
                    dismissProgress();
                    LoginUserEntity body = response.body();
                    if (body != null) {
                        // "100" is the success code; any other code just shows the server's rinfo
                        // text.
                        if ("100".equals(body.getCode())) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            LoginUserEntity.UserBean userBean = body.getUser();
                            saveUserInfo(userBean);
                            SPUtils.getInstance().put("cachekey", body.getCachekey());
                            // mobilebdtype "1" opens BindWXActivity and keeps this screen, so Back
                            // returns here. Otherwise HomeActivity opens with "new"=true and this
                            // activity finishes.
                            if ("1".equals(body.getUser().getMobilebdtype())) {
                                Intent intent = new Intent(LoginActivity.this, BindWXActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                intent.putExtra("new", true);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                           ToastUtils.showShortToastSafe( body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginUserEntity> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so logging never
                // throws.
                Log.e("Login", String.valueOf(t.getMessage()));
                dismissProgress();
            }
        });
    }

    /**
     * A null user stores nothing, not even the "wxdl" flag.
     */
    private void saveUserInfo(LoginUserEntity.UserBean userBean) {
        if (userBean != null) {
            // Makes initData show the WeChat panel the next time this screen opens.
            SPUtils.getInstance().put("wxdl", "1");
            int u_id = userBean.getU_id();
            String recode = userBean.getRecode();
            String nick = userBean.getNick();
            String avatar = userBean.getAvatar();
            String refer = userBean.getRefer() + "";

            // The id is stored as text, so for example 42 becomes "42".
            SPUtils.getInstance().put("userid", u_id + "");
            SPUtils.getInstance().put("nick", nick);
            SPUtils.getInstance().put("newavatar", avatar);
            SPUtils.getInstance().put("recode", recode);
            SPUtils.getInstance().put("refer", refer);
            SPUtils.getInstance().put("account_username", userBean.getMobile());
            // Stored as a boolean that is true for any nonzero m_id.
            SPUtils.getInstance().put("is_vip", userBean.getM_id() != 0);
        }
    }

    /**
     * Handles every click registered in initData, picking the action by view id.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_login:// 登录
                    // The emptiness checks use the raw text, while login() sends the trimmed
                    // values.
                    String phone = etPhone.getText().toString();
                    String password = etCode.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        etPhone.requestFocus();
                        ToastUtils.showShortToastSafe("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        etCode.requestFocus();
                        ToastUtils.showShortToastSafe("请输入密码");
                        return;
                    }
                    login();
                    break;
                case R.id.rl_clearPhone:
                    etPhone.getText().clear();
                    break;
                case R.id.rl_clearPassword:
                    etCode.getText().clear();
                    break;
                case R.id.tv_regist:// 注册
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    break;
                case R.id.tv_forgot_password: // 忘记密码
                    startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
                    break;
                case R.id.iv_show_password_login:
                    // Flips the state first, then applies it to the field and the icon.
                    isShowPassword = !isShowPassword;
                    isShowPassword();
                    break;
                // Marks the flow as a login before asking WeChat for authorisation with the
                // snsapi_userinfo scope. WeChat returns the state string with its response.
                case R.id.iv_wx_login:// 微信登录
                    /*默认绑定微信*/
                    WXLoginOrBind.setWxdl(true);
                    // 1、向微信申请授权登录，发起请求
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_noobmoney";
                    MyApplication.getInstance().getWxApi().sendReq(req);
                    break;

                // Does the same as the icon case above, started from the panel's button.
                case R.id.tv_wxdl:// 微信登录
                    /*默认绑定微信*/
                    WXLoginOrBind.setWxdl(true);
                    // 1、向微信申请授权登录，发起请求
                    SendAuth.Req req1 = new SendAuth.Req();
                    req1.scope = "snsapi_userinfo";
                    req1.state = "wechat_sdk_noobmoney";
                    MyApplication.getInstance().getWxApi().sendReq(req1);
                    break;

                case R.id.tv_canel:// 取消
                    // Hides the panel for this screen only; the stored flag is unchanged.
                    rl_weixin.setVisibility(View.GONE);
                    break;
                case R.id.tv_one_key_login:// 一键登录
                    // The auth page's theme must be set before openLoginActivity opens it.
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getHConfig(getApplicationContext()), null);
                    openLoginActivity(null);
                    break;
            }
        }
    };

    /**
     * After UMShareAPI authorisation, sends the returned openid to wxloginapi under the same
     * action id as the WeChat event path.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e(TAG, "授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Map.get returns null for a missing key, and that null is passed on unchanged.
            String openid = map.get("openid");
            String unionid = map.get("screen_name");
            showProgress();
            mUserPresenter.wxloginapi(openid, DeviceUtils.getDeviceid(LoginActivity.this), LoginActivity.this, "wxloginapi");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e(TAG, "授权失败", throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e(TAG, "授权取消");
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hides the keyboard when the touch falls outside the focused EditText, then
        // dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {// 判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 获取输入法管理对象
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//强制隐藏键盘
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For other actions, the window's view tree gets the event first and onTouchEvent only
        // sees events it did not consume.
        if (getWindow().superDispatchTouchEvent(ev)) {// 必不可少
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Tests the touch point against the view's rectangle from getLocationInWindow. The comparisons
     * are strict: with left 40 and width 200, only x between 41 and 239 counts as inside, and a
     * touch exactly on an edge hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;// 点的是输入框区域，保留点击EditText的事件
            } else {
                return true;
            }
        }
        // A null focus, or focus on a view that is not an EditText, never hides the keyboard.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When a pending request is cancelled, Retrofit reports it through onFailure instead of
        // onResponse.
        if (loginCall != null) loginCall.cancel();
        // Stops RxBus events from reaching this finished activity.
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionId) {
        // Progress is dismissed for every action id before branching.
        dismissProgress();
        if ("wxloginapi".equals(actionId)) {
            // The cast relies on the presenter giving a WxLoginV3 for the "wxloginapi" action.
            WxLoginV3 wx = (WxLoginV3) data;
            saveUserInfo(wx.getUser());
            SPUtils.getInstance().put("cachekey", wx.getCachekey());
            // mobilebdtype "1" sends the user id, as "openId", to BindMobileActivity. Otherwise
            // isbind chooses between HomeActivity, which finishes this screen, and
            // RegisterActivity.
            if ("1".equals(wx.getUser().getMobilebdtype())) {
                Intent intent = new Intent(this, BindMobileActivity.class);
                intent.putExtra("openId", String.valueOf(wx.getUser().getU_id()));
                startActivity(intent);
            } else {
                if (wx.getIsbind()) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("new", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("openId", String.valueOf(wx.getUser().getU_id()));
                    startActivity(intent);
                }
            }

        } else if ("isCanLogin".equals(actionId)) {
            //是否可以登录
            boolean isCanLogin = (boolean) data;
            // A refusal shows a toast and opens VerificationDialog instead of logging in.
            if (isCanLogin) {
                login();
            } else {
                Toast.makeText(context, "登录失败，要去验证设备！", Toast.LENGTH_SHORT).show();
                VerificationDialog verificationDialog = new VerificationDialog(this);
                verificationDialog.setOnButtonClickedListener(new VerificationDialog.OnButtonClickedListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onSendCode() {

                    }
                });
                verificationDialog.show();
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        // An empty message only dismisses progress, with no toast.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the one-key auth page. The first listener reports whether the page opened, and the
     * second reports the login result, whose JSON holds a token when the code is 1000.
     */
    public void openLoginActivity(final Activity activity) {
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Any status other than 1000 shows the innerDesc field; a JSON parse error is only
                // printed.
                if (code != 1000) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String innerCode = jsonObject.optString("innerDesc");
                        AbScreenUtils.showToast(getApplicationContext(), innerCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                try {
                    // fastjson parses the result, and the token is sent to the server through
                    // mobileloginapi.
                    if (code == 1000) {
                        Map jsonMap = (Map) JSON.parse(result);
                        String token = (String) jsonMap.get("token");
                        mobileloginapi(token);
                    } else if (code == 1011) {
                        JSONObject jsonObject = new JSONObject(result);
                        String innerCode = jsonObject.optString("innerDesc");
                        AbScreenUtils.showToast(getApplicationContext(), innerCode);
                    } else {
                        // Unlike the 1011 branch, this branch hides the SDK's loading indicator
                        // before showing innerDesc.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        JSONObject jsonObject = new JSONObject(result);
                        String innerCode = jsonObject.optString("innerDesc");
                        AbScreenUtils.showToast(getApplicationContext(), innerCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Exchanges the one-key token for a login and handles the reply exactly like login(), sharing
     * loginCall.
     */
    private void mobileloginapi(String token) {
        showProgress();
        String yzm = "";
        String o = yzm.isEmpty() ? "1" : "";
        Log.e("REFERCODE", "");
        // Falls back to the given default when no "phoneIp" has been stored.
        String phoneIp = SPUtils.getInstance().getString("phoneIp", "00.00.00.00");
        loginCall = RetrofitHelper.getInstance().mobileloginapi(token, DeviceUtils.getDeviceid(this), "", "", "", phoneIp, "", "", o);
        loginCall.enqueue(new Callback<LoginUserEntity>() {
            @Override
            public void onResponse(Call<LoginUserEntity> call, Response<LoginUserEntity> response) {
                if (response != null) {
                    dismissProgress();
                    LoginUserEntity result = response.body();
                    if (result != null) {
                        if ("100".equals(result.getCode())) {
                            ToastUtils.showShortToastSafe(result.getRinfo());
                            LoginUserEntity.UserBean userBean = result.getUser();
                            saveUserInfo(userBean);
                            SPUtils.getInstance().put("cachekey", result.getCachekey());
                            if ("1".equals(result.getUser().getMobilebdtype())) {
                                Intent intent = new Intent(LoginActivity.this, BindWXActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                intent.putExtra("new", true);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ToastUtils.showShortToastSafe(result.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginUserEntity> call, Throwable t) {
                Log.e("Login", String.valueOf(t.getMessage()));
                dismissProgress();
            }
        });
    }

    /**
     * Builds a bottom sheet that starts one-key login and closes itself after starting it or when
     * its close icon is tapped.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_layout,null);
        dialog.setContentView(view);

        // Looks up the ids in the sheet's own view; this local tvOneKeyLogin hides the field of
        // the same name.
        TextView tvOneKeyLogin = view.findViewById(R.id.tv_one_key_login);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvOneKeyLogin.setOnClickListener(v -> {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getHConfig(getApplicationContext()), null);
            openLoginActivity(null);
            dialog.dismiss();
        });

        ivClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

}
