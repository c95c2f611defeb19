/*
 * Hosts a web page inside the app with JavaScript enabled. The page URL carries a device
 * identifier, an app id and the stored user id. The activity is exposed to the page as "android"
 * so the page can call openApp, which launches an installed app by package name or else opens the
 * given download link.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.util.CheckAppInstalledUtil;
import com.norteren.noobmoney.util.MobileInfoUtil;
import com.norteren.noobmoney.util.SPUtils;

public class DianCaiActivity extends BaseActivity {
    WebView webView;
    TextView tvTitle;

    @Override
    protected int layoutResID() {
        return R.layout.activity_diancai_web;
    }

    @Override
    protected void initData() {

        tvTitle.setText("点财");

        webView.getSettings().setJavaScriptEnabled(true);//设置webView支持javascript脚本
        // Plain WebViewClient and WebChromeClient keep link navigation inside this WebView and
        // allow the page's JavaScript dialogs and progress callbacks.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        String userid = SPUtils.getInstance().getString("userid");
        // The query string is built by plain concatenation: the MobileInfoUtil.getIMEI value, a
        // fixed app id and the "userid" preference are appended without URL encoding.
        String mUrl = "https://www.dianmoney.com/diancai/gamelistnew" + "?imei=" + MobileInfoUtil.getIMEI(this) +
                "&appId=" + "YOUR_DIANCAI_APP_ID" + "&userId=" + userid;
        webView.loadUrl(mUrl);
        // On current Android versions only methods annotated with JavascriptInterface are
        // reachable from the page, so openApp is the one entry point; onViewClicked is not.
        webView.addJavascriptInterface(this, "android");
    }

    /**
     * 打开app
     *
     * @param packageName 包名
     * @param downLoadUrl 下载链接
     */
    @JavascriptInterface
    public void openApp(String packageName, String downLoadUrl) {
        if (CheckAppInstalledUtil.isInstalled(this, packageName)) {//判断应用是否安装
            CheckAppInstalledUtil.openApp(this, packageName);//打开app
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadUrl));
            // FLAG_ACTIVITY_NEW_TASK lets the activity that handles the download link open in its
            // own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
