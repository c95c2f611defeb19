package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;

/**
 * 活动 page: the web page of the MY_EVENT_BUNDLE_KEY_URL extra, its title taken from the page, with a
 * loading bar (the views of MyEventActivity_ViewBinding).
 */
public class MyEventActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.my_profile_tracker)
    ProgressBar mProgressBar;
    @BindView(R.id.common_web_browser_layout)
    WebView mWebView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_event;
    }

    @Override
    protected void initData() {
        tvTitle.setText("活动");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("MY_EVENT_BUNDLE_KEY_URL"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
