/*
 * Redeems a code typed by the user. Clicking the exchange view checks that the field is not empty,
 * then exchange shows a progress indicator and posts the stored user id with the trimmed code. A
 * "100" reply shows the server's message and closes the screen; any other code shows the message
 * and stays open, and a network failure only logs and hides the progress. The pending call is kept
 * in a field so onDestroy can cancel it.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeActivity extends BaseActivity {

    EditText et_code;
    TextView tv_exchange;
    public String userid;
    private Call<BaseEntity> loginCall;

    @Override
    protected int layoutResID() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {
        // Read once here and reused for every exchange request.
        userid = SPUtils.getInstance().getString("userid");
        tv_exchange.setOnClickListener(listener);
    }

    private void exchange() {
        showProgress();
        String code = et_code.getText().toString().trim();
        loginCall = RetrofitHelper.getInstance().push(userid, code);
        loginCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (null != response) {
                    // The progress indicator is hidden before the body is checked, so it goes away
                    // even when the body is null.
                    dismissProgress();
                    BaseEntity baseEntity = response.body();
                    if (baseEntity != null) {
                        // "100" marks success; rinfo is shown whether or not the exchange
                        // succeeded.
                        if ("100".equals(baseEntity.getCode())) {
                            ToastUtils.showShortToastSafe(baseEntity.getRinfo());
                            finish();
                        } else {
                            ToastUtils.showShortToastSafe(baseEntity.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", since Log.e rejects a
                // null message.
                Log.e("Login", String.valueOf(t.getMessage()));
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight when the screen is destroyed; the field is null until
        // the first exchange.
        if (loginCall != null) {
            loginCall.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds ExchangeActivity_ViewBinding for this class and fills et_code and
        // tv_exchange from the window's decor view.
        ButterKnife.bind(this);
    }

    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_exchange:
                    if (!TextUtils.isEmpty(et_code.getText().toString())) {
                        exchange();
                    } else {
                        et_code.requestFocus();
                        ToastUtils.showShortToastSafe("请输入兑换码");
                    }
                    break;
            }
        }
    };
}
