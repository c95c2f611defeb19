/*
 * Collects three text inputs (name, zhanghao, money) and submits them, with the stored userid,
 * through RetrofitHelper.getTiXian. Three TiXianTextWatch instances share the activity's three
 * empty flags and mark the submit button selected only when every field holds text. The click
 * handler uses that selected state as its gate, then throttles with AppUtils.isFastClick before
 * sending. The pending call is kept in tiXian so onDestroy can cancel it.
 */
package com.norteren.noobmoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.BaseEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiXianActivity extends BaseActivity {


    @BindView(R.id.et_tixian_name)
    EditText etTixianName;
    @BindView(R.id.et_tixian_zhanghao)
    EditText etTixianZhanghao;
    @BindView(R.id.et_tixian_money)
    EditText etTixianMoney;
    @BindView(R.id.tv_tixian)
    Button tvTixian;
    /**
     * Holds the latest submit request; each tixian call overwrites it, so onDestroy cancels only
     * the most recent one.
     */
    private Call<BaseEntity> tiXian;
    private String userid;

    @Override
    protected int layoutResID() {
        return R.layout.activity_tixian;
    }

    /**
     * All three start true because the fields start blank; each one is updated only by its own
     * watcher.
     */
    private boolean isNameEmpty = true;
    private boolean isZhangEmpty = true;
    private boolean isMoneyEmpty = true;

    @Override
    protected void initData() {
        etTixianName.addTextChangedListener(new TiXianTextWatch(0));
        etTixianZhanghao.addTextChangedListener(new TiXianTextWatch(1));
        etTixianMoney.addTextChangedListener(new TiXianTextWatch(2));
        // Read once at startup; every submission sends the value SPUtils held at that moment.
        userid = SPUtils.getInstance().getString("userid");
    }


    /**
     * One watcher per field; WatchNum picks which flag it updates (0 name, 1 zhanghao, 2 money).
     */
    class TiXianTextWatch implements TextWatcher {
        private int WatchNum;

        public TiXianTextWatch(int num) {
            super();
            this.WatchNum = num;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (WatchNum == 0) {
                // Any character, spaces included, counts as non-empty here, while tixian later
                // trims the text, so a field holding only spaces is sent as an empty string.
                isNameEmpty = charSequence.length() > 0 ? false : true;
            }
            if (WatchNum == 1) {
                isZhangEmpty = charSequence.length() > 0 ? false : true;
            }
            if (WatchNum == 2) {
                isMoneyEmpty = charSequence.length() > 0 ? false : true;
            }
            // Recomputed from all three flags on every keystroke; for example, typing in money
            // while name is blank keeps the button unselected.
            if (isNameEmpty || isZhangEmpty || isMoneyEmpty) {
                tvTixian.setSelected(false);
            } else {
                tvTixian.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tixian:
                // Selected state stands in for enabled: the button stays clickable, and a click
                // while it is unselected only shows a toast asking for the fields.
                if (tvTixian.isSelected()) {
                    // A quick repeat click shows a warning toast instead of sending a second
                    // request.
                    if (AppUtils.isFastClick()) {
                        ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    } else {
                        tixian();
                    }
                } else {
                    ToastUtils.showShortToastSafe("请填写相关信息");
                }
                break;
        }
    }

    private void tixian() {
        String name = etTixianName.getText().toString().trim();
        String zhanghao = etTixianZhanghao.getText().toString().trim();
        String money = etTixianMoney.getText().toString().trim();

        // The arguments go in the order userid, zhanghao, name, money, which differs from the
        // field order on screen.
        tiXian = RetrofitHelper.getInstance().getTiXian(userid, zhanghao, name, money);
        tiXian.enqueue(new Callback<BaseEntity>() {

            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity body = response.body();
                    if (body != null) {
                        // Either branch shows the server's rinfo; a response changes no local
                        // state.
                        if ("100".equals(body.getCode())) {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tiXian is null if the user never submitted.
        if (tiXian != null) {
            tiXian.cancel();
        }
    }

}
