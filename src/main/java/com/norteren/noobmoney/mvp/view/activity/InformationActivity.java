/*
 * Collects a name and an 18-character ID number, prefilled from the user's profile, and submits
 * them through TaskPresenter.BindInformation. On an accepted answer it stores the result in
 * SPUtils and closes. It also runs an SMS code flow: the code button asks the presenter for a
 * captcha shown in a GetCodeDialog, and confirming that dialog fetches a secret key and requests
 * the SMS with an MD5 signature. After a successful send, the button is locked in a 60-second
 * countdown. Presenter results arrive in onSuccess, dispatched on the action string passed with
 * each request.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.entity.UserInfoEntity;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.GetCodeDialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformationActivity extends BaseActivity implements IView {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * Holds the name: getUserInfo fills it with the user's name, and bindMobile submits it as the
     * first argument.
     */
    @BindView(R.id.et_phone)

    EditText etPhone;//姓名
    @BindView(R.id.et_password)

    EditText etPassword;//注册密码
    @BindView(R.id.cb_pwd)

    CheckBox cbPwd;
    /**
     * getUserInfo fills this with the user's ID card number, and isPrepared requires it to be 18
     * characters after trimming.
     */
    @BindView(R.id.et_code)

    EditText etCode;//身份证号
    @BindView(R.id.btn_check_code)

    Button btnCheckCode;//获取验证码
    @BindView(R.id.et_commend_code)

    EditText etCommendCode;
    @BindView(R.id.tv_register)

    TextView tvRegister;
    @BindView(R.id.ll_register)

    LinearLayout llRegister;
    @BindView(R.id.bottomtext)

    TextView bottomtext;
    @BindView(R.id.toptext)

    TextView toptext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private Call<RegistEntity> registCall;

    private TaskPresenter mPresenter;
    /**
     * Set only when the user confirms a captcha dialog, so the SMS success paths can dismiss it;
     * it stays null until then.
     */
    private GetCodeDialog mGetCodeDialog;

    /**
     * False while a countdown runs. afterTextChanged checks it, so editing etPhone cannot
     * re-enable btnCheckCode until onFinish sets it back to true.
     */
    private boolean timeEnable = true;
    private Call<SmsEntity> codeCall;
    private String smscode = "";

    @Override
    protected int layoutResID() {
        return R.layout.activity_information;
    }

    @Override
    protected void initData() {
        tvTitle.setText("实名认证");
        mPresenter = new TaskPresenter(this);

        SpannableString spannableString = new SpannableString("根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次。");
        // Flag 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The end offset 47 is the full length of
        // this text, so the second red run ends at its last character. If the text changes but the
        // offsets do not, setSpan throws IndexOutOfBoundsException once an end passes the length.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 2, 9, 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 27, 47, 33);
        toptext.setMovementMethod(LinkMovementMethod.getInstance());
        toptext.setText(spannableString);


        SpannableString spc = new SpannableString("收款人姓名、支付宝账号、身份证号，必须是同一人，否则无法提现到账。");
        // Colors indexes 0 to 22 red, which covers the first two comma-separated clauses and stops
        // before the second full-width comma.
        spc.setSpan(new ForegroundColorSpan(Color.RED), 0, 23, 33);
        bottomtext.setMovementMethod(LinkMovementMethod.getInstance());
        bottomtext.setText(spc);


        // The text watcher is registered before the asynchronous profile load, so when getUserInfo
        // later writes a non-empty name into etPhone, btnCheckCode becomes enabled.
        setListener();
        getUserInfo();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Loads the profile asynchronously with the stored userid. Only a body with code "100" and a
     * non-null user prefills the fields; any other response is ignored without a message, and a
     * network failure toasts the exception message.
     */
    private void getUserInfo() {
        String userId = SPUtils.getInstance().getString("userid");
        Call<UserInfoEntity> infoEntityCall = RetrofitHelper.getInstance().getUserInfo(userId);
        infoEntityCall.enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                if (response != null) {
                    UserInfoEntity entity = response.body();
                    if (entity != null) {
                        if ("100".equals(entity.getCode())) {
                            UserInfoEntity.UserBean userBean = entity.getUser();
                            if (userBean != null) {
                                etCode.setText(userBean.getIdcard());
                                etPhone.setText(userBean.getName());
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

    private void setListener() {

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (timeEnable){
                    // TextUtils.isEmpty treats both null and zero length as empty, so the button
                    // is enabled exactly when the field has text.
                    boolean enable = !TextUtils.isEmpty(editable);
                    btnCheckCode.setEnabled(enable);
                }
            }
        });


        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //未勾选时明文显示密码
            if (!isChecked) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // After the transformation method is swapped, the cursor is placed at the end of
                // the text so typing continues there.
                etPassword.setSelection(etPassword.getText().length());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        // Both buttons share one listener, which dispatches on the view id.
        btnCheckCode.setOnClickListener(listener);
        tvRegister.setOnClickListener(listener);
    }

    /**
     * Two steps: fetches a key, then requests the SMS with MD5(trimmed etPhone text + key) as
     * signature. An empty or malformed key response shows the same toast as a failed key request.
     */
    private void getMessage() {

        OkHttpUtils
                .get()
                .url("https://backend.example/renwu/getsmssecretkey")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        GetKeyInfo info = GetKeyInfo.parse(response);
                        if (info == null) {
                            ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                            return;
                        }
                        String code = etPhone.getText().toString().trim() + info.getSms_secret_key();
                        String md5 = SignUtil.MD5(code);
                        codeCall = RetrofitHelper.getInstance().getCode(etPhone.getText().toString().trim(), md5);
                        codeCall.enqueue(new Callback<SmsEntity>() {
                            @Override
                            public void onResponse(Call<SmsEntity> call, Response<SmsEntity> response) {
                                if (response != null) {
                                    SmsEntity entity = response.body();
                                    // Only a body with code "100" starts the countdown. Any other
                                    // code, or a failure (which is only logged), leaves the button
                                    // enabled so the user can try again.
                                    if (entity != null && "100".equals(entity.getCode())) {
                                        ToastUtils.showShortToastSafe(entity.getRinfo());
                                        if (mGetCodeDialog != null && mGetCodeDialog.isShowing()) {
                                            mGetCodeDialog.dismiss();
                                        }

                                        timeEnable = false;
                                        btnCheckCode.setEnabled(false);
                                        // Runs for 60 000 ms with a 1 000 ms interval. onTick
                                        // shows whole seconds left by integer division, e.g. 45
                                        // 800 ms left shows "45s".
                                        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
                                            @Override
                                            public void onTick(long l) {
                                                String sTime = (l / 1000) + "s";
                                                btnCheckCode.setText(sTime);
                                            }

                                            @Override
                                            public void onFinish() {
                                                timeEnable = true;
                                                btnCheckCode.setText("发送验证码");
                                                // The button is re-enabled only if etPhone still has
                                                // text when the countdown ends.
                                                boolean enable = !TextUtils.isEmpty(etPhone.getText().toString());
                                                btnCheckCode.setEnabled(enable);
                                                cancel();
                                            }
                                        };
                                        timer.start();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SmsEntity> call, Throwable t) {
                                Log.e("sms_tag", String.valueOf(t.getMessage()));
                            }
                        });
                    }
                });
    }

    private void bindMobile() {
        // Sends the trimmed name and ID number; the reply comes back to onSuccess under
        // "bindMobile".
        mPresenter.BindInformation(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), "bindMobile");
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_check_code:
                    // The captcha request sends the untrimmed etPhone text, while isVerPhone
                    // checked the trimmed text.
                    if (isVerPhone()) {
                        mPresenter.getVCodeapi(etPhone.getText().toString(), "getVcode");
                    }
                    break;
                case R.id.tv_register:
                    if (isPrepared()) {
                        bindMobile();
                    }
                    break;
            }
        }
    };

    /**
     * Requires the trimmed etPhone text to be non-empty and exactly 11 characters. On either
     * failure it toasts, moves focus to etPhone and returns false.
     */
    private boolean isVerPhone() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShortToastSafe("手机号码不能为空");
            etPhone.requestFocus();
            return false;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
            etPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks in order: etPhone non-empty, then etCode non-empty, then trimmed etCode exactly 18
     * characters. The first failed check toasts, focuses its field and returns false.
     */
    private boolean isPrepared() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToastSafe("姓名不能为空");
            etPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShortToastSafe("身份证号不能为空");
            etCode.requestFocus();

            return false;
        }
        if (etCode.getText().toString().trim().length() != 18) {
            ToastUtils.showShortToastSafe("身份证号不正确");
            etCode.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("getVcode".equals(actionType)) {
            // The "getVcode" data is cast to String and handed to the new dialog. The dialog is
            // kept in mGetCodeDialog only once the user confirms it.
            GetCodeDialog dialog = new GetCodeDialog(this, (String) data);
            dialog.setOnConfirmListener(new GetCodeDialog.OnConfirmListener() {
                @Override
                public void onChange(GetCodeDialog dialog) {
                    // Closes this dialog and requests a new captcha, which arrives as another
                    // "getVcode" result and opens a fresh dialog.
                    dialog.dismiss();
                    mPresenter.getVCodeapi(etPhone.getText().toString(), "getVcode");
                }

                @Override
                public void onConfirm(GetCodeDialog dialog, String code) {
                    // Stored so the SMS success path can dismiss it. getMessage takes no
                    // arguments, so only the etPhone text and the fetched key go into that
                    // request.
                    mGetCodeDialog = dialog;
                    getMessage();
                }
            });
            dialog.show();
        } else if ("getSmscodeapi".equals(actionType)) {

            // Applies the same lock as getMessage's success path: it dismisses the captcha dialog,
            // shows the server message and starts a 60-second countdown on btnCheckCode.
            if (mGetCodeDialog != null && mGetCodeDialog.isShowing()) {
                mGetCodeDialog.dismiss();
            }
            ToastUtils.showShortToastSafe(msg);
            timeEnable = false;
            btnCheckCode.setEnabled(false);
            CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    String sTime = (l / 1000) + "s";
                    btnCheckCode.setText(sTime);
                }

                @Override
                public void onFinish() {
                    timeEnable = true;
                    btnCheckCode.setText("发送验证码");
                    boolean enable = !TextUtils.isEmpty(etPhone.getText().toString());
                    btnCheckCode.setEnabled(enable);
                    cancel();
                }
            };
            timer.start();
        } else if ("wxbindMobile".equals(actionType)) {
            // Opens HomeActivity with the boolean extra "new" set to true, then closes this
            // screen.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("new",true);
            startActivity(intent);
            finish();
        } else if ("bindMobile".equals(actionType)) {
            // An outer code of "100" means the request was handled; the actual outcome is in the
            // Map returned by BaseResponse.getData(). Data that is not a Map does nothing.
            if ("100".equals(code)) {
                BaseResponse response = (BaseResponse) data;
                Object obj = response.getData();
                if (obj instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) obj;
                    // The inner code defaults to "100" when absent, so only an explicit "200"
                    // takes the message branch. For example, {"code":"200","rinfo":"..."} toasts
                    // the rinfo text and keeps the screen open.
                    boolean mifan = "200".equals(map.get("code") != null ? map.get("code").toString() : "100");
                    if (mifan) {
                        String rinfo = map.get("rinfo") != null ? map.get("rinfo").toString() : "";
                        ToastUtils.showShortToast(rinfo);
                    } else {
                        String idcard = map.get("idcard") != null ? map.get("idcard").toString() : "";
                        // Any inner code other than "200" counts as success only when a non-empty
                        // idcard comes back. An empty idcard leaves the screen open with no toast.
                        String realname = map.get("realname") != null ? map.get("realname").toString() : "";
                        //实名认证成功
                        if (!idcard.isEmpty()) {
                            ToastUtils.showShortToast("实名认证成功");
                            // Stores the verified flag, the ID number and the name in SPUtils
                            // before the screen closes.
                            SPUtils.getInstance().put("isRealName", true);
                            SPUtils.getInstance().put("idCard", idcard);
                            SPUtils.getInstance().put("realName", realname);
                            finish();
                        }
                    }
                }

            } else {
                ToastUtils.showShortToast("系统繁忙，请稍后再试");
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // A presenter failure for any action only toasts the message; no countdown or navigation
        // follows.
        ToastUtils.showShortToastSafe(msg);
    }
}
