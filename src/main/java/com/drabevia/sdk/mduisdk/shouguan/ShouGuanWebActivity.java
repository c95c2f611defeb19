/*
 * Shows a web page whose address comes in the launching Intent and steers the links it follows.
 * Links in several app schemes go to the system as ACTION_VIEW intents, mdtec links with
 * jumpNewPage open their pageUrl in a new instance of this same screen, and other links load in
 * place. Pages whose certificate fails are never shown, since every SSL error is cancelled.
 */
package com.drabevia.sdk.mduisdk.shouguan;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabevia.sdk.mduisdk.BaseActivity;
import com.drabevia.sdk.mduisdk.ExtraKeys;
import com.drabevia.sdk.mduisdk.R;
import com.drabevia.sdk.mduisdk.customview.TitleBar;

public class ShouGuanWebActivity extends BaseActivity {

    private WebView mWebView;
    private TitleBar titleBar;

    /**
     * Must run after setContentView, because both views are looked up in the inflated layout; the
     * title starts out blank.
     */
    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleText("");
        mWebView = (WebView) findViewById(R.id.web_shouguan);
        String url = getIntent().getStringExtra(ExtraKeys.URL);
        Log.e("dbg","ShouGuanWebActivity:"+url);
        mWebView.loadUrl(url);
        initWebSettingForWebkit(mWebView, null);
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdtec_ui_activity_shou_guan_web);
        initViews();
        
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so a page with a certificate error is not shown at
                // all.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("dbg","url:"+url);
                // A null link is left to the WebView by returning false.
                if (url == null) return false;
                try {
                    // Each listed scheme is handed to whichever installed app handles it, and
                    // returning true keeps the WebView from trying to load it itself.
                    if (url.startsWith("weixin://")
                            ||url.startsWith("alipays://")
                            || url.startsWith("mailto://")
                            || url.startsWith("tel://")
                            || url.startsWith("dianping://")
                            ||url.startsWith("tbopen://")
                            ||url.startsWith("openapp.jdmobile://")
                            ||url.startsWith("tmast://")
                            ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                Uri uri=Uri.parse(url);
                if(uri.getScheme().equals("mdtec")){
                    // This is a plain substring match, so jumpNewPage counts wherever it appears
                    // in the link, not only as the host.
                    if(url.contains("jumpNewPage")){
                        if (url.split("pageUrl=").length > 1) {
                            url = url.split("pageUrl=")[1];
                        }
                        Intent intent = new Intent(ShouGuanWebActivity.this, ShouGuanWebActivity.class);
                        intent.putExtra(ExtraKeys.URL, url);
                        if(!TextUtils.isEmpty(uri.getQueryParameter("title"))){
                            intent.putExtra(ExtraKeys.TITLE, "" + uri.getQueryParameter("title"));
                        }
                        startActivity(intent);
                    }
                    // Every mdtec link is consumed, as in VideoWebview: jumpNewPage opens its page in a
                    // new screen, and none loads in this view.
                    return true;
                }
               // Links that are not mdtec fall to the default handling, which lets this WebView
               // load them itself.
               return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
