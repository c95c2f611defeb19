/*
 * Hosts one H5 mini game in a full-screen WebView and runs the ads, play timer and save data
 * around it. onCreate needs a gid and starts two server requests. Their callbacks, the settings
 * parser and initWebView each set one of the flags checked by loadGameResource, so the game loads
 * on whichever call comes last. The game is loaded either from a downloaded zip under the storage
 * root or straight from gameUrl. Helper classes read and change this state through the public
 * fields and the static accessors at the end. They drive ad loading through playAdSequence, and
 * finish reports play time and uploads the collected game data.
 */
package com.lz.aiwan.littlegame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;
import com.lz.aiwan.littlegame.utils.H5GameBridge;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.lz.aiwan.littlegame.utils.ResWebView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import wowan.ActivityHost;
import wowan.AdCompleteNotifyRunnable;
import wowan.AdErrorNotifyRunnable;
import wowan.AdLoadingDialog;
import wowan.AdTimeout;
import wowan.BannerAdFailRunnable;
import wowan.BaseActivity;
import wowan.ExitDialogHelper;
import wowan.ExpressAdFailRunnable;
import wowan.ExpressAdListener;
import wowan.GameCfgCallback;
import wowan.GameCfgResponseCallback;
import wowan.GameDataKeysCallback;
import wowan.GameInfoCallback;
import wowan.GameSettingsParser;
import wowan.GameTimeHandler;
import wowan.GameWebChromeClient;
import wowan.GameWebViewClient;
import wowan.GameZipDownloadCallback;
import wowan.GdtBannerListener;
import wowan.GdtFullVideoListener;
import wowan.GdtFullVideoTimeoutCallback;
import wowan.GdtInterstitialListener;
import wowan.GdtInterstitialTimeoutCallback;
import wowan.GdtRewardTimeoutCallback;
import wowan.GdtRewardVideoListener;
import wowan.HttpUtil;
import wowan.JsCallUtil;
import wowan.LogUtil;
import wowan.PendingTaskRunnable;
import wowan.PlayTimeTicker;
import wowan.PluginConfigManager;
import wowan.PreloadExpressAdListener;
import wowan.ScreenUtil;
import wowan.ToastUtil;
import wowan.TtFullVideoListener;
import wowan.TtFullVideoTimeoutCallback;
import wowan.TtInteractionExpressListener;
import wowan.TtInterstitialTimeoutCallback;
import wowan.TtNewInterstitialListener;
import wowan.TtRewardTimeoutCallback;
import wowan.TtRewardVideoListener;
import wowan.WebViewTouchListener;

/**
 * 游戏 内嵌 webview 加载游戏页面
 */
public class H5GameActivity extends BaseActivity implements View.OnClickListener, ActivityHost {

    // 是否显示退出游戏确认框
    public boolean showExitDialog = true;

    // 关闭按钮
    public RelativeLayout closeButton;

    // 刷新按钮
    public RelativeLayout refreshButton;

    // 标题栏横向位置比例
    public String widthRatio = "0";

    // 标题栏纵向位置比例
    public String heightRatio = "0";

    // 标题栏是否显示，0 不显示
    public String titleBarVisible = "0";

    // 显示方向
    public String orientation = "horizontal";

    // 游戏资源包：目录、下载地址、版本
    public String gameFolder, zipUrl, gameVersion;

    // 穿山甲 - 激励视频 横屏代码位
    public String ttRewardVideoHCode = "";

    // 穿山甲 - 激励视频 竖屏代码位
    public String ttRewardVideoVCode;

    // 穿山甲 - 全屏视频 横屏代码位
    public String ttFullVideoHCode = "";

    // 穿山甲 - 全屏视频 竖屏代码位
    public String ttFullVideoVCode;

    // 穿山甲 - 个性模板信息流代码位
    public String ttNativeExpressCodeId;

    // 穿山甲 - 个性模板信息流代码位，用于判断是否可展示
    public String ttExpressCode;

    // 穿山甲 - 插屏
    public String ttNativeCode = "";

    // 穿山甲 - 新插屏
    public String ttNativeCodeNew = "";

    // 广点通 - 插屏
    public String gdtNativeCode;

    // 广点通 - 横幅
    public String gdtBannerCode;

    // 广点通 - 全屏视频
    public String gdtFullVideoCode = "";

    // 广点通 - 激励视频
    public String gdtRewardCode;

    // 横幅广告开关，0-不展示
    public String bannerCode = "0";

    // 穿山甲 - 个性模板广告 开关，1-展示
    public String nativeAdEnabled;

    // 横幅广告容器
    public FrameLayout bannerContainer;

    // 个性模板广告容器
    public FrameLayout expressContainer;

    // 退出提示
    public String exitHint;

    // 游戏ID
    public String gameId = "";

    // 游戏名称
    public String gameName = "";

    // 游戏地址
    public String gameUrl;

    // 用户Id
    public String userId;

    // 穿山甲 - 个性模板容器中的广告
    public TTNativeExpressAd ttBannerAd;

    // 穿山甲 - 信息流广告
    public TTNativeExpressAd ttFeedAd;

    // 穿山甲 - 个性化模板广告
    public TTNativeExpressAd ttNativeExpressAd;

    // 广点通 - 激励视频
    public RewardVideoAD gdtRewardVideoAd;

    // 游戏设置是否已加载
    public boolean gameSettingsReady;

    // 游戏数据是否已加载
    public boolean configLoaded;

    // WebView 是否已初始化
    public boolean webViewReady = false;

    // 结束广告是否已展示
    public boolean endAdShown;

    // 广告是否正在展示
    public boolean adShowing;

    // 截图 - 等待权限结果时保存的参数
    public String screenShotQrCode;
    /**
     * Kept together with screenShotQrCode while a permission request is pending.
     * onRequestPermissionsResult uses the pair once for request code 102 and then clears both.
     */
    public IOnScreenShot screenShotCallback;

    // 游戏数据缓存
    public String gameDataCache;

    // 需要回传的游戏数据键，逗号分隔
    public String gameAdIds;

    // 游戏数据是否就绪
    public boolean gameDataReady = false;

    /**
     * Starts at Integer.MAX_VALUE and, within this class, is read and replaced only through
     * getMaxRetriesValue and setMaxRetriesValue.
     */
    public int maxRetriesValue = Integer.MAX_VALUE;

    /**
     * This counter and the counters below it are never changed inside this class; they are only
     * read and written through their getters and setters.
     */
    public int bannerCount;

    public int adRetryCount;

    public int expressCount;

    public int interactionCount;

    public int fullVideoCount;

    public int adTypeCounter;

    // 重试次数上限
    public int maxRetries = 3;

    /**
     * Written only through setMenuState and not read anywhere in this class.
     */
    public String menuState = "0";

    // 为 "1" 时屏蔽返回键
    public String backKeyBlocked;

    // 屏幕宽度
    public int screenWidth;

    // 屏幕高度
    public int screenHeight;

    // 游戏开始的时间戳
    public long startTime;

    // 游戏数据集合
    public HashMap<String, String> gameDataMap = new HashMap<>();

    // 是否正在加载广告
    public boolean adLoading = false;

    // 游戏数据同步间隔（秒）
    public String refreshIntervalSeconds = "60";

    // 计时消息处理
    public Handler handler = new GameTimeHandler(this, Looper.getMainLooper());

    // 游戏时长计时
    public Runnable tickRunnable = new PlayTimeTicker(this);

    // 延时任务
    public Runnable delayedRunnable = new PendingTaskRunnable(this);

    // 上一次数据同步的时间（秒）
    public int lastDataSaveTime = 0;

    // 游戏时长（秒）
    public int playedSeconds;

    /**
     * interstitialCode, fullScreenCode and expressAdCode are filled through the static setters and
     * only read back through their getters; the ad loaders in this class use the AdConfig codes
     * instead.
     */
    public String interstitialCode;

    public String fullScreenCode;

    public String expressAdCode;

    /**
     * Written by setGameExtraInfo and read back by getGameExtraInfo.
     */
    public String gameExtraInfo;

    // 插件配置
    public PluginConfigManager pluginConfig;

    // 横幅广告是否已在展示
    public boolean bannerLoaded;

    // 个性模板广告是否已在展示
    public boolean expressLoaded;

    // 广点通 - 横幅
    public UnifiedBannerView gdtBannerView;

    // 广点通 - 插屏
    public UnifiedInterstitialAD gdtInterstitialAd;

    // 广点通 - 全屏视频
    public UnifiedInterstitialAD gdtFullVideoAd;

    // 标题栏布局
    public LinearLayout titleLayout;

    // 加载布局
    public LinearLayout loadingLayout;

    // 游戏 WebView
    public ResWebView gameWebView;

    // 加载 - 进度文本
    public TextView loadingPercentText;

    // 加载中 - 进度
    public ProgressBar loadingProgress;

    // 加载中 - 图标
    public ImageView loadingImage;

    // 广告加载对话框
    public AdLoadingDialog loadingDialog;

    // 游戏配置回调
    public GameCfgCallback gameCfgCallback;

    // 游戏结束时的广告视图
    public View gameEndAdView;

    /**
     * Returns the application context rather than the activity. Callers that need a window or
     * theme must use getActivity.
     */
    @Override
    public Context getContext() {
        return this.getApplicationContext();
    }

    /**
     * Hands the activity itself to ActivityHost users, for example for dialogs and SDK calls that
     * need an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Asks the server for this game's info, keyed by gameId. GameInfoCallback handles the reply,
     * so the fields it fills are not set when this returns.
     */
    public final void loadGameInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "getGameInfo");
        hashMap.put("gid", gameId);
        HttpUtil.post(this, "https://gapi.gamehost.example//api/h5game.ashx", hashMap, "", new GameInfoCallback(this));
    }

    /**
     * The activity cannot work without a game id. Everything after the check is asynchronous, and
     * WebView setup happens later through initWebView rather than here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 全屏处理
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_h5game);

        // The "gid" extra is the only launch input. An empty or missing value ends the activity
        // before any request is sent.
        this.gameId = this.getIntent().getStringExtra("gid");
        if (TextUtils.isEmpty(this.gameId)) {
            LogUtil.e("gid为空，无法打开游戏");
            finish();
            return;
        }
        // Both requests run in parallel. loadGameDataKeys clears configLoaded, which holds back
        // loadGameResource until the keys reply sets it again.
        loadGameInfo();
        loadGameDataKeys();
    }

    /**
     * Fetches the list of the user's stored data keys for this game. configLoaded is cleared first
     * so a reload cannot start from an older state while the reply is pending.
     */
    public final void loadGameDataKeys() {
        configLoaded = false;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "getUserGameDataAllKey");
        hashMap.put("gid", gameId);

        HttpUtil.post(
                this, "https://gapi.gamehost.example//api/h5gameData.ashx", hashMap, "", new GameDataKeysCallback(this));
    }

    /**
     * Binds the views, configures the WebView, installs the clients and the "android" JS bridge,
     * then sets webViewReady and tries to load the game. cacheFlag "0" wipes and disables caching;
     * any other value, including null, keeps default caching.
     */
    public final void initWebView(String cacheFlag) {

        // The title bar, loading views and ad containers are looked up here, so refreshTitleBar,
        // loadBannerAd, loadExpressAd and loadGameResource depend on this method having run first.
        titleLayout = this.findViewById(R.id.ll_h5game_title_whole);
        refreshButton = this.findViewById(R.id.rl_h5game_refresh);
        refreshButton.setOnClickListener(this);
        closeButton = this.findViewById(R.id.rl_h5game_close);
        closeButton.setOnClickListener(this);
        loadingLayout = this.findViewById(R.id.ll_game_loading);
        loadingPercentText = this.findViewById(R.id.tv_game_loading_percent);
        loadingProgress = this.findViewById(R.id.pb_game_loading);
        loadingImage = this.findViewById(R.id.iv_game_loading);
        // 横幅广告容器
        bannerContainer = this.findViewById(R.id.fl_banner);
        // 个性模板广告容器
        expressContainer = this.findViewById(R.id.fl_xxl);
        // 屏幕宽度
        screenWidth = ScreenUtil.getScreenWidth(this);
        // 屏幕高度
        screenHeight = ScreenUtil.getScreenHeight(this);
        // 游戏 WebView
        gameWebView = this.findViewById(R.id.mywebview);

        // 当前时间戳
        startTime = System.currentTimeMillis();
        // startTime is set just above, so the touch listener and timer see a start time tied to
        // WebView setup rather than to onCreate.
        gameWebView.setOnTouchListener(new WebViewTouchListener(this));
        WebSettings webSettings = gameWebView.getSettings();
        // 启用 DOM 存储 API
        webSettings.setDomStorageEnabled(true);
        // 允许运行JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // 允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // 数据库路径
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("cache", 0).getPath());
        // 支持 Viewport 标签
        webSettings.setUseWideViewPort(true);
        // 按宽度缩放内容
        webSettings.setLoadWithOverviewMode(true);
        // 允许JS打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 保存表单数据
        webSettings.setSaveFormData(true);

        // 为 "0" 时不使用缓存
        if ("0".equals(cacheFlag)) {
            // clearCache(true) also removes disk files, so cacheFlag "0" forces every resource to
            // be fetched again on this load.
            gameWebView.clearCache(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheEnabled(false);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAppCacheEnabled(true);
        }
        // 默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 缩放的百分比
        webSettings.setTextZoom(100);

        // The API-level checks sit inside try because these setters are not present on every
        // platform level. A failure is only logged and setup continues.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // 禁止混合内容
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            if (Build.VERSION.SDK_INT >= 16) {
                // 是否可以通过file协议， 跨访问资源
                webSettings.setAllowFileAccessFromFileURLs(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Focus is requested so key and touch input go to the game page.
        gameWebView.requestFocus();
        gameWebView.setWebChromeClient(new GameWebChromeClient(this));
        gameWebView.setWebViewClient(new GameWebViewClient(this));

        // The plugin config is created only once per activity, so calling initWebView again keeps
        // the first manager.
        if (pluginConfig == null) {
            pluginConfig = new PluginConfigManager(gameWebView, this, "PluginConfig.json");
        }
        // The page reaches native code through the name "android". This must be in place before
        // loadGameResource loads the page, or early script calls would find no bridge.
        gameWebView.addJavascriptInterface(new JavaScriptInterface(this, gameWebView), "android");
        // This is the last of the four flags checked by loadGameResource. It is set only after the
        // clients and bridge are attached.
        webViewReady = true;

        // 加载游戏资源
        this.loadGameResource();
        // Passing false lets the titleBarVisible and orientation fields decide whether the bar
        // shows.
        this.refreshTitleBar(false);
        // 加载 - 个性化模版
        loadNativeExpressAd();
    }

    /**
     * Checks only whether the URL-decoded text parses as a JSON object. Arrays, numbers, plain
     * strings and empty or null input all return false.
     */
    public final boolean isJsonValid(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            // URL-decoding comes first, so percent-encoded stored values are accepted as JSON too.
            new JSONObject(URLDecoder.decode(content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Searches a URL-encoded JSON object for key, or for key followed by userId, and returns that
     * value as a string. Example: key "score", userId "u1", json {"scoreu1":10} returns "10". Any
     * miss, bad input or exception gives "".
     */
    public final String extractJsonValue(String key, String json) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(json) && isJsonValid(json)) {
            try {
                JSONObject jsonObject = new JSONObject(URLDecoder.decode(json));
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // userId is concatenated as is. Before loadGameData has run it is null, and
                    // Java turns the suffix into "null", so a key like "scorenull" would match.
                    String str = key + userId;
                    String jSONObject = jsonObject.get(next).toString();
                    if (key.equals(next) || str.equals(next)) {
                        return jSONObject;
                    }
                    // The first nested object value ends the search: its result is returned even
                    // when empty, and keys after it in this object are not checked.
                    if (isJsonValid(jSONObject)) {
                        return extractJsonValue(key, jSONObject);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Copies every ad code and the user id from the shared AdConfig. Without that config the
     * activity finishes, because the ad and save logic cannot work without those values.
     */
    public final void loadGameData() {
        AdConfig adConfig = LzLittleGame.getInstance().getAdConfig();
        // finish runs its callbacks and uploads, but userId is still unset at this point.
        if (adConfig == null) {
            finish();
            return;
        }
        this.ttRewardVideoHCode = adConfig.getTtRewardVideo_h_code();
        this.ttRewardVideoVCode = adConfig.getTtRewardVideo_v_code();
        this.ttFullVideoHCode = adConfig.getTtFullVideo_h_code();
        this.ttFullVideoVCode = adConfig.getTtFullVideo_v_code();
        this.ttNativeCode = adConfig.getTtNativeCode();
        this.ttNativeCodeNew = adConfig.getTtNativeCode_New();
        this.ttNativeExpressCodeId = adConfig.getTtNativeExpressAd();
        this.gdtNativeCode = adConfig.getGdtNativeCode();
        this.userId = adConfig.getUserid();
        this.gdtRewardCode = adConfig.getGdtRewardVideo_code();
        this.gdtBannerCode = adConfig.getGdtBannerCode();
        this.gdtFullVideoCode = adConfig.getGdtFullVideo_code();
        // ttExpressCode and ttNativeExpressCodeId come from the same getter. loadExpressAd checks
        // the first one but loads with the second one.
        this.ttExpressCode = adConfig.getTtNativeExpressAd();
    }

    /**
     * An empty settings string counts as ready at once and tries the load. Otherwise the flag is
     * cleared and GameSettingsParser parses the text on a new thread, outside the UI thread.
     */
    public final void loadGameSettings(String str) {
        if (TextUtils.isEmpty(str)) {
            this.gameSettingsReady = true;
            loadGameResource();
            return;
        }
        this.gameSettingsReady = false;
        // The flag stays false until the parser sets it again through setGameSettingsReady. Until
        // then loadGameResource returns without doing anything.
        new Thread(new GameSettingsParser(this, str)).start();
    }

    /**
     * Loads the game once the WebView exists and all three readiness flags are set, and does
     * nothing otherwise. Several callers race to it, so the last one to finish triggers the load.
     * The refresh button also uses it to reload.
     */
    public void loadGameResource() {
        // The WebView reference is checked first because onDestroy clears it. A late callback
        // after destroy then returns here.
        if (gameWebView == null || !gameSettingsReady || !configLoaded || !webViewReady) {
            return;
        }
        // A zip-based game needs all three of zipUrl, gameFolder and gameVersion. If any one is
        // empty, the page is loaded straight from gameUrl instead.
        if (!TextUtils.isEmpty(zipUrl) && !TextUtils.isEmpty(gameFolder) && !TextUtils.isEmpty(gameVersion)) {
            // A version folder that already exists counts as installed, so the game opens without
            // downloading anything.
            if (isGameDownloaded(H5GameActivity.this, gameFolder, gameVersion)) {
                if (loadingLayout.getVisibility() != View.GONE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                // The path is <storage>/lzgames/<folder>/<version>/index.html. It must match the
                // download target below and the check in isGameDownloaded.
                String str = "file://" + getGameStoragePath(this) + "/lzgames/" + gameFolder + "/" + gameVersion + "/index.html";
                // The query string of the decoded gameUrl is added to the local page. Example:
                // "…/play?lv=2" gives "index.html?lv=2". Only the text between the first and
                // second '?' is kept.
                String[] split = !TextUtils.isEmpty(gameUrl) ? URLDecoder.decode(gameUrl).split("\\?") : null;
                String str2 = "";
                if (split != null && split.length > 1) {
                    str2 = split[1];
                }
                if (!TextUtils.isEmpty(str2)) {
                    str = str + "?" + str2;
                }
                if (gameWebView != null) {
                    gameWebView.loadUrl(str);
                    return;
                }
                return;
            }
            // The loading layout and resource image stay up while the zip downloads.
            // GameZipDownloadCallback takes over from here and receives the folder and file name.
            if (loadingLayout.getVisibility() != View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            loadingImage.setImageResource(R.mipmap.zyzb);
            // The zip is saved as <storage>/lzgames/<folder>/<version>.zip. That file's name is
            // not the plain version name, so the zip alone does not pass isGameDownloaded.
            String gameStoragePath = getGameStoragePath(this);
            String str4 = gameStoragePath + "/lzgames/" + gameFolder;
            String str5 = gameVersion + ".zip";
            HttpUtil.download(
                    this, zipUrl, str4, str5, new GameZipDownloadCallback(this, str4, str5));
        } else {
            // The online path hides the loading layout and leaves all progress to the page.
            if (loadingLayout.getVisibility() != View.GONE) {
                loadingLayout.setVisibility(View.GONE);
            }
            loadGameUrlInWebView();
        }
    }

    /**
     * Loads the URL-decoded gameUrl directly, with no local files involved. An empty gameUrl just
     * hides the loading layout and loads nothing.
     */
    public final void loadGameUrlInWebView() {
        if (loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (gameWebView != null && !TextUtils.isEmpty(gameUrl)) {
            // gameUrl is kept URL-encoded in the field and decoded here each time it is loaded.
            String str = URLDecoder.decode(gameUrl);
            gameWebView.loadUrl(str);
        }
    }

    /**
     * super.finish comes first, then the host callbacks, ad cleanup, a forced data upload and the
     * play time report. The callbacks are skipped when gameId, gameName or gameUrl is empty, or
     * when gameUrl points at the error page.
     */
    @Override
    public void finish() {
        super.finish();
            // Reports the play time, in seconds counted by the timer, to the host's play callback,
            // together with the URL-decoded game name.
            if (!TextUtils.isEmpty(gameId)) {
                if (!TextUtils.isEmpty(gameName)) {
                    if (LzLittleGame.getInstance().getGamePlayCallback() != null) {
                        if (!TextUtils.isEmpty(gameUrl)) {
                            if (!gameUrl.contains("/page/game_error.aspx")) {
                                LzLittleGame.getInstance().getGamePlayCallback()
                                        .gamePlayTimeCallback(LzLittleGame.getInstance().getmContextGameCenter(), gameId, URLDecoder.decode(gameName), playedSeconds);
                            }
                        }
                    }
                }
            }

            // Gives the host the same per-key JSON that getGameDataJson builds. That is an empty
            // string when no data keys were configured.
            if (!TextUtils.isEmpty(gameId)) {
                if (!TextUtils.isEmpty(gameName)) {
                    if (LzLittleGame.getInstance().getiGameDataCallback() != null) {
                        if (!TextUtils.isEmpty(gameUrl)) {
                            if (!gameUrl.contains("/page/game_error.aspx")) {
                                String gameSaveData = getGameDataJson();
                                LzLittleGame.getInstance().getiGameDataCallback().
                                        onGetGameData(gameId, URLDecoder.decode(gameName), gameSaveData);
                            }
                        }
                    }
                }
            }

        // Only these three ads are destroyed here. The GDT interstitial and full-screen video are
        // destroyed in onDestroy.
        if (ttFeedAd != null) {
            ttFeedAd.destroy();
        }
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.destroy();
        }
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
        }
        // forced=true skips the refresh interval, so the final data always goes out even if a save
        // just happened.
        saveGameData(this, true);
        reportPlayTime();
    }

    /**
     * When backKeyBlocked is "1", a back key event (key code 4) is consumed here and never reaches
     * onKeyDown. That disables both the exit dialog and finish.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == 4) {
            // Returning true without calling super stops the event; any other value lets normal
            // dispatch continue.
            return "1".equals(backKeyBlocked) || super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Close follows the same rule as the back key. The refresh button clears the WebView cache and
     * runs the load gate again.
     */
    @Override
    public void onClick(View v) {
        int code = v.getId();
        if (code == R.id.rl_h5game_close) {
            // When AdConfig asks to hide the finish dialog the game closes at once. A missing
            // AdConfig falls through to the dialog.
            if (LzLittleGame.getInstance().getAdConfig() != null && LzLittleGame.getInstance().getAdConfig().isBooleanhideFnishGameDialog()) {
                finish();
            } else {
                ExitDialogHelper.getInstance().showExitDialog(this, showExitDialog, exitHint);
            }
        } else if (code == R.id.rl_h5game_refresh && gameWebView != null) {
            // loadGameResource either reloads the local index.html or starts the download again,
            // depending on whether the version folder exists.
            gameWebView.clearCache(true);
            loadGameResource();
        }
    }

    /**
     * Shows or hides the floating title bar and places it from widthRatio and heightRatio. Passing
     * true always hides it. Parse errors from bad ratio strings are caught, leaving the bar where
     * it was.
     */
    public final void refreshTitleBar(boolean isOn) {
        try {
            // The bar is shown whenever titleBarVisible is anything other than "0", null included,
            // unless isOn is true.
            if (!"0".equals(titleBarVisible) && !isOn) {
                titleLayout.setVisibility(View.VISIBLE);
                // The bar is repositioned only for the non-horizontal orientation. In horizontal
                // mode it stays at its layout position.
                if (!"horizontal".equals(orientation)) {
                    int topMargin = screenHeight;
                    float width = Float.parseFloat(widthRatio);
                    // The left margin is screenHeight × widthRatio and the top margin is
                    // screenWidth × heightRatio.
                    int rightMargin = (int) (((float) topMargin) * width);
                    topMargin = (int) (((float) screenWidth) * Float.parseFloat(heightRatio));
                    width = (float) ScreenUtil.dip2px(H5GameActivity.this, 84.0f);
                    // Keeps the 84dp-wide bar on screen. Example: screenHeight 1920, ratio 0.98
                    // gives 1881; 1881 + 252 (84dp at density 3) is over 1920, so the left margin
                    // becomes 1920 − 252 − 30 = 1638.
                    if (rightMargin + width > ((float) screenHeight)) {
                        rightMargin = (screenHeight - ScreenUtil.dip2px(H5GameActivity.this, 84.0f)) - ScreenUtil.dip2px(H5GameActivity.this, 10.0f);
                    }
                    width = (float) ScreenUtil.dip2px(H5GameActivity.this, 29.0f);
                    if (topMargin + width > ((float) screenWidth)) {
                        topMargin = (screenWidth - ScreenUtil.dip2px(H5GameActivity.this, 29.0f)) - ScreenUtil.dip2px(H5GameActivity.this, 10.0f);
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
                    layoutParams.leftMargin = rightMargin;
                    layoutParams.topMargin = topMargin;
                    titleLayout.setLayoutParams(layoutParams);
                }
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the orientation field to the window, then lays out the title bar again for the new
     * setting. Any value other than "horizontal" means portrait.
     */
    public final void refreshGameOrientation() {
        if ("horizontal".equals(orientation)) {
            H5GameActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            H5GameActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        refreshTitleBar(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only request code 102 is handled here. The screenshot runs only if permission was granted
     * and a QR code was saved. The saved code and callback are cleared in every case, so a denied
     * request drops them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before element 0 is read.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(this.screenShotQrCode)) {
                H5GameBridge.screenShotWithQRcode(this, this.screenShotQrCode, this.screenShotCallback);
                this.screenShotQrCode = "";
                this.screenShotCallback = null;
            }
            this.screenShotQrCode = "";
            this.screenShotCallback = null;
        }
    }

    /**
     * Measures the screen again and places the title bar with the same formula and 84dp/29dp
     * clamps as refreshTitleBar, whatever the orientation. It then stretches the window to the
     * display width and pins it to the bottom.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenWidth = ScreenUtil.getScreenWidth(this);
        screenHeight = ScreenUtil.getScreenHeight(this);
        // This uses titleLayout with no null check or try, so it assumes initWebView has already
        // run.
        int i = (int) (((float) screenHeight) * Float.parseFloat(widthRatio));
        int parseFloat = (int) (((float) screenWidth) * Float.parseFloat(heightRatio));
        int a = ScreenUtil.dip2px(this, 84.0f) + i;
        int screenHeight = this.screenHeight;
        if (a > screenHeight) {
            i = (screenHeight - ScreenUtil.dip2px(this, 84.0f)) - ScreenUtil.dip2px(this, 10.0f);
        }
        int i2 = i;
        int a2 = ScreenUtil.dip2px(this, 29.0f) + parseFloat;
        int screenWidth = this.screenWidth;
        if (a2 > screenWidth) {
            parseFloat = (screenWidth - ScreenUtil.dip2px(this, 29.0f)) - ScreenUtil.dip2px(this, 10.0f);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.titleLayout.getLayoutParams();
        layoutParams.leftMargin = i2;
        layoutParams.topMargin = parseFloat;
        this.titleLayout.setLayoutParams(layoutParams);
        // Display.getWidth gives the current display width in pixels, and setGravity(80) is
        // Gravity.BOTTOM.
        Display Display = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams layoutParams2 = getWindow().getAttributes();
        layoutParams2.width = Display.getWidth();
        getWindow().setAttributes(layoutParams2);
        getWindow().setGravity(80);
    }

    /**
     * Releases the WebView and the GDT interstitial and full-screen ads, and stops the pending
     * delayed task. Errors are logged so teardown does not crash.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (gameWebView != null) {
                // Loading a blank page first stops the game's scripts and media before the WebView
                // is destroyed. The reference is then cleared, which makes later loadGameResource
                // calls return early.
                gameWebView.loadUrl("about:blank");
                gameWebView.destroy();
                gameWebView = null;
            }
            if (gdtInterstitialAd != null) {
                gdtInterstitialAd.destroy();
            }
            if (gdtFullVideoAd != null) {
                gdtFullVideoAd.destroy();
            }
            // Only delayedRunnable is removed here. The timer messages are managed in onPause and
            // onResume.
            if (delayedRunnable != null) {
                handler.removeCallbacks(delayedRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends message 101 to the timer handler only while a 102 message is still queued, then pauses
     * the WebView's scripts and timers.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Message 102 is the delayed one that onResume queues. Whether it is queued is how the
        // code tells that the timer is running.
        if (handler.hasMessages(102)) {
            handler.sendEmptyMessage(101);
        }
        if (gameWebView != null) {
            gameWebView.onPause();
        }
    }

    /**
     * The back key always returns true: it either closes the game directly or shows the exit
     * dialog, and never falls to the default back behaviour.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            if (LzLittleGame.getInstance().getAdConfig() != null && LzLittleGame.getInstance().getAdConfig().isBooleanhideFnishGameDialog()) {
                finish();
            } else {
                ExitDialogHelper.getInstance().showExitDialog(this, showExitDialog, exitHint);
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Queues message 102 after 1000 ms, but only if none is already queued, so repeated resumes do
     * not stack timer messages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!handler.hasMessages(102)) {
            handler.sendEmptyMessageDelayed(102, 1000);
        }
        // 让 WebView恢复接受运行状态
        if (gameWebView != null) {
            gameWebView.onResume();
        }
    }

    /**
     * 加载 - 横幅广告位
     */
    public void loadBannerAd(float xRatio, float yRatio) {
        // Shows the GDT banner in bannerContainer centred on (xRatio, yRatio), where yRatio counts
        // up from the bottom. If the code is missing, the container is absent, a banner is already
        // up or bannerCode is "0", it only posts the banner failure runnable, and only when
        // gameCfgCallback and the WebView exist.
        try {
            // bannerLoaded is set before loading, so a second call fails until hideBannerAd clears
            // it.
            if (!TextUtils.isEmpty(this.gdtBannerCode) && this.bannerContainer != null && !bannerLoaded && !"0".equals(bannerCode)) {
                bannerLoaded = true;
                if (gdtBannerView == null) {
                    gdtBannerView = new UnifiedBannerView(this, gdtBannerCode, new GdtBannerListener(this));
                }
                gdtBannerView.setRefresh(0);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.removeAllViews();
                int a = ScreenUtil.getScreenWidth(this);
                int b = ScreenUtil.getScreenHeight(this);
                // The banner is as wide as the short screen side and 1/6.4 of that tall. Example:
                // 1080×1920 gives 1080×169 px.
                int c = b <= a ? b : a;
                float bannerHeight = c / 6.4f;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(c, Math.round(bannerHeight));
                bannerContainer.addView(gdtBannerView, layoutParams);
                int i;
                // In horizontal mode the long side is the horizontal span and the short side the
                // vertical one; otherwise the reverse.
                if ("horizontal".equals(orientation)) {
                    i = b > a ? b : a;
                    if (b <= a) {
                        a = b;
                    }
                } else {
                    i = b > a ? a : b;
                    if (b > a) {
                        a = b;
                    }
                }
                // The centre Y is (1 − yRatio) × vertical span and the centre X is xRatio ×
                // horizontal span. Both are clamped so the banner stays fully on screen.
                float f = (1.0f - yRatio) * ((float) a);
                float f3 = xRatio * ((float) i);
                int round = Math.round(bannerHeight);
                // Example, portrait 1080×1920, x 0.5, y 0.1: centre Y 1728 stays, since 1728 + 84
                // < 1920. Centre X 540 is clamped to 540, so the margins are left 0 and top 1644.
                // Half sizes use integer division.
                if (f <= round / 2) {
                    f = round / 2;
                } else if (round / 2 + f >= ((float) a)) {
                    f = a - round / 2;
                }
                if (f3 <= c / 2) {
                    f3 = c / 2;
                } else if (c / 2 + f3 >= ((float) i)) {
                    f3 = i - c / 2;
                }
                // The container's layout params are cast to the RelativeLayout type, so the
                // container must sit directly in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
                layoutParams2.leftMargin = (int) (f3 - c / 2);
                layoutParams2.topMargin = (int) (f - round / 2);
                bannerContainer.setLayoutParams(layoutParams2);
                // Loading starts only after the view is attached and placed. GdtBannerListener
                // handles the result.
                gdtBannerView.loadAD();
            } else if (gameCfgCallback != null && gameWebView != null) {
                gameWebView.post(new BannerAdFailRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 - 个性化模版
     */
    public void loadExpressAd(float x, float y, float width, float height) {
        // Shows a TT express ad centred on (x, y). width is a share of the short screen side, and
        // height is a share of that width. Missing code or container, an ad already shown, or a
        // non-positive size posts the express failure runnable instead.
        try {
            // expressLoaded works like bannerLoaded: it is set on success and cleared only by
            // hideExpressAd.
            if (TextUtils.isEmpty(this.ttExpressCode) || expressContainer == null || expressLoaded || width <= 0 || height <= 0) {
                if (gameCfgCallback != null && gameWebView != null) {
                    gameWebView.post(new ExpressAdFailRunnable(this));
                }
            } else {
                expressLoaded = true;
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
                int a = ScreenUtil.getScreenWidth(this);
                int b = ScreenUtil.getScreenHeight(this);
                // Example: short side 1080, width 0.9, height 0.5 gives a 972×486 px box. The ad
                // SDK receives the same box converted to dp.
                float round = (float) ((int) (width * ((float) (b > a ? a : b))));
                float f = height * round;
                this.expressContainer.setVisibility(View.VISIBLE);
                this.expressContainer.removeAllViews();
                int i;
                // The axis choice and the edge clamping match loadBannerAd, but here the halves
                // are exact floats instead of integer divisions.
                if ("horizontal".equals(orientation)) {
                    i = b > a ? b : a;
                    if (b <= a) {
                        a = b;
                    }
                } else {
                    i = b > a ? a : b;
                    if (b > a) {
                        a = b;
                    }
                }
                float top = (1.0f - y) * ((float) a);
                float left = x * ((float) i);
                float halfHeight = f / 2.0f;
                if (top <= halfHeight) {
                    top = halfHeight;
                } else if (top + halfHeight >= ((float) a)) {
                    top = ((float) a) - halfHeight;
                }
                float halfWidth = round / 2.0f;
                if (left <= halfWidth) {
                    left = halfWidth;
                } else if (left + halfWidth >= ((float) i)) {
                    left = ((float) i) - halfWidth;
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.expressContainer.getLayoutParams();
                layoutParams.width = (int) round;
                layoutParams.height = (int) f;
                layoutParams.leftMargin = (int) (left - halfWidth);
                layoutParams.topMargin = (int) (top - halfHeight);

                this.expressContainer.setLayoutParams(layoutParams);

                // The result goes to ExpressAdListener. This method only sizes the container and
                // starts the request.
                adNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(this.ttNativeExpressCodeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(ScreenUtil.px2dip(this, round), ScreenUtil.px2dip(this, f)).setImageAcceptedSize(640, 320).build(), new ExpressAdListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preloads one TT express ad, before the game asks for it, when the code exists and
     * nativeAdEnabled is "1". PreloadExpressAdListener receives it. initWebView calls it right
     * after the game starts loading.
     */
    public void loadNativeExpressAd() {
        if (!TextUtils.isEmpty(this.ttNativeExpressCodeId) && "1".equals(nativeAdEnabled)) {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
            int a = ScreenUtil.getScreenWidth(this);
            int b = ScreenUtil.getScreenHeight(this);
            // The accepted width, in dp, is the short screen side minus 80dp. Example: 1080 px at
            // density 3 gives (1080 − 240)/3 = 280dp. The height is passed as 0.
            float b2 = (float) ScreenUtil.px2dip(this, (b <= a ? b : a) - ScreenUtil.dip2px(this, 80.0f));

            adNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(this.ttNativeExpressCodeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(b2, 0.0f).setImageAcceptedSize(640, 320).build(), new PreloadExpressAdListener(this));
        }
    }

    /**
     * Tries the ad types in iArr one by one, starting at index: 0 TT reward video, 1 TT full
     * video, 2 TT interstitial, 3 GDT reward video, 4 GDT full video, 5 GDT interstitial. A type
     * with no code moves straight on. A configured type starts a load and returns, handing index,
     * iArr and timerTask to its listener and 3000 ms AdTimeout.
     */
    public void playAdSequence(int index, int[] iArr, AdTimeout timerTask) {
        // An outer timer that is already handled means the request is over, so this only closes
        // the dialog.
        if (timerTask != null && timerTask.isHandled()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return;
        }
        // Running past the end of the list, or getting a null list, resets adLoading, marks the
        // outer timer handled, tells the page, and shows the "no ad" toast.
        if (iArr == null || index >= iArr.length) {
            adLoading = false;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (timerTask != null) {
                timerTask.markHandled();
            }
            showAdErrorMessage();
            ToastUtil.show(H5GameActivity.this, "暂无广告，请稍后体验");
        } else {
            // Values outside 0 to 5 match no branch below, so nothing loads and no listener or
            // timeout is created.
            int i = iArr[index];
            // The loading dialog is shown only for the video types 0, 1, 3 and 4. It is created
            // once and reused.
            if (i == 0 || i == 3 || i == 1 || i == 4) {
                if (loadingDialog == null) {
                    loadingDialog = new AdLoadingDialog(H5GameActivity.this, R.style.paihangbangDialogStyle);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            // Every skip branch below clears adLoading and calls the next index. On the last index
            // it calls endAdSequenceWithError, which, unlike the end of the list above, shows no
            // toast.
            if (i == 3) {
                if (TextUtils.isEmpty(this.gdtRewardCode)) {
                    int i3 = index + 1;
                    adLoading = false;
                    if (i3 < iArr.length) {
                        playAdSequence(i3, iArr, timerTask);
                    } else {
                        endAdSequenceWithError(timerTask);
                    }
                    return;
                } else {
                    // Each configured step gets its own 3000 ms AdTimeout with a type-specific
                    // callback, separate from the outer timerTask that covers the whole sequence.
                    AdTimeout timeoutTask = new AdTimeout(3000, new GdtRewardTimeoutCallback(this, index, iArr, timerTask));
                    adLoading = true;
                    gdtRewardVideoAd = new RewardVideoAD(H5GameActivity.this, gdtRewardCode, new GdtRewardVideoListener(this, timeoutTask, timerTask, index, iArr));
                    gdtRewardVideoAd.loadAD();
                }
            } else if (i == 0) {
                try {
                    if (TextUtils.isEmpty(ttRewardVideoHCode) && TextUtils.isEmpty(ttRewardVideoVCode)) {
                        int i2 = index + 1;
                        adLoading = false;
                        if (i2 < iArr.length) {
                            playAdSequence(i2, iArr, timerTask);
                        } else {
                            endAdSequenceWithError(timerTask);
                        }
                        return;
                    }
                    AdTimeout kb5 = new AdTimeout(3000, new TtRewardTimeoutCallback(this, index, iArr, timerTask));
                    adLoading = true;
                    String verticalHorizontal;
                    int orientation;
                    // Landscape uses the horizontal code with orientation 2 and any other
                    // orientation uses the vertical code with 1. One of the two codes may be empty
                    // while the other is set.
                    if ("horizontal".equals(this.orientation)) {
                        verticalHorizontal = ttRewardVideoHCode;
                        orientation = 2;
                    } else {
                        verticalHorizontal = ttRewardVideoVCode;
                        orientation = 1;
                    }
                    // The reward load passes userId and the chosen code to the listener, which
                    // also reports the code to the stats endpoint. Exceptions are only logged,
                    // leaving adLoading true.
                    TTAdSdk.getAdManager().createAdNative(getApplicationContext()).loadRewardVideoAd(new AdSlot.Builder().setCodeId(verticalHorizontal).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setUserID(H5GameActivity.this.userId).setOrientation(orientation).build(), new TtRewardVideoListener(this, kb5, index, iArr, timerTask, verticalHorizontal));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("穿山甲激励视频加载异常: "+e.toString()+" ============  "+e.getMessage());
                }
            } else if (i == 1) {
                // The full-screen video step picks its code and orientation the same way as the
                // reward step, but passes no user id.
                if (TextUtils.isEmpty(ttFullVideoHCode) && TextUtils.isEmpty(ttFullVideoVCode)) {
                    int adTypeCore4 = index + 1;
                    adLoading = false;
                    if (adTypeCore4 < iArr.length) {
                        playAdSequence(adTypeCore4, iArr, timerTask);
                    } else {
                        endAdSequenceWithError(timerTask);
                    }
                    return;
                }
                // TtFullVideoListener gets the same index, list and timers, so any fallback
                // happens from there.
                AdTimeout timeoutTask = new AdTimeout(3000, new TtFullVideoTimeoutCallback(this, index, iArr, timerTask));
                adLoading = true;
                String adId2;
                int adOrientation;
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
                if ("horizontal".equals(this.orientation)) {
                    adId2 = ttFullVideoHCode;
                    adOrientation = 2;
                } else {
                    adId2 = ttFullVideoVCode;
                    adOrientation = 1;
                }
                adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(adId2).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setOrientation(adOrientation).build(), new TtFullVideoListener(this, timeoutTask, index, iArr, timerTask, adId2));
            } else if (i == 4) {
                // GDT full video is skipped when its code is empty. Otherwise the old instance is
                // closed and destroyed first, so only one exists at a time.
                if (TextUtils.isEmpty(gdtFullVideoCode)) {
                    int adTypeCore5 = index + 1;
                    adLoading = false;
                    if (adTypeCore5 < iArr.length) {
                        playAdSequence(adTypeCore5, iArr, timerTask);
                    } else {
                        endAdSequenceWithError(timerTask);
                    }
                    return;
                }
                AdTimeout kb7 = new AdTimeout(3000, new GdtFullVideoTimeoutCallback(this, index, iArr, timerTask));

                adLoading = true;
                try {
                    if (gdtFullVideoAd != null) {
                        gdtFullVideoAd.close();
                        gdtFullVideoAd.destroy();
                        gdtFullVideoAd = null;
                    }

                    gdtFullVideoAd = new UnifiedInterstitialAD(this, gdtFullVideoCode, new GdtFullVideoListener(this, kb7, timerTask, index, iArr));

                    // The video autoplays muted. Duration limits are 0 to 60 seconds.
                    VideoOption videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .build();

                    gdtFullVideoAd.setVideoOption(videoOption);
                    gdtFullVideoAd.setMinVideoDuration(0);
                    gdtFullVideoAd.setMaxVideoDuration(60);

                    gdtFullVideoAd.loadFullScreenAD();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == 2) {
                // The TT interstitial step needs at least one of the new or old codes. When both
                // are set, the new code wins.
                if (TextUtils.isEmpty(ttNativeCode) && TextUtils.isEmpty(ttNativeCodeNew)) {
                    int adTypeCore6 = index + 1;
                    adLoading = false;
                    if (adTypeCore6 < iArr.length) {
                        playAdSequence(adTypeCore6, iArr, timerTask);
                    } else {
                        endAdSequenceWithError(timerTask);
                    }
                    return;
                }
                // The step timeout is created before the branch, so the early-failure path below
                // can mark it handled directly.
                AdTimeout kb8 = new AdTimeout(3000, new TtInterstitialTimeoutCallback(this, index, iArr, timerTask));
                adLoading = true;
                // With the new code in horizontal orientation, this ends the step at once through
                // showAdErrorMessage without loading anything, and does not try the next index.
                if (!TextUtils.isEmpty(ttNativeCodeNew)) {
                    if ("horizontal".equals(orientation)) {
                        if (kb8.isHandled()) {
                            return;
                        }
                        kb8.markHandled();
                        if (timerTask != null) {
                            if (timerTask.isHandled()) {
                                return;
                            }
                            timerTask.markHandled();
                        }
                        adLoading = false;
                        showAdErrorMessage();
                    } else {
                        int adHeight;
                        int adWidth;
                        int orientation2 = 2;
                        if ("horizontal".equals(orientation)) {
                            int minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
                            adHeight = (int) (minSide * 0.8);
                            adWidth = (int) (adHeight * 3.0f / 2.0f);
                        } else {
                            adWidth = (int) (screenHeight * 0.8);
                            adHeight = (int) (adWidth * 2.0f / 3.0f);
                            orientation2 = 1;
                        }
                        TTAdNative adNative2 = TTAdSdk.getAdManager().createAdNative(this);
                        int b2 = ScreenUtil.px2dip(this, adWidth);
                        int b3 = ScreenUtil.px2dip(this, adHeight);
                        adNative2.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(ttNativeCodeNew).setSupportDeepLink(true).setExpressViewAcceptedSize(b2, b3).setOrientation(orientation2).build(), new TtNewInterstitialListener(this, kb8, index, iArr, timerTask));
                    }
                } else if (!TextUtils.isEmpty(ttNativeCode)) {
                    // The old code loads an interaction express ad. Landscape size example,
                    // 1920×1080: the height is 0.8 × 1080 = 864 and the width is 864 × 1.5 = 1296
                    // px. Portrait uses 0.8 × screenHeight as the width and two thirds of that as
                    // the height.
                    TTAdManager adManager = TTAdSdk.getAdManager();
                    int adHeight;
                    int adWidth;
                    if ("horizontal".equals(orientation)) {
                        int minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
                        adHeight = (int) (minSide * 0.8);
                        adWidth = (int) (adHeight * 3.0f / 2.0f);
                    } else {
                        adWidth = (int) (screenHeight * 0.8);
                        adHeight = (int) (adWidth * 2.0f / 3.0f);
                    }
                    TTAdNative adNative3 = adManager.createAdNative(this);

                    adNative3.loadInteractionExpressAd(new AdSlot.Builder().setCodeId(ttNativeCode).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(ScreenUtil.px2dip(this, adWidth), ScreenUtil.px2dip(this, adHeight)).setImageAcceptedSize(adWidth, adHeight).build(), new TtInteractionExpressListener(this, kb8, index, iArr, timerTask));
                }
            } else {
                // For the GDT interstitial, any earlier instance is closed and destroyed, so the
                // null check before creating always builds a new ad bound to the new listener.
                if (i == 5) {
                    try {
                        if (TextUtils.isEmpty(gdtNativeCode)) {
                            int i8 = index + 1;
                            adLoading = false;
                            if (i8 < iArr.length) {
                                playAdSequence(i8, iArr, timerTask);
                            } else {
                                endAdSequenceWithError(timerTask);
                            }
                            return;
                        }

                        if (gdtInterstitialAd != null) {
                            gdtInterstitialAd.close();gdtInterstitialAd.destroy();
                            gdtInterstitialAd = null;
                        }

                        AdTimeout kb9 = new AdTimeout(3000, new GdtInterstitialTimeoutCallback(this, index, iArr, timerTask));
                        adLoading = true;
                        if (gdtInterstitialAd == null) {
                            gdtInterstitialAd = new UnifiedInterstitialAD(this, gdtNativeCode, new GdtInterstitialListener(this, kb9, timerTask, index, iArr));
                        }
                        gdtInterstitialAd.loadAD();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 按游戏数据键生成回传的 JSON
     */
    public final String getGameDataJson() {
        // Builds a JSON object with one entry per comma-separated id in gameAdIds, using values
        // from gameDataMap. Ids that find no value get "". An empty gameAdIds or any exception
        // gives "".
        if (TextUtils.isEmpty(gameAdIds)) {
            return "";
        }
        String result = "";
        try {
            // Example: gameAdIds "score,level", userId "u1", map {"scoreu1":"10"} gives score "10"
            // and level "". Empty ids from ",," are skipped.
            String[] ids = URLDecoder.decode(gameAdIds).split(",");
            if (ids != null && ids.length > 0) {
                JSONObject allKeyObj = new JSONObject();
                if (gameDataMap != null && gameDataMap.size() > 0) {
                    for (int i = 0; i < ids.length; i++) {
                        if (!TextUtils.isEmpty(ids[i])) {
                            // A map key matches an id directly, or as the id with userId added.
                            // Otherwise the stored value is searched as nested JSON with
                            // extractJsonValue.
                            for (String key : gameDataMap.keySet()) {
                                String localkeyId = ids[i] + userId;
                                if (ids[i].equals(key) || localkeyId.equals(key)) {
                                    if (allKeyObj.has(key)) {
                                        continue;
                                    }
                                    allKeyObj.put(ids[i], gameDataMap.get(key));
                                } else {
                                    String valueVal =
                                            extractJsonValue(ids[i], gameDataMap.get(key));
                                    if (!TextUtils.isEmpty(valueVal)) {
                                        if (allKeyObj.has(key)) {
                                            continue;
                                        }
                                        allKeyObj.put(ids[i], valueVal);
                                    }
                                }
                            }
                        }
                    }
                    // This pass makes sure every non-empty id appears in the result, even if no
                    // map entry produced a value for it.
                    for (int i = 0; i < ids.length; i++) {
                        if (!TextUtils.isEmpty(ids[i]) && !allKeyObj.has(ids[i])) {
                            allKeyObj.put(ids[i], "");
                        }
                    }
                    result = allKeyObj.toString();
                } else {
                    // An empty map still returns every id with "" rather than an empty object.
                    for (int i = 0; i < ids.length; i++) {
                        if (!TextUtils.isEmpty(ids[i]) && !allKeyObj.has(ids[i])) {
                            allKeyObj.put(ids[i], "");
                        }
                    }
                    result = allKeyObj.toString();
                }
            }
        } catch (Exception ignored) { }

        return result;
    }

    /**
     * 保存游戏数据
     *
     * @param activity H5GameActivity
     * @param forced   boolean
     */
    public void saveGameData(H5GameActivity activity, boolean forced) {
        // Uploads the whole gameDataMap as JSON, along with play time and the profile fields.
        // Unless forced, it sends at most once per refreshIntervalSeconds. A null or empty
        // interval turns off every upload, forced ones included.
        if (activity == null || TextUtils.isEmpty(refreshIntervalSeconds)) {
            return;
        }
        HashMap gameDataMap = activity.getGameDataMapRef();
        if (gameDataMap == null) {
            return;
        }
        // Example: interval "60", last save at 1000 s. A call at 1030 s is skipped and one at 1060
        // s sends. lastDataSaveTime starts at 0, so the first call with or without forced sends.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        if (!forced && !TextUtils.isEmpty(refreshIntervalSeconds)
                && currentTime - lastDataSaveTime < Integer.parseInt(refreshIntervalSeconds)) {
            return;
        }
        lastDataSaveTime = currentTime;
        // The time stamp is set before the request is built or sent, so a failed upload still
        // delays the next one that is not forced.
        JSONObject jSONObject = new JSONObject(gameDataMap);
        String gameData = jSONObject.toString();
        if (TextUtils.isEmpty(gameData)) {
            gameData = "";
        }

        HashMap hashMap = new HashMap();
        hashMap.put("action", "setUserGameDataWithKey");
        hashMap.put("gid", this.gameId);
        hashMap.put("key", "gamedata");
        // Data, head URL and nickname are URL-encoded before being added as form values.
        hashMap.put("data", URLEncoder.encode(gameData));
        hashMap.put("gplaytime", "" + playedSeconds);
        String headUrl = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getHeadUrl() : "";
        hashMap.put("headurl", URLEncoder.encode(TextUtils.isEmpty(headUrl) ? "" : headUrl));
        String nickName = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getNickName() : "";
        hashMap.put("nickname", URLEncoder.encode(TextUtils.isEmpty(nickName) ? "" : nickName));

        // No response callback is passed, so the result of the upload is never checked.
        HttpUtil.post(activity, "https://gapi.gamehost.example//api/h5gameData.ashx", hashMap, "", null);
    }

    /**
     * Tells the page an ad failed by calling h5GameShowAdError("0"), then posts
     * AdErrorNotifyRunnable for the native side. It does nothing after onDestroy has cleared the
     * WebView.
     */
    public final void showAdErrorMessage() {
            if (this.gameWebView != null) {
                JsCallUtil.callJs(this.gameWebView, "h5GameShowAdError", "0");
                this.gameWebView.post(new AdErrorNotifyRunnable(this));
            }
    }

    /**
     * Closes a playAdSequence run that ran out of options after a skipped type: it closes the
     * dialog, marks the outer timer handled and tells the page. It leaves adLoading and the toast
     * to the caller.
     */
    private void endAdSequenceWithError(AdTimeout timerTask) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (timerTask != null) {
            timerTask.markHandled();
        }
        showAdErrorMessage();
    }

    /**
     * The success counterpart to showAdErrorMessage: it calls h5GameShowAdComplete("0") and posts
     * AdCompleteNotifyRunnable.
     */
    public final void notifyAdLoadComplete() {
            if (gameWebView != null) {
                JsCallUtil.callJs(gameWebView, "h5GameShowAdComplete", "0");
                gameWebView.post(new AdCompleteNotifyRunnable(this));
            }
    }

    /**
     * Sends the total played seconds for this game to the stats endpoint. No response callback is
     * passed, and nothing is sent without a game id.
     */
    public final void reportPlayTime() {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        HashMap action = new HashMap();
        action.put("action", "addSCTj");
        action.put("gtime", "" + playedSeconds);
        action.put("gid", gameId);
        HttpUtil.post(this, "https://gapi.gamehost.example//api/h5gameTj.ashx", action, "", null);
    }

    /**
     * Sends an ad stat with atype "1". It matches reportAdTj except for that value. The parameters
     * are the game id, platform, code id and code type.
     */
    public final void reportAdTjPlatform(String str, String str3, String str4, String str5) {
        HashMap hashMap = new HashMap();
        hashMap.put("action", "addAdTj");
        hashMap.put("gid", str);
        hashMap.put("atype", "1");
        hashMap.put("plat", str3);
        hashMap.put("codeid", str4);
        hashMap.put("codetype", str5);
        HttpUtil.post(this, "https://gapi.gamehost.example//api/h5gameTj.ashx", hashMap, "", null);
    }

    /**
     * Same request as reportAdTjPlatform but with atype "2".
     */
    public final void reportAdTj(String str, String str3, String str4, String str5) {
        HashMap hashMap = new HashMap();
        hashMap.put("action", "addAdTj");
        hashMap.put("gid", str);
        hashMap.put("atype", "2");
        hashMap.put("plat", str3);
        hashMap.put("codeid", str4);
        hashMap.put("codetype", str5);
        HttpUtil.post(this, "https://gapi.gamehost.example//api/h5gameTj.ashx", hashMap, "", null);
    }

    public boolean isAdLoading() {
        return adLoading;
    }

    public void setAdLoadingFlag(boolean loadingFlag) {
        this.adLoading = loadingFlag;
    }

    public boolean isEndAdShown() {
        return endAdShown;
    }

    public void setEndAdShownFlag(boolean endAdShownFlag) {
        this.endAdShown = endAdShownFlag;
    }

    public void setAdShowingFlag(boolean adShowingFlag) {
        this.adShowing = adShowingFlag;
    }

    public void setGameCfgCallback(GameCfgCallback callback) {
        this.gameCfgCallback = callback;
    }

    public void setScreenShotCallback(String qrCode, IOnScreenShot callback) {
        this.screenShotQrCode = qrCode;
        this.screenShotCallback = callback;
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }

    /**
     * Removes and destroys the GDT banner and clears bannerLoaded, so the next loadBannerAd builds
     * a new view. Exceptions such as a container not yet bound are only logged.
     */
    public void hideBannerAd() {
        try {
                    bannerLoaded = false;
                    bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.GONE);
                    if (gdtBannerView != null) {
                        gdtBannerView.destroy();
                        gdtBannerView = null;
                    }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears expressLoaded and destroys the TT ad held in ttBannerAd, so loadExpressAd can show a
     * new express ad.
     */
    public void hideExpressAd() {
        try {
                    expressLoaded = false;
                    expressContainer.removeAllViews();
                    expressContainer.setVisibility(View.GONE);
                    if (ttBannerAd != null) {
                        ttBannerAd.destroy();
                        ttBannerAd = null;
                    }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdLoadingDialog getLoadingDialogRef() {
        return loadingDialog;
    }

    /**
     * Returns the live map, not a copy. Changes made by callers are what saveGameData and
     * getGameDataJson read.
     */
    public HashMap getGameDataMapRef() {
        return gameDataMap;
    }

    public String getInterstitialCode() {
        return interstitialCode;
    }

    public String getExpressAdCode() {
        return expressAdCode;
    }

    public String getFullScreenCode() {
        return fullScreenCode;
    }

    public int getExpressCount() {
        return expressCount;
    }

    public void setExpressCount(int expressCount) {
        this.expressCount = expressCount;
    }

    public int getFullVideoCount() {
        return fullVideoCount;
    }

    public void setFullVideoCount(int fullVideoCount) {
        this.fullVideoCount = fullVideoCount;
    }

    public int getInteractionCount() {
        return interactionCount;
    }

    public void setInteractionCount(int interactionCount) {
        this.interactionCount = interactionCount;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    public void setBannerCount(int bannerCount) {
        this.bannerCount = bannerCount;
    }

    public int getAdTypeCounter() {
        return adTypeCounter;
    }

    public void setAdTypeCounter(int adTypeCounter) {
        this.adTypeCounter = adTypeCounter;
    }

    public int getAdRetryCount() {
        return adRetryCount;
    }

    public void setAdRetryCount(int adRetryCount) {
        this.adRetryCount = adRetryCount;
    }

    public int getMaxRetriesValue() {
        return maxRetriesValue;
    }

    public void setMaxRetriesValue(int maxRetries) {
        this.maxRetriesValue = maxRetries;
    }

    public int getPlayedSecondsValue() {
        return playedSeconds;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getOrientationValue() {
        return orientation;
    }

    public String getGameIdValue() {
        return gameId;
    }

    public void setTtExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }

    public TTNativeExpressAd getTtExpressAd() {
        return ttNativeExpressAd;
    }

    public void setmViewGameEndAd(View view) {
        gameEndAdView = view;
    }

    public String getGameDataCache() {
        return gameDataCache;
    }

    public View getGameEndAdView() {
        return gameEndAdView;
    }

    /**
     * Deletes every subfolder of folder, including their contents. Files directly inside folder
     * and folder itself are kept. It returns false only when folder is missing or not a directory.
     */
    public final boolean clearDirectory(File folder) {
        if (folder == null || !folder.exists() || !folder.isDirectory()) {
            return false;
        }
        // listFiles can return null on an I/O error; the loop does not check for that.
        for (File file : folder.listFiles()) {
            if (file != null && file.isDirectory()) {
                deleteDirectory(file);
            }
        }
        return true;
    }

    /**
     * Deletes a directory tree depth first. Files and subfolders must be gone before folder.delete
     * can succeed, since it cannot remove a non-empty directory.
     */
    public final void deleteDirectory(File folder) {
        if (folder == null || !folder.exists() || !folder.isDirectory()) {
            return;
        }
        for (File file : folder.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirectory(file);
            }
        }
        folder.delete();
    }

    /**
     * Returns true when <storage>/lzgames/<str> contains an entry named exactly str2, the version,
     * whether it is a file or a folder. Null context, an empty name or version, or any missing
     * level returns false.
     */
    public final boolean isGameDownloaded(Context context, String str, String str2) {
        if (context == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        String a = getGameStoragePath(context);
        if (TextUtils.isEmpty(a)) {
            return false;
        }
        File file2 = new File(a, "lzgames");
        if (!file2.exists() || !file2.isDirectory()) {
            return false;
        }
        File file3 = new File(file2, str);
        if (!file3.exists() || !file3.isDirectory()) {
            return false;
        }
        // list returns null when the folder cannot be read, and that counts as not downloaded.
        String[] list = file3.list();
        if (list == null) {
            return false;
        }
        for (String str4 : list) {
            if (str2.equals(str4)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the root under which games are stored. Internal files are used only when external
     * storage is not mounted and is removable; in every other case the app's external files dir is
     * used. The same root serves downloads, loading and the installed check.
     */
    public final String getGameStoragePath(Context context) {
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            if (Environment.isExternalStorageRemovable()) {
                return context.getFilesDir().getPath();
            }
        }
        return context.getExternalFilesDir(null).getPath();
    }

    /**
     * Requests the game config for gid str. GameCfgResponseCallback wraps the caller's callback
     * and handles the reply. Nothing is sent if either argument is missing.
     */
    public void loadGameCfg(String str, GameCfgCallback callback) {
        if (!TextUtils.isEmpty(str) && callback != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("action", "getGameCfg");
            hashMap.put("gid", str);

            HttpUtil.post(this, "https://gapi.gamehost.example//api/h5game.ashx", hashMap, "", new GameCfgResponseCallback(this, callback));
        }
    }

    /**
     * These static accessors give the helper callbacks and listeners read and write access to this
     * activity's state. Each setter returns the value it stored.
     */
    public static String getGdtBannerCode(H5GameActivity activity) {
        return activity.gdtBannerCode;
    }

    public static TTNativeExpressAd getTtBannerAd(H5GameActivity activity) {
        return activity.ttBannerAd;
    }

    public static String getTtNativeExpressCodeId(H5GameActivity activity) {
        return activity.ttNativeExpressCodeId;
    }

    public static FrameLayout getExpressContainer(H5GameActivity activity) {
        return activity.expressContainer;
    }

    public static TTNativeExpressAd getTtNativeExpressAd(H5GameActivity activity) {
        return activity.ttNativeExpressAd;
    }

    public static void callRefreshGameOrientation(H5GameActivity activity) {
        activity.refreshGameOrientation();
    }

    public static ImageView getLoadingImage(H5GameActivity activity) {
        return activity.loadingImage;
    }

    public static ProgressBar getLoadingProgress(H5GameActivity activity) {
        return activity.loadingProgress;
    }

    public static TextView getLoadingPercentText(H5GameActivity activity) {
        return activity.loadingPercentText;
    }

    public static void callLoadGameUrlInWebView(H5GameActivity activity) {
        activity.loadGameUrlInWebView();
    }

    public static long getStartTime(H5GameActivity activity) {
        return activity.startTime;
    }

    public static int getMaxRetries(H5GameActivity activity) {
        return activity.maxRetries;
    }

    /**
     * Changes how often saveGameData's throttle lets uploads through that are not forced. The
     * value must be a whole number of seconds in string form.
     */
    public static String setRefreshIntervalSeconds(H5GameActivity activity, String value) {
        activity.refreshIntervalSeconds = value;
        return value;
    }

    public static String setInterstitialCode(H5GameActivity activity, String value) {
        activity.interstitialCode = value;
        return value;
    }

    public static String setFullScreenCode(H5GameActivity activity, String value) {
        activity.fullScreenCode = value;
        return value;
    }

    public static String setExpressAdCode(H5GameActivity activity, String value) {
        activity.expressAdCode = value;
        return value;
    }

    public static String setExitHint(H5GameActivity activity, String value) {
        activity.exitHint = value;
        return value;
    }

    public static String setBannerCode(H5GameActivity activity, String value) {
        activity.bannerCode = value;
        return value;
    }

    public static String setNativeAdEnabled(H5GameActivity activity, String value) {
        activity.nativeAdEnabled = value;
        return value;
    }

    public static String setMenuState(H5GameActivity activity, String value) {
        activity.menuState = value;
        return value;
    }

    public static String setGameName(H5GameActivity activity, String value) {
        activity.gameName = value;
        return value;
    }

    public static String setOrientation(H5GameActivity activity, String value) {
        activity.orientation = value;
        return value;
    }

    public static String setGameUrl(H5GameActivity activity, String value) {
        activity.gameUrl = value;
        return value;
    }

    /**
     * The entry point for game settings text. It routes to loadGameSettings, which may start a
     * background parse.
     */
    public static void callLoadGameSettings(H5GameActivity activity, String value) {
        activity.loadGameSettings(value);
    }

    public static String setBackKeyBlocked(H5GameActivity activity, String value) {
        activity.backKeyBlocked = value;
        return value;
    }

    public static String setWidthRatio(H5GameActivity activity, String value) {
        activity.widthRatio = value;
        return value;
    }

    public static String setHeightRatio(H5GameActivity activity, String value) {
        activity.heightRatio = value;
        return value;
    }

    public static String setTitleBarVisible(H5GameActivity activity, String value) {
        activity.titleBarVisible = value;
        return value;
    }

    /**
     * The only path to initWebView, so WebView setup happens whenever the helper that calls this
     * decides.
     */
    public static void callInitWebView(H5GameActivity activity, String value) {
        activity.initWebView(value);
    }

    public static String getGdtNativeCode(H5GameActivity activity) {
        return activity.gdtNativeCode;
    }

    public static String getTtNativeCodeNew(H5GameActivity activity) {
        return activity.ttNativeCodeNew;
    }

    public static TTNativeExpressAd getTtFeedAd(H5GameActivity activity) {
        return activity.ttFeedAd;
    }

    public static String getTtNativeCode(H5GameActivity activity) {
        return activity.ttNativeCode;
    }

    public static UnifiedInterstitialAD getGdtInterstitialAd(H5GameActivity activity) {
        return activity.gdtInterstitialAd;
    }

    public static GameCfgCallback getGameCfgCallback(H5GameActivity activity) {
        return activity.gameCfgCallback;
    }

    public static String getGameExtraInfo(H5GameActivity activity) {
        return activity.gameExtraInfo;
    }

    public static long setStartTime(H5GameActivity activity, long value) {
        activity.startTime = value;
        return value;
    }

    public static String setGameDataCache(H5GameActivity activity, String value) {
        activity.gameDataCache = value;
        return value;
    }

    public static int getPlayedSeconds(H5GameActivity activity) {
        return activity.playedSeconds;
    }

    public static String getGameName(H5GameActivity activity) {
        return activity.gameName;
    }

    public static String getGameId(H5GameActivity activity) {
        return activity.gameId;
    }

    public static String getOrientation(H5GameActivity activity) {
        return activity.orientation;
    }

    public static String getGameUrl(H5GameActivity activity) {
        return activity.gameUrl;
    }

    public static void callLoadGameData(H5GameActivity activity) {
        activity.loadGameData();
    }

    public static HashMap getGameDataMap(H5GameActivity activity) {
        return activity.gameDataMap;
    }

    public static boolean isGameDataReady(H5GameActivity activity) {
        return activity.gameDataReady;
    }

    public static void callShowAdErrorMessage(H5GameActivity activity) {
        activity.showAdErrorMessage();
    }

    public static RewardVideoAD getGdtRewardVideoAd(H5GameActivity activity) {
        return activity.gdtRewardVideoAd;
    }

    public static AdLoadingDialog getLoadingDialog(H5GameActivity activity) {
        return activity.loadingDialog;
    }

    public static String getGdtRewardCode(H5GameActivity activity) {
        return activity.gdtRewardCode;
    }

    public static boolean isAdShowing(H5GameActivity activity) {
        return activity.adShowing;
    }

    public static ResWebView getGameWebView(H5GameActivity activity) {
        return activity.gameWebView;
    }

    public static void callNotifyAdLoadComplete(H5GameActivity activity) {
        activity.notifyAdLoadComplete();
    }

    public static UnifiedInterstitialAD getGdtFullVideoAd(H5GameActivity activity) {
        return activity.gdtFullVideoAd;
    }

    public static String getGdtFullVideoCode(H5GameActivity activity) {
        return activity.gdtFullVideoCode;
    }

    public static String setGameExtraInfo(H5GameActivity activity, String value) {
        activity.gameExtraInfo = value;
        return value;
    }

    /**
     * Version, folder and zip URL together pick the local index.html path or the download target
     * in loadGameResource. All three must be set before that gate opens.
     */
    public static String setGameVersion(H5GameActivity activity, String value) {
        activity.gameVersion = value;
        return value;
    }

    public static String setGameFolder(H5GameActivity activity, String value) {
        activity.gameFolder = value;
        return value;
    }

    public static String setZipUrl(H5GameActivity activity, String value) {
        activity.zipUrl = value;
        return value;
    }

    public static String setGameAdIds(H5GameActivity activity, String value) {
        activity.gameAdIds = value;
        return value;
    }

    public static boolean setAdLoading(H5GameActivity activity, boolean value) {
        activity.adLoading = value;
        return value;
    }

    public static boolean setAdShowing(H5GameActivity activity, boolean value) {
        activity.adShowing = value;
        return value;
    }

    /**
     * Setting this to true satisfies one of loadGameResource's gates, and the caller must then
     * call that method for the game to load.
     */
    public static boolean setConfigLoaded(H5GameActivity activity, boolean value) {
        activity.configLoaded = value;
        return value;
    }

    public static boolean setEndAdShown(H5GameActivity activity, boolean value) {
        activity.endAdShown = value;
        return value;
    }

    /**
     * Lets the settings parser say it has finished. loadGameResource still needs to be called
     * afterwards.
     */
    public static boolean setGameSettingsReady(H5GameActivity activity, boolean value) {
        activity.gameSettingsReady = value;
        return value;
    }

    public static int setPlayedSeconds(H5GameActivity activity, int value) {
        activity.playedSeconds = value;
        return value;
    }

    public static void callReportAdTj(H5GameActivity activity, String gid, String plat, String codeId, String codeType) {
        activity.reportAdTj(gid, plat, codeId, codeType);
    }

    public static TTNativeExpressAd setTtNativeExpressAd(H5GameActivity activity, TTNativeExpressAd ad) {
        activity.ttNativeExpressAd = ad;
        return ad;
    }

    public static void callReportAdTjPlatform(H5GameActivity activity, String gid, String plat, String codeId, String codeType) {
        activity.reportAdTjPlatform(gid, plat, codeId, codeType);
    }

    public static TTNativeExpressAd setTtBannerAd(H5GameActivity activity, TTNativeExpressAd ad) {
        activity.ttBannerAd = ad;
        return ad;
    }

    public static TTNativeExpressAd setTtFeedAd(H5GameActivity activity, TTNativeExpressAd ad) {
        activity.ttFeedAd = ad;
        return ad;
    }

    public static GameCfgCallback updateGameCfgCallback(H5GameActivity activity, GameCfgCallback callback) {
        activity.gameCfgCallback = callback;
        return callback;
    }

    public static View setGameEndAdView(H5GameActivity activity, View view) {
        activity.gameEndAdView = view;
        return view;
    }

    public static boolean callClearDirectory(H5GameActivity activity, File file) {
        return activity.clearDirectory(file);
    }

    /**
     * gameDataReady is only written through this setter and read through isGameDataReady; nothing
     * else in this class uses it.
     */
    public static boolean setGameDataReady(H5GameActivity activity, boolean value) {
        activity.gameDataReady = value;
        return value;
    }
}
