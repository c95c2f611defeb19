package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norteren.noobmoney.R;

/**
 * An event page: loads the "MY_EVENT_BUNDLE_KEY_URL" extra, with its title and a loading bar.
 */
public class MyEventActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    ProgressBar mProgressBar;
    WebView mWebView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_event;
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("MY_EVENT_BUNDLE_KEY_URL"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
