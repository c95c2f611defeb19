/*
 * Password reset screen: the user enters a phone number, gets an SMS code, types it with a new
 * password, and submits. The send-code button checks the phone, then asks the presenter for a code
 * under "getVcode". That reply opens a GetCodeDialog. Confirming the dialog fetches an SMS secret
 * key over HTTP and then requests the SMS under "getSmscodeapi". When that succeeds, the dialog
 * closes and a 60-second countdown locks the button. Submitting validates every field and calls
 * forgotpassword directly through RetrofitHelper; code "100" moves to LoginActivity. timeEnable is
 * shared by the phone text watcher and the countdown.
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

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.RegexUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.GetCodeDialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends BaseActivity implements IView {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.btn_check_code)
    Button btnCheckCode;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private Call<RegistEntity> registCall;
    private TaskPresenter mPresenter;
    private String smscode;
    private Call<SmsEntity> codeCall;
    /**
     * False while the countdown runs, so typing in the phone field cannot re-enable the send
     * button early.
     */
    private boolean timeEnable = true;
    /**
     * Remembers the dialog whose confirm started the SMS request, so it can be closed once the SMS
     * is sent; if a step fails, the dialog stays open.
     */
    private GetCodeDialog mGetCodeDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_forgot;
    }


    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(this);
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
                // Outside the countdown, the button is enabled exactly when the phone field is
                // non-empty.
                if (timeEnable) {
                    boolean enable = !TextUtils.isEmpty(s);
                    btnCheckCode.setEnabled(enable);
                }

            }
        });

        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked hides the password and unchecked shows it; after each swap the cursor is put
            // back at the end of the text.
            if (!isChecked) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            }
        });

        // Both buttons share one PerfectClickListener, which sends clicks by view id to
        // onNoDoubleClick.
        btnCheckCode.setOnClickListener(listener);

        tvRegister.setOnClickListener(listener);


    }


    /**
     * vcode is the text the user confirmed in the dialog; a failed key request, or a reply that
     * parses to null, only shows a toast, and the SMS request is sent only with a parsed key.
     */
    private void getMessage(String vcode) {
        OkHttpUtils.get()
                .url("https://sms.example/renwu/getsmssecretkey")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // A response that does not parse, or that is empty, shows the same error
                        // toast as a failed request.
                        GetKeyInfo getKeyInfo = GetKeyInfo.parse(response);
                        if (getKeyInfo == null) {
                            ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                            return;
                        }
                        mPresenter.getSmscodeapi(etPhone.getText().toString().trim(), vcode, getKeyInfo.getSms_secret_key(), "getSmscodeapi");
                    }
                });
    }

    /**
     * 提交重置密码
     */
    private void regist() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Phone and password are trimmed, but the SMS code is sent exactly as typed.
        String smsCode = etCode.getText().toString();

        registCall = RetrofitHelper.getInstance().forgotpassword(phone, password, smsCode);
        registCall.enqueue(new Callback<RegistEntity>() {
            @Override
            public void onResponse(Call<RegistEntity> call, Response<RegistEntity> response) {
                if (response != null) {
                    RegistEntity body = response.body();
                    if (body != null) {
                        // "100" is treated as success: toast the server message, open the login
                        // screen, and finish. Other codes only show the message, a missing
                        // response or body shows nothing, and a network failure is only logged.
                        if ("100".equals(body.getCode())) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            startActivity(new Intent(ForgotActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<RegistEntity> call, Throwable t) {
                Log.e("forgot", String.valueOf(t.getMessage()));
            }
        });
    }


    //判断参数是否填写完毕
    private boolean isVerPhone() {
        // Checks only the phone: non-empty and exactly 11 characters after trimming; the
        // characters themselves are not checked.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShortToastSafe("手机号码不能为空");
            etPhone.requestFocus();
            return false;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
            etPhone.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    private boolean isPrepared() {
        // Fields are checked in screen order, and only the first failing one gets a toast and
        // focus. A phone of only spaces passes this untrimmed empty check but trims to length 0,
        // so the length check below rejects it.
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
        } else {
            return true;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("getVcode".equals(actionType)) {
            // The reply data is cast to String and given to the dialog. onChange closes it and
            // asks for a new code, so each later success opens a fresh dialog.
            new GetCodeDialog(this, (String) data)
                    .setOnConfirmListener(new GetCodeDialog.OnConfirmListener() {
                        @Override
                        public void onChange(GetCodeDialog dialog) {
                            dialog.dismiss();
                            mPresenter.getVCodeapi(etPhone.getText().toString().trim(), "getVcode");
                        }

                        @Override
                        public void onConfirm(GetCodeDialog dialog,String code) {
                            mGetCodeDialog =dialog;
                            getMessage(code);
                        }
                    }).show();
        }
        if ("getSmscodeapi".equals(actionType)) {
            if (mGetCodeDialog!=null && mGetCodeDialog.isShowing()) {
                mGetCodeDialog.dismiss();
            }
            ToastUtils.showShortToastSafe(msg);
            timeEnable = false;
            btnCheckCode.setEnabled(false);
            // Counts down 60000 ms in 1000 ms ticks, and integer division shows whole seconds, for
            // example 45300 ms left shows "45s".
            new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = millisUntilFinished / 1000 + "s";
                    btnCheckCode.setText(time);

                }

                @Override
                public void onFinish() {
                    // On finish the button is re-enabled under the same non-empty-phone rule the
                    // text watcher uses.
                    timeEnable = true;
                    btnCheckCode.setText("发送验证码");
                    boolean enable = !TextUtils.isEmpty(etPhone.getText().toString());
                    btnCheckCode.setEnabled(enable);
                    this.cancel();
                }
            }.start();
        }

    }


    @Override
    public void onFailed(String code, String msg) {
        // Failures of both code steps end here, so a failed SMS send leaves the dialog open and
        // the button unlocked.
        ToastUtils.showShortToastSafe(msg);
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_check_code:
                    if (isVerPhone()) {
                        mPresenter.getVCodeapi(etPhone.getText().toString().trim(), "getVcode");
                    }
                    break;
                case R.id.tv_register:
                    if (isPrepared()) {
                        regist();
                    }
                    break;
            }
        }
    };


}
