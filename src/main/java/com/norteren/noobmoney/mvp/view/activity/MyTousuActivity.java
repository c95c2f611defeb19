package com.norteren.noobmoney.mvp.view.activity;

import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.Map;

/**
 * 投诉详情: the complaint lodged against one of the user's orders (o_id), from appealinfoapi.
 */
public class MyTousuActivity extends BaseActivity implements IView {

    private TextView tvText;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_tousu;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("投诉详情");
        tvText = findViewById(R.id.tv_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        new TaskPresenter(this).appealinfo(getIntent().getStringExtra("o_id"), "appealinfo");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String type) {
        if (data instanceof Map) {
            tvText.setText("投诉原因:" + ((Map<?, ?>) data).get("text"));
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        ToastUtils.showShortToastSafe(msg);
    }
}
