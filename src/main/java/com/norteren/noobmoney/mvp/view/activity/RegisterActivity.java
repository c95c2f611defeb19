/*
 * Registers a new account by phone, or binds a phone when started with an openId extra. The code
 * button checks the phone and asks the presenter for a code; the "getVcode" reply opens a
 * GetCodeDialog, whose confirmed input makes getMessage fetch a secret key over HTTP and then
 * request the SMS code. The "getSmscodeapi" reply closes that dialog and starts a 60-second
 * countdown on the button. The register button validates all fields, then calls regist through
 * Retrofit or bindWx through the presenter, whose "wxbindMobile" reply opens HomeActivity.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendasz.moku.MoguID;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.DeviceUtils;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.RegexUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.GetCodeDialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements IView {
    EditText etPhone;
    EditText etCode;
    Button btnCheckCode;
    EditText etPassword;
    ImageView imgLogo;
    EditText etCommendCode;
    TextView tvRegister;
    LinearLayout llRegister;
    CheckBox cbPwd;

    private TaskPresenter mPresenter;
    /**
     * False while the SMS countdown runs; the phone watcher checks it so typing cannot re-enable
     * the button before the countdown ends.
     */
    private boolean timeEnable = true;
    private String smscode = "";
    /**
     * A non-empty value switches the screen into binding mode: a different hint and button text, a
     * hidden referral field, and bindWx instead of regist.
     */
    private String openId;
    private Call<RegistEntity> registCall;
    private Call<SmsEntity> codeCall;
    /**
     * Set when the user confirms the code dialog, so the later "getSmscodeapi" success can close
     * that same dialog.
     */
    private GetCodeDialog mGetCodeDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

        mPresenter = new TaskPresenter(this);
        openId = getIntent().getStringExtra("openId");
        if (!TextUtils.isEmpty(openId)) {
            etPhone.setHint("请输入手机号");
            tvRegister.setText("绑定手机");
            etCommendCode.setVisibility(View.GONE);
        }
        setListener();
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
            public void afterTextChanged(Editable s) {
                // Only outside a countdown does the button follow the text: enabled when the field
                // is non-empty, disabled when it is cleared.
                if (timeEnable) {
                    boolean enable = !TextUtils.isEmpty(s);
                    btnCheckCode.setEnabled(enable);
                }
            }
        });
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecked shows the password as plain text and checked masks it; after either switch
            // the cursor is put back at the end of the text.
            if (!isChecked) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        btnCheckCode.setOnClickListener(listener);
        tvRegister.setOnClickListener(listener);
    }

    /**
     * One listener serves both buttons and dispatches by view id.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_check_code:
                    if (isVerPhone()) {
                        // The result returns as actionType "getVcode" in onSuccess, which opens
                        // the code dialog.
                        mPresenter.getVCodeapi(etPhone.getText().toString(), "getVcode");
                    }
                    break;
                case R.id.tv_register:
                    if (isPrepared()) {
                        // Without an openId this is a new registration; with one, the phone is
                        // bound to that id.
                        if (TextUtils.isEmpty(openId)) {
                            regist();
                        } else {
                            bindWx();
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Second step of the SMS flow, called with the code the user typed into the dialog: it fetches
     * a secret key, then passes key, code and phone to the presenter. A failed key request shows a
     * toast and sends nothing.
     */
    private void getMessage(String vcode) {
        OkHttpUtils.get()
                .url("https://sms-service.example/renwu/getsmssecretkey")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // A body that is not valid GetKeyInfo JSON ends here with the key error
                        // message, before the SMS request.
                        GetKeyInfo getKeyInfo = GetKeyInfo.parse(response);
                        if (getKeyInfo == null) {
                            ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                            return;
                        }
                        // The phone is trimmed here, and success comes back as "getSmscodeapi".
                        mPresenter.getSmscodeapi(etPhone.getText().toString().trim(), vcode, getKeyInfo.getSms_secret_key(), "getSmscodeapi");
                    }
                });
    }

    /**
     * Reads and trims every field, adds the device id, openId, stored IP and source fields, and
     * posts the registration directly through RetrofitHelper rather than the presenter.
     */
    private void regist() {
        final String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String refer = etCommendCode.getText().toString().trim();
        String vcode = etCode.getText().toString().trim();
        // Falls back to a fixed placeholder address when no "phoneIp" value is stored.
        String localIp =SPUtils.getInstance().getString("phoneIp", "00.00.00.00");
        String sourceId = "";
        String channel = "";
        String siteId = "";
        // Only this one referral code fills sourceId, channel and siteId; for any other code,
        // channel and siteId stay empty.
        if (refer.equals("PvKgNgCN")) {
            sourceId = MoguID.deviceId(context);
            channel = "xiaobaizhuanqian";
            siteId = "moguxingqiu";
        }
        // An empty sourceId becomes "1", so the request always carries a non-empty value; for
        // example, any referral code not matched above yields sourceId "1".
        sourceId = sourceId.isEmpty() ? "1" : sourceId;
        Log.e("REFERCODE", refer);
        registCall = RetrofitHelper.getInstance().regist(phone, password, vcode, refer, DeviceUtils.getDeviceid(this),  openId,channel, siteId, sourceId,localIp);

        registCall.enqueue(new Callback<RegistEntity>() {
            @Override
            public void onResponse(Call<RegistEntity> call, Response<RegistEntity> response) {
                if (response != null) {
                    RegistEntity mEntity = response.body();
                    if (mEntity != null) {
                        // Code "100" counts as success: its message is shown and the user is sent
                        // to LoginActivity. Any other code only shows the message, and a null body
                        // shows nothing.
                        if ("100".equals(mEntity.getCode())) {
                            ToastUtils.showShortToastSafe(mEntity.getRinfo());
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(mEntity.getRinfo());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<RegistEntity> call, Throwable t) {
                // A network failure is only logged; the user sees no message.
                Log.e("regist", String.valueOf(t.getMessage()));
            }
        });
    }

    private void bindWx() {
        final String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String vcode = etCode.getText().toString().trim();
        // The result arrives as "wxbindMobile" in onSuccess, which opens HomeActivity.
        mPresenter.wxbindMobile(DeviceUtils.getDeviceid(this), 1, openId, phone, vcode, password, "wxbindMobile");
    }

    /**
     * Runs before a code is requested. The phone must be non-empty and exactly 11 characters after
     * trimming; for example, a 10-digit entry fails with the second message. A failing check also
     * moves focus to the phone field.
     */
    private boolean isVerPhone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToastSafe("手机号码不能为空");
            etPhone.requestFocus();
            return false;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
            etPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks phone, code and password in that order, stopping at the first failure with a toast
     * and focus on that field. The empty test uses the raw phone text, so an entry of only spaces
     * passes it and then fails the trimmed length check with the second message. The password must
     * pass RegexUtils.passwordCheck.
     */
    private boolean isPrepared() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToastSafe("手机号码不能为空");
            etPhone.requestFocus();
            return false;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
            etPhone.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入验证码");
            etCode.requestFocus();
            return false;
        } else if (!RegexUtils.passwordCheck(etPassword.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入6或6位以上密码");
            etPassword.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // The data is cast to String and handed to the dialog. Choosing to change the code
        // dismisses this dialog and requests a new one; confirming keeps the dialog open, stores
        // it, then runs getMessage.
        if ("getVcode".equals(actionType)) {
            //获取验证码
            GetCodeDialog getCodeDialog = new GetCodeDialog(this, (String) data);
            getCodeDialog.setOnConfirmListener(new GetCodeDialog.OnConfirmListener() {
                @Override
                public void onChange(GetCodeDialog mGetCodeDialog) {
                    mGetCodeDialog.dismiss();
                    mPresenter.getVCodeapi(etPhone.getText().toString(), "getVcode");
                }

                @Override
                public void onConfirm(GetCodeDialog mGetCodeDialog, String vcode) {
                    RegisterActivity.this.mGetCodeDialog = mGetCodeDialog;
                    getMessage(vcode);
                }
            });
            getCodeDialog.show();
        } else if ("getSmscodeapi".equals(actionType)) {
            // Closes the dialog stored on confirm; it stays open while the key and SMS requests
            // run.
            if (mGetCodeDialog != null && mGetCodeDialog.isShowing()) {
                mGetCodeDialog.dismiss();
            }
            ToastUtils.showShortToastSafe(msg);
            timeEnable = false;
            btnCheckCode.setEnabled(false);
            // Runs 60000 ms in 1000 ms ticks; each tick shows whole seconds left, so for example
            // 59400 ms gives "59s".
            CountDownTimer timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = millisUntilFinished / 1000 + "s";
                    btnCheckCode.setText(text);
                }

                @Override
                public void onFinish() {
                    // Re-enables the button only if a phone number is still entered, and hands
                    // control of the button back to the text watcher.
                    timeEnable = true;
                    btnCheckCode.setText("发送验证码");
                    boolean enable = !TextUtils.isEmpty(etPhone.getText().toString());
                    btnCheckCode.setEnabled(enable);
                    this.cancel();
                }
            };
            timer.start();
        } else if ("wxbindMobile".equals(actionType)) {
            // After a successful bind the user goes to HomeActivity with the "new" flag set, and
            // this screen closes.
            Intent i = new Intent(this, HomeActivity.class);
            i.putExtra("new", true);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failed action only shows the message; the code dialog and the button state are left
        // as they are.
        ToastUtils.showShortToastSafe(msg);
    }
}
