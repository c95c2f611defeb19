package com.norteren.noobmoney.mvp.view.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.GetKeyInfo;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更换手机号: the current phone and the new one each get an SMS code; both codes go to
 * mobileeditapi with the two numbers.
 */
public class ChangeMobileActivity extends BaseActivity implements IView {
    protected EditText mMobileNo;
    protected EditText mCode;
    protected Button mSend;
    protected EditText mNewMobile;
    protected EditText mNewCode;
    protected Button mNewSend;
    private TaskPresenter mPresenter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(this);
        mMobileNo.setText(SPUtils.getInstance().getString("account_username"));
    }

    protected void getMessage() {
        sendCode(mMobileNo, mSend);
    }

    protected void getNewMessage() {
        sendCode(mNewMobile, mNewSend);
    }

    private void sendCode(EditText phone, Button send) {
        final String mobileNo = phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNo) || mobileNo.length() != 11) {
            Toast.makeText(context, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }
        send.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                send.setText("发送验证码");
                send.setEnabled(true);
            }
        }.start();
        OkHttpUtils.get().url("https://api.example/renwu/getsmssecretkey").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                GetKeyInfo getKeyInfo = GetKeyInfo.parse(response);
                if (getKeyInfo == null) {
                    ToastUtils.showShortToast("获取秘钥失败，请稍后重试");
                    return;
                }
                String sign = SignUtil.MD5(mobileNo + getKeyInfo.getSms_secret_key());
                RetrofitHelper.getInstance().getCode(mobileNo, sign).enqueue(new Callback<SmsEntity>() {
                    @Override
                    public void onResponse(Call<SmsEntity> call, Response<SmsEntity> response) {
                        SmsEntity smsEntity = response.body();
                        if (smsEntity != null && "100".equals(smsEntity.getCode())) {
                            Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SmsEntity> call, Throwable t) {
                    }
                });
            }
        });
    }

    protected void changeMobile() {
        String mobile = mMobileNo.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        String newMobile = mNewMobile.getText().toString().trim();
        String newCode = mNewCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(newMobile)) {
            ToastUtils.showShortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(newCode)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        mPresenter.changeMobile(mobile, code, newMobile, newCode, "changeMobile");
    }

    @Override
    public void onSuccess(String code, String msg, Object obj, String method) {
        if ("changeMobile".equals(method)) {
            SPUtils.getInstance().put("account_username", mNewMobile.getText().toString().trim());
            Toast.makeText(context, "手机号更换成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
