/*
 * Deletes the user's account after SMS verification. The phone field is prefilled from the stored
 * account_username. Requesting a code follows the same countdown, key-fetch and MD5-sign path as
 * the phone-binding screen, and submitting sends only the code to TaskPresenter.accountlogo. A
 * success tagged "accountlogo", or a "login_out" RxBus event, removes the stored user and VIP keys
 * and opens LoginActivity. timeEnable is shared by the countdown and the phone watcher so the
 * button cannot be re-enabled mid-countdown.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancellationActivity extends BaseActivity implements IView {
    @BindView(R.id.et_phone)
    protected EditText mMobileNo;
    @BindView(R.id.et_code)
    protected EditText mCode;
    @BindView(R.id.btn_check_code)
    protected Button mSend;
    /**
     * False from a code request until onFinish; while false, the watcher does not change the send
     * button.
     */
    private boolean timeEnable = true;//是否能重新点击获取验证码的按钮
    private boolean newTimeEnable = true;
    private TaskPresenter mPresenter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_cancellation;
    }


    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(this);
        // The prefill runs before the watcher is attached, so this setText does not toggle the
        // button; its enabled state stays as the layout defines it until the user edits the field.
        mMobileNo.setText(SPUtils.getInstance().getString("account_username"));
        mMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped during a countdown; otherwise any non-empty text enables the button,
                // since empty actually holds "has text".
                if (timeEnable) {
                    boolean empty = !TextUtils.isEmpty(s);
                    mSend.setEnabled(empty);
                }
            }

        });
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @OnClick(R.id.btn_check_code)
    protected void getMessage() {
        final String mobileNo = mMobileNo.getText().toString().trim();
        // Anything empty or not 11 characters long is stopped here, with no timer and no request.
        if (TextUtils.isEmpty(mobileNo) || mMobileNo.length() != 11) {
            //请输入正确的手机号码时
            Toast.makeText(context, "请输入正确的手机号码！",
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The flag is cleared and the button disabled before the timer starts, so edits made
            // during the countdown cannot re-enable it.
            timeEnable = false;
            mSend.setEnabled(false);
            // The countdown lasts 60000 ms with 1000 ms ticks; for example, 30500 ms remaining
            // shows "30s".
            CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = millisUntilFinished / 1000 + "s";
                    mSend.setText(time);
                }

                @Override
                public void onFinish() {
                    timeEnable = true;
                    mSend.setText("发送验证码");
                    boolean empty = !TextUtils.isEmpty(mMobileNo.getText().toString().trim());
                    mSend.setEnabled(empty);
                    cancel();
                }
            };
            // The timer starts before the key fetch, so the minute-long lock applies even if the
            // fetch or the send fails.
            countDownTimer.start();
            OkHttpUtils.get().url("https://api.example/renwu/getsmssecretkey").build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showShortToast( "获取秘钥失败，请稍后重试");

                }
                @Override
                public void onResponse(String response) {
                    GetKeyInfo getKeyInfo = GetKeyInfo.parse(response);
                    // A parse failure is treated like the onError case, and no SMS is requested.
                    if (getKeyInfo == null) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                        return;
                    }
                    // The sign is the MD5 of the number followed by the freshly fetched key.
                    String sign = SignUtil.MD5(mobileNo+ getKeyInfo.getSms_secret_key());
                    RetrofitHelper.getInstance().getCode(mobileNo, sign).enqueue(new Callback<SmsEntity>() {
                        @Override
                        public void onResponse(Call<SmsEntity> call, Response<SmsEntity> response) {
                            if (response!=null) {
                                SmsEntity smsEntity = response.body();
                                // The toast appears only when the code is "100"; other codes, a
                                // null body and onFailure stay silent.
                                if (smsEntity!=null&&"100".equals(smsEntity.getCode())){
                                    Toast.makeText(context,"验证码发送成功",Toast.LENGTH_SHORT).show();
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


    /**
     * 提交账号注销
     */
    @OnClick(R.id.tv_register)
    protected void changeMobile() {
        // The phone field is only checked for being non-empty, because the request below sends the
        // code alone.
        if (TextUtils.isEmpty(mMobileNo.getText().toString().trim())) {
            ToastUtils.showShortToast("手机号码");
            return;
        }
       String code=mCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("手机号验证码");
            return;
        }
        // The "accountlogo" tag is what onSuccess matches to run the local cleanup.
        mPresenter.accountlogo(code,"accountlogo");
    }


    @Override
    public void onSuccess(String code, String msg, Object obj, String method) {
        if ("accountlogo".equals(method)){
            Toast.makeText(context,"账号注销成功",Toast.LENGTH_SHORT).show();
            // Removes the session and VIP entries; account_username is not among them, so it still
            // prefills the phone field next time.
            SPUtils.getInstance().remove("userid");
            SPUtils.getInstance().remove("recode");
            SPUtils.getInstance().remove("newavatar");
            SPUtils.getInstance().remove("vip_type");
            SPUtils.getInstance().remove("vip_name");
            SPUtils.getInstance().remove("is_vip");
            SPUtils.getInstance().remove("vip_stop_time");
            SPUtils.getInstance().remove("vip_expire_7");
            // After the keys are cleared, LoginActivity is opened and this screen finishes.
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // TextUtils.isEmpty covers both null and "", so failures without a message produce no
        // toast.
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        // The "login_out" case repeats the same key removal and LoginActivity start as a
        // successful cancellation; other bus names are ignored.
        switch (event.busName) {
            case "login_out":
                SPUtils.getInstance().remove("userid");
                SPUtils.getInstance().remove("recode");
                SPUtils.getInstance().remove("newavatar");
                SPUtils.getInstance().remove("vip_type");
                SPUtils.getInstance().remove("vip_name");
                SPUtils.getInstance().remove("is_vip");
                SPUtils.getInstance().remove("vip_stop_time");
                SPUtils.getInstance().remove("vip_expire_7");
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
        }
    }
}
