package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;

/**
 * The new-user tutorial (新手教程): the tutorial video of the new-user task (the one VideoTwoActivity
 * plays) in a web view. The next-step button (xyb) shows only when the caller passes isTask=true and
 * takes the user back to the task with RESULT_OK.
 */
public class NewTeachActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xyb)
    ImageView xyb;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ad_container_rl)
    RelativeLayout mAdContainer;

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_teach;
    }

    @Override
    protected void initData() {
        tvTitle.setText("新手教程");
        boolean isTask = getIntent().getBooleanExtra("isTask", false);
        xyb.setVisibility(isTask ? View.VISIBLE : View.GONE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://files.example/download/20221205173917.mp4");
    }

    @OnClick({R.id.iv_back, R.id.xyb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.xyb:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
