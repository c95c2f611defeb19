package com.norteren.noobmoney.mvp.view.activity;

import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.AboutUsEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** "About us" (from the profile tab): the contact phone and mail that renwu/about answers. */
public class AboutUsActivity extends BaseActivity {
    private TextView tvMobile;
    private TextView tvMail;

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_us_contact;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvMobile = findViewById(R.id.tv_mobile);
        tvMail = findViewById(R.id.tv_mail);
        RetrofitHelper.getInstance().getAboutUs().enqueue(new Callback<AboutUsEntity>() {
            @Override
            public void onResponse(Call<AboutUsEntity> call, Response<AboutUsEntity> response) {
                AboutUsEntity body = response.body();
                if (body != null && "100".equals(body.getCode())) {
                    tvMobile.setText(body.getAbout().getMobile());
                    tvMail.setText(body.getAbout().getMail());
                } else if (body != null) {
                    ToastUtils.showShortToastSafe(body.getRinfo());
                }
            }

            @Override
            public void onFailure(Call<AboutUsEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }
}
