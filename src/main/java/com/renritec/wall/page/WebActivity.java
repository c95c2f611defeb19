package com.renritec.wall.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renritec.wall.bean.DeviceBean;
import com.renritec.wall.constants.JhlConstants;
import com.renritec.wall.helper.JhlAdvertPage;
import com.renritec.wall.helper.JhlPageConfig;
import com.renritec.wall.service.DownFileService;
import com.renritec.wall.utils.JhlConfigManager;
import com.renritec.wall.utils.LogUtil;
import com.renritec.wall.utils.Utils;
import com.renritec.wall.widgets.webview.BaseWebChromeClient;
import com.renritec.wall.widgets.webview.BaseWebViewClient;

/**
 * 积分墙页面：标题栏（JhlPageConfig 的标题、颜色、返回/关闭图标）+ 网页。
 * 打开 config 的 openLink（openNow 时）或 JhlAdvertPage.getADLink 生成的链接；
 * 网页经 “android” 接口请求下载时交给 DownFileService。
 */
public class WebActivity extends Activity {

    private static final String TAG = "WebActivity";
    private static final String EXTRA_CONFIG = "jhl_page_config";

    private WebView webView;

    public static void startActivity(JhlPageConfig config) {
        Context context = Utils.getApplication();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JhlPageConfig config = getIntent().getParcelableExtra(EXTRA_CONFIG);
        if (config == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (config.isShowTitle()) {
            root.addView(buildTitleBar(config));
        }
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && JhlConfigManager.getActionMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " "
                + (config.showFloatMenu() ? JhlConstants.MY_USER_AGENT_MENU : JhlConstants.MY_USER_AGENT_BOX));
        BaseWebViewClient.OnErrorListener onError = new BaseWebViewClient.OnErrorListener() {
            @Override
            public void onError() {
                Toast.makeText(WebActivity.this, "页面加载失败", Toast.LENGTH_SHORT).show();
            }
        };
        webView.setWebViewClient(new BaseWebViewClient(onError));
        webView.setWebChromeClient(new BaseWebChromeClient());
        webView.addJavascriptInterface(new JsBridge(), JhlConstants.WEB_INTERFACE_NAME);

        String link;
        if (config.isOpenNow() && !TextUtils.isEmpty(config.getOpenLink())) {
            link = config.getOpenLink();
        } else {
            DeviceBean deviceBean = new DeviceBean();
            deviceBean.oaid = config.getMsaOAID();
            deviceBean.oaid2 = config.getCnOAID();
            link = JhlAdvertPage.getADLink(config, deviceBean);
        }
        LogUtil.d(TAG, "load " + link);
        webView.loadUrl(link);
    }

    private View buildTitleBar(JhlPageConfig config) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(parseColor(config.getActionBarBgColor(), JhlConstants.PAGE_ACTION_COLOR));

        ImageView back = new ImageView(this);
        back.setImageResource(config.getActionBarBackImageRes() != 0 ? config.getActionBarBackImageRes() : JhlConstants.PAGE_BACK_IMAGE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(height, height));

        TextView title = new TextView(this);
        title.setText(config.getActionBarTitle());
        title.setTextColor(parseColor(config.getActionBarTitleColor(), JhlConstants.PAGE_TITLE_COLOR));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, JhlConstants.HOME_TITLE_SIZE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, height, 1));

        ImageView close = new ImageView(this);
        close.setImageResource(config.getActionBarCloseImageRes() != 0 ? config.getActionBarCloseImageRes() : JhlConstants.PAGE_CLOSE_IMAGE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(close, new LinearLayout.LayoutParams(height, height));
        return bar;
    }

    private static int parseColor(String color, String defColor) {
        try {
            return Color.parseColor(TextUtils.isEmpty(color) ? defColor : color);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(defColor);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** 网页调用的接口（window.android） */
    private class JsBridge {

        /** 下载试玩应用 */
        @JavascriptInterface
        public void startDownload(String packageName, String url) {
            DownFileService.startActionFoo(getApplicationContext(), packageName, url);
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }
    }
}
