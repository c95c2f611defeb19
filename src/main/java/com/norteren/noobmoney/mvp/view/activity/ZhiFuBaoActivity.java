/*
 * Collects an Alipay account, a real name and an ID card number, and validates them on tapping
 * register. It then asks TaskPresenter to bind them, tagging the request "bindMobile". The
 * presenter reports back through the IView callbacks. A success with that tag shows the message
 * and closes the screen. Any failure only shows the message, leaving the form open for another
 * try.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.RegistEntity;
import com.norteren.noobmoney.entity.SmsEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.PerfectClickListener;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.GetCodeDialog;

import retrofit2.Call;

public class ZhiFuBaoActivity extends BaseActivity implements IView {
    EditText alipayaccount;
    EditText realname;
    EditText idcard;
    TextView tvRegister;
    private Call<SmsEntity> codeCall;
    private Call<RegistEntity> registCall;
    private boolean timeEnable = true;
    private String smscode = "";
    private TaskPresenter mPresenter;
    private GetCodeDialog mGetCodeDialog;
    /**
     * Register taps go through onNoDoubleClick and proceed only after isPrepared passes.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_register:
                    if (isPrepared()) {
                        bindMobile();
                    }
                    break;

            }
        }
    };
    ImageView imgLogo;

    @Override
    protected int layoutResID() {
        return R.layout.activity_zhifubao;
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as its IView, which routes results to onSuccess and
        // onFailed.
        mPresenter = new TaskPresenter(this);
        setListener();
    }

    /**
     * 监听
     */
    private void setListener() {
        tvRegister.setOnClickListener(listener);
    }

    private void bindMobile() {
        // Values are trimmed before sending. The last argument is the tag that onSuccess matches.
        mPresenter.BindZhiFuBao(alipayaccount.getText().toString().trim(), realname.getText().toString().trim(), idcard.getText().toString().trim(), "bindMobile");
    }

    /**
     * Checks run in order and stop at the first problem, toasting it and focusing that field. For
     * example, an empty account is reported even if the ID is also wrong.
     */
    private boolean isPrepared() {
        if (TextUtils.isEmpty(alipayaccount.getText().toString())) {
            ToastUtils.showShortToastSafe("支付宝账号不能为空");
            alipayaccount.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(realname.getText().toString())) {
            ToastUtils.showShortToastSafe("姓名不能为空");
            realname.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(idcard.getText().toString())) {
            ToastUtils.showShortToastSafe("身份证号不能为空");
            idcard.requestFocus();
            return false;
        } else if (idcard.getText().toString().trim().length() != 18) {
            ToastUtils.showShortToastSafe("身份证号不正确");
            idcard.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Successes carrying any other action tag are ignored.
        if ("bindMobile".equals(actionType)) {
            ToastUtils.showShortToast(msg);
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

}
