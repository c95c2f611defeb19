/*
 * Hosts an HTML5 game in a full-screen web view, opened with either a ready-made page URL or a
 * game id passed in the launching Intent. onCreate builds the views and configures the web view
 * once, then loads the URL directly or asks the server for game details through NetUtils, with
 * GameDetailCallback handling the reply. The activity serves as the WebContainer for the client,
 * task and plugin helpers, each of which receives `this`. Pull-to-refresh reloads the current page
 * and posts a ReloadTask three seconds later. Every resume posts a PageResumeTask and reapplies
 * the immersive full-screen mode.
 */
package com.lz.aiwan.littlegame.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.utils.ResWebView;
import com.lz.aiwan.littlegame.utils.VerticalSwipeRefreshLayout;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import wowan.StatusBarUtils;
import wowan.BaseActivity;
import wowan.WebChromeClientImpl;
import wowan.WebViewClientImpl;
import wowan.GameDetailCallback;
import wowan.PageResumeTask;
import wowan.NetUtils;
import wowan.WebContainer;
import wowan.ReloadTask;
import wowan.PluginLoader;

public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener, WebContainer, SwipeRefreshLayout.OnRefreshListener {
    private RelativeLayout backLayout;//"返回"按钮
    private TextView topTitle;//显示游戏标题
    private ResWebView webView;// HTML 5 游戏区域
    private VerticalSwipeRefreshLayout refreshLayout;
    private boolean refreshing = false;

    /**
     * Set only when the launch URL has a non-empty stoprefresh value; it stays null otherwise.
     */
    private String stopRefreshValue;//URL 中的 stoprefresh 参数值


    private PluginLoader pluginLoader;

    @Override
    public Context getContext() {
        // Returns the application context, not the activity, so helpers that need the activity
        // must call getActivity instead.
        return getApplicationContext();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_webview);
        // initWebView may call finish() when the Intent has neither a url nor a gid, so nothing
        // after this line should assume a page is loading.
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            // Posting through the view queues the task on the UI thread behind any work already
            // pending for the web view, rather than running it inside onResume.
            webView.post(new PageResumeTask(this));
        }
        // Reapplied on every resume because the system can drop these UI flags while the activity
        // is in the background.
        setImmersiveMode(this);
        StatusBarUtils.setFullScreen(this);
        StatusBarUtils.setDarkStatusBarFont(this, true);
    }

    /**
     * 沉浸式模式
     */
    private void setImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }
        // IMMERSIVE_STICKY lets the user swipe the bars back briefly, after which they hide again
        // on their own.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_aiwan_back) {
            finish();

        }
    }

    private void reloadPage() {
        // Skipped until the web view has a current URL, so a refresh before the first load does
        // nothing.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(webView.getUrl());
        }
    }

    @Override
    public void onRefresh() {
        if (webView != null) {
            reloadPage();
            // Runs on the main looper three seconds after the reload starts, whether or not the
            // page has finished loading.
            handler.postDelayed(new ReloadTask(this), 3000);
        }
    }

    Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        //解决状态栏被遮挡

        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The activity runs full screen, so the title bar is padded by the status bar height to
        // keep its content out from under the status bar.
        rlTitle.setPadding(0, statusBarHeight, 0, 0);

        refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        backLayout = (RelativeLayout) findViewById(R.id.rl_aiwan_back);
        backLayout.setOnClickListener(this);

        topTitle = (TextView) findViewById(R.id.top_title);

        webView = (ResWebView) findViewById(R.id.mywebview);
        WebSettings webSettings = webView.getSettings();
        NetUtils.bindWebView(this, webView);

        //禁止保存密码
        webSettings.setSavePassword(false);
        //禁用不安全的地址加载资源
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //移除存在安全隐患的系统接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webSettings.setDomStorageEnabled(true);
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        //设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //允许宽屏的显示
        webSettings.setUseWideViewPort(true);
        // 缩小网页以适合屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //设置window.open() 可用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置网页可以使用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //暂存用户填写的数据，可以重复读取和编写
        webSettings.setSaveFormData(true);
        //是否支持缩放
        webSettings.setSupportZoom(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置加载的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置字体缩放比例
        webSettings.setTextZoom(100);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode exists only from Lollipop on, hence the version check.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.setWebViewClient(new WebViewClientImpl(this));

        //按配置文件加载插件
        if (pluginLoader == null) {
            final String configFileName = "PluginConfig.json";
            // Created only once per activity instance, and after the web view is configured, so
            // plugins see the final settings.
            pluginLoader = new PluginLoader(webView, this, configFileName);
        }

        //游戏地址
        String url = getIntent().getStringExtra("url");

        String gameId = getIntent().getStringExtra("gid");

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(gameId)) {
            finish();
            return;
        }
        // When both extras are present, the url wins and the gid is ignored.
        if (!TextUtils.isEmpty(url)) {
            //先对url解码一次
            String parse_url = URLDecoder.decode(url);
            url = NetUtils.buildUrl(this, parse_url, "", null);

            // Parsing runs on the URL returned by buildUrl, so stoprefresh is read from that URL.
            Map<String, String> map = parseUrlParams(url);
            if (map != null) {
                //先获取url参数,是否有 stoprefresh
                if (!TextUtils.isEmpty(map.get("stoprefresh"))) {
                    stopRefreshValue = map.get("stoprefresh");
                }
            }

            webView.loadUrl(url);
        } else {
            loadGameDetail(gameId);
        }

    }

    private Map parseUrlParams(String url) {
        Map map = new HashMap();
        if (url == null || "".equals(url.trim())) {
            return map;
        }
        // With no '?', indexOf gives -1 and the whole URL is treated as the query string.
        String params = url.substring(url.indexOf("?") + 1, url.length());
        // A query with no '&' returns an empty map, so only URLs with two or more parameters are
        // parsed.
        if (params.indexOf("&") == -1) return map;
        String[] kvs = params.split("&");
        for (int i = 0; i < kvs.length; i++) {
            String kv = kvs[i];
            if (kv == null || "".equals(kv.trim()) || kv.indexOf("=") == -1) {
                continue;
            }
            // A pair must split into exactly two non-empty parts; for "x?a=1&b=2&c=3=4" the map
            // holds a=1 and b=2, while c=3=4 is dropped. Values stay percent-encoded, and a '#'
            // fragment stays part of the last value.
            String[] entry = kv.split("=");
            if (entry.length != 2) continue;
            if (TextUtils.isEmpty(entry[0]) || TextUtils.isEmpty(entry[1])) continue;
            map.put(entry[0], entry[1]);
        }
        return map;
    }

    /**
     * 加载游戏详情
     */
    private void loadGameDetail(String gid) {
        // The call from initWebView always passes a non-empty gid, so this check only matters for
        // other callers.
        if (TextUtils.isEmpty(gid)) {
            finish();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        String baseUrl = "https://api.example//api/h5game.ashx";
        params.put("action", "getGameDetail");
        params.put("gid", gid);
        // The request result goes to GameDetailCallback, which gets this activity as its
        // container.
        NetUtils.request(this, baseUrl, params, "", new GameDetailCallback(this));
    }
}
