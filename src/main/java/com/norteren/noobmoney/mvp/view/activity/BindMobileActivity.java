/*
 * Lets a user bind a phone number by typing it, requesting an SMS code and submitting both through
 * TaskPresenter, which reports back through the IView callbacks. Requesting a code does two things
 * at once: it starts a 60-second countdown on the send button, and it fetches a secret key over
 * HTTP, signs the number with an MD5 of number plus key, and asks RetrofitHelper to send the SMS.
 * The timeEnable flag is shared by the countdown and the phone-field watcher, so typing cannot
 * re-enable the button mid-countdown. A reply tagged "bindMobile" stores the number and moves on
 * to HomeActivity.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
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

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindMobileActivity extends BaseActivity implements IView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.et_commend_code)
    EditText etCommendCode;
    @BindView(R.id.btn_check_code)
    Button btnCheckCode;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * False from the moment a code is requested until the countdown's onFinish runs; while false,
     * the phone watcher leaves the send button untouched.
     */
    private boolean timeEnable = true;//是否能重新点击获取验证码的按钮
    private GetCodeDialog mGetCodeDialog;
    private String smscode = "";//短信验证码
    private Call<SmsEntity> codeCall;
    private Call<RegistEntity> registCall;
    /**
     * Built in initData with this activity as its IView, so its results arrive in onSuccess and
     * onFailed below.
     */
    private TaskPresenter mPresenter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_bindmobile;
    }


    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(this);
        tv_title.setText("绑定手机号");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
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
                // Only toggles the button when no countdown is running; typing while, say, 42s
                // remain leaves the button disabled and showing the timer text.
                if (timeEnable) {
                    // Despite its name, empty is true when the field has text, so any non-empty
                    // input enables the button; the 11-character check only happens on click.
                    boolean empty = !TextUtils.isEmpty(s);
                    btnCheckCode.setEnabled(empty);
                }
            }

        });
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecked shows the password as plain text and checked masks it; both branches put
            // the caret back at the end of the text after swapping the transformation.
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
     * Shared by the send button and the register text; the view id decides which action runs.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_check_code:
                    getMessage();
                    break;
                case R.id.tv_register:
                    // The bind request is sent only after isPrepared has accepted both the phone
                    // number and the code.
                    if (isPrepared()) {
                        bindMobile();
                    }
                    break;
            }
        }
    };

    /**
     * 验证码获取
     */
    protected void getMessage() {
        // Final so the nested HTTP callbacks can read the number that was typed when the button
        // was tapped.
        final String mobileNo = etPhone.getText().toString().trim();
        // Empty input, or input that is not 11 characters long, is rejected with a toast before
        // any timer or request starts.
        if (TextUtils.isEmpty(mobileNo) || etPhone.length() != 11) {
            //请输入正确的手机号码时
            Toast.makeText(context, "请输入正确的手机号码！",
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The button is locked before the timer starts, so neither the watcher nor a second
            // tap can re-enable it during the countdown.
            timeEnable = false;
            btnCheckCode.setEnabled(false);
            // The timer runs for 60000 ms with 1000 ms ticks, and the button shows the whole
            // seconds left; for example, 59999 ms remaining displays "59s".
            CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = millisUntilFinished / 1000 + "s";
                    btnCheckCode.setText(time);
                }

                @Override
                public void onFinish() {
                    // The lock is cleared first so the watcher resumes; the button is then
                    // re-enabled only if the phone field is non-empty at that moment.
                    timeEnable = true;
                    btnCheckCode.setText("发送验证码");
                    boolean empty = !TextUtils.isEmpty(etPhone.getText().toString().trim());
                    btnCheckCode.setEnabled(empty);
                    cancel();
                }
            };
            // The countdown starts before the key request, so it runs its full minute even if the
            // key fetch or the SMS send fails.
            countDownTimer.start();
            OkHttpUtils.get().url("https://api.example/renwu/getsmssecretkey").build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showShortToast( "获取秘钥失败，请稍后重试");
                }

                @Override
                public void onResponse(String response) {
                    GetKeyInfo getKeyInfo = GetKeyInfo.parse(response);
                    // A response that fails to parse is handled the same way as a network error: a
                    // toast, and no SMS request.
                    if (getKeyInfo == null) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                        return;
                    }
                    // The sign is the MD5 of the number joined with the server-supplied key, and
                    // the key is fetched again for every send.
                    String sign = SignUtil.MD5(mobileNo + getKeyInfo.getSms_secret_key());
                    RetrofitHelper.getInstance().getCode(mobileNo, sign).enqueue(new Callback<SmsEntity>() {
                        @Override
                        public void onResponse(Call<SmsEntity> call, Response<SmsEntity> response) {
                            if (response != null) {
                                SmsEntity smsEntity = response.body();
                                // The success toast appears only when the body's code is "100";
                                // any other code, a null body, or onFailure shows nothing.
                                if (smsEntity != null && "100".equals(smsEntity.getCode())) {
                                    Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SmsEntity> call, Throwable t) {

                        }
                    });
                }
            });

        }
    }

    private void bindMobile() {
        // Trimmed phone and code are sent with the tag "bindMobile", which is the tag onSuccess
        // matches.
        mPresenter.BindMobile(etPhone.getText().toString().trim(),etCode.getText().toString().trim(),"bindMobile");
    }
    /**
     * Checks run in order: phone not empty, trimmed phone 11 characters, code not empty. The first
     * failure shows a toast, focuses that field and returns false.
     */
    private boolean isPrepared() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToastSafe("手机号码不能为空");
            etPhone.requestFocus();
            return false;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
            etPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入验证码");
            etCode.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(String code, String msg, Object obj, String method) {
           // Replies carrying any other method tag are ignored.
           if ("bindMobile".equals(method)){
               // The bound number is saved under account_username, which CancellationActivity
               // reads to prefill its phone field.
               SPUtils.getInstance().put("account_username",etPhone.getText().toString().trim());
               Intent in = new Intent(BindMobileActivity.this,HomeActivity.class);
               in.putExtra("new",true);
               startActivity(in);
               finish();
           }
    }

    @Override
    public void onFailed(String code, String msg) {
        // The presenter's message is shown as it is; the button and field state are left
        // unchanged.
        ToastUtils.showShortToastSafe(msg);

    }
}
