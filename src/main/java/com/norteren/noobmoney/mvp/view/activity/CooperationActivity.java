/*
 * Shows the partner contact screen. initData fills the email view with a fixed address. getData
 * can fetch contact details through RetrofitHelper.getAboutUs and put them in the qq and email
 * views. The back button closes the activity.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.AboutUsEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CooperationActivity extends BaseActivity {
    TextView qq;
    TextView email;
    /**
     * Holds the call that getData last started; each call to getData replaces it.
     */
    private Call<AboutUsEntity> aboutUs;

    @Override
    protected int layoutResID() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initData() {
        email.setText("contact@mail.example");
    }

    private void getData() {
        aboutUs = RetrofitHelper.getInstance().getAboutUs();
        aboutUs.enqueue(new Callback<AboutUsEntity>() {
            @Override
            public void onResponse(Call<AboutUsEntity> call, Response<AboutUsEntity> response) {
                // Only a non-null body whose code equals "100" fills the views. Other codes toast
                // the body's rinfo text, and a null body is ignored without notice.
                if (response != null) {
                    AboutUsEntity body = response.body();
                    if (body != null) {
                        String code = body.getCode();
                        if ("100".equals(code)) {
                            initView(body);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUsEntity> call, Throwable t) {
                // Network or parse failures only show the throwable's message; the views keep
                // their current text.
                ToastUtils.showShortToastSafe(t.getMessage());
            }
        });
    }

    private void initView(AboutUsEntity body) {
        AboutUsEntity.AboutBean about = body.getAbout();
        // The qq view is filled from the mobile field of the about record.
        qq.setText(about.getMobile());
        email.setText(about.getMail());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
