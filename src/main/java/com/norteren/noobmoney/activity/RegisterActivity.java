/*
 * Runs the sign-up screen, where a user enters a phone number, requests an SMS verification code,
 * types a password and an optional extra code, then submits the registration. Tapping the code
 * button checks the phone number, starts a 60-second countdown on that button and fetches a code
 * through RetrofitHelper; the code from a successful reply is stored in smscode. Tapping register
 * checks the form against that stored code before sending the registration request, and a
 * successful reply opens LoginActivity and closes this screen. The timeEnable flag is shared
 * between the phone-text watcher and the countdown so the two never fight over the button's
 * enabled state.
 */
package com.norteren.noobmoney.activity;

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

import butterknife.BindView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.RegexUtils;
import com.norteren.noobmoney.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_check_code)
    Button btnCheckCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.et_commend_code)
    EditText etCommendCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    /**
     * Holds the code returned by the last successful SMS request; it stays null until such a reply
     * arrives, and isPrepared compares the typed code against it.
     */
    private String smscode;
    private Call<SmsEntity> codeCall;
    private Call<RegistEntity> registCall;
    /**
     * Cleared while the countdown runs, so that edits to the phone field cannot re-enable the code
     * button early.
     */
    private boolean timeEnable = true;

    @Override
    protected int layoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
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
                // Outside a countdown, the code button is enabled exactly when the phone field has
                // text; during a countdown this watcher leaves the button alone.
                if (timeEnable) {
                    boolean enable = !TextUtils.isEmpty(s);
                    btnCheckCode.setEnabled(enable);
                }

            }
        });
        // Unchecked shows the password as plain text and checked masks it.
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the display mode changes.
                etPassword.setSelection(etPassword.getText().length());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        btnCheckCode.setOnClickListener(listener);
        tvRegister.setOnClickListener(listener);
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Both the code button and the register text share this listener, so the view id
            // chooses the action.
            switch (v.getId()) {
                case R.id.btn_check_code:
                    if (isVerPhone()) {
                        // The flag must be cleared before the button is disabled, so the text
                        // watcher does not turn it back on while the timer runs.
                        timeEnable = false;
                        btnCheckCode.setEnabled(false);
                        // Counts down 60 seconds in 1-second ticks and uses the button as the
                        // countdown display.
                        CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division drops the milliseconds, so 59500 ms left shows
                                // as "59s".
                                long numFiled = millisUntilFinished / 1000;
                                String format = numFiled + "s";
                                btnCheckCode.setText(format);
                            }

                            @Override
                            public void onFinish() {
                                timeEnable = true;
                                btnCheckCode.setText("发送验证码");
                                // The button is re-enabled only if the phone field still has text
                                // when the countdown ends.
                                boolean enable = !TextUtils.isEmpty(etPhone.getText().toString());
                                btnCheckCode.setEnabled(enable);
                                this.cancel();
                            }
                        };
                        mCountDownTimer.start();
                        // The request is sent after the timer starts, so the 60-second lockout
                        // applies whether or not the request succeeds.
                        getMessage();
                    }
                    break;
                case R.id.tv_register:
                    //提交注册
                    if (isPrepared()) {
                        regist();
                    }
                    break;
            }
        }
    };

    private void getMessage() {
        codeCall = RetrofitHelper.getInstance().getCode(etPhone.getText().toString().trim());
        codeCall.enqueue(new Callback<SmsEntity>() {
            @Override
            public void onResponse(Call<SmsEntity> call, Response<SmsEntity> response) {
                if (response != null) {
                    SmsEntity body = response.body();
                    if (body != null) {
                        // Only reply code "100" shows the message and stores the code; any other
                        // reply is ignored without telling the user.
                        if ("100".equals(body.getCode())) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            smscode = body.getSmscode();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SmsEntity> call, Throwable t) {
                // A network failure is only logged, so the user sees nothing and smscode keeps its
                // earlier value.
                Log.e("xuke", String.valueOf(t.getMessage()));
            }
        });
    }

    private void regist() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String commentCode = etCommendCode.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Passes the phone, password, SMS code and extra code in that order, each trimmed of
        // surrounding spaces.
        registCall = RetrofitHelper.getInstance().regist(phone, password, code, commentCode);

        registCall.enqueue(new Callback<RegistEntity>() {
            @Override
            public void onResponse(Call<RegistEntity> call, Response<RegistEntity> response) {
                if (response != null) {
                    RegistEntity body = response.body();
                    if (body != null) {
                        // On "100" the user is sent to the login screen and this activity
                        // finishes; any other code just shows the server's message and keeps the
                        // form open.
                        if ("100".equals(body.getCode())) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RegistEntity> call, Throwable t) {
                Log.e("xuke", String.valueOf(t.getMessage()));
            }
        });
    }

    private boolean isVerPhone() {
        // Runs before a code is requested; on failure it shows a toast and moves focus to the
        // phone field.
        boolean checkPhone = RegexUtils.checkMobileNumber(etPhone.getText().toString());
        if (!checkPhone) {
            ToastUtils.showShortToastSafe("请检查手机号的格式");
            etPhone.requestFocus();
            return false;
        }
        return true;
    }

    private boolean isPrepared() {
        // Checks run in order (phone, code present, code matches, password), and the first failure
        // shows a toast, focuses that field and stops.
        boolean checkPhone = RegexUtils.checkMobileNumber(etPhone.getText().toString());
        if (!checkPhone) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
            etPhone.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入验证码");
            etCode.requestFocus();
            return false;
        }
        // When no code has been received yet, smscode is null and equals returns false, so
        // registration cannot go ahead until a code request has succeeded.
        if (!etCode.getText().toString().trim().equals(smscode)) {
            ToastUtils.showShortToastSafe("验证码不正确");
            etCode.requestFocus();
            return false;
        }
        // The rule is left to RegexUtils.passwordCheck; only the toast text here describes it.
        if (!RegexUtils.passwordCheck(etPassword.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入6或6位以上密码");
            etPassword.requestFocus();
            return false;
        }


        return true;
    }

}
