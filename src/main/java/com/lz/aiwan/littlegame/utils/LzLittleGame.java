/*
 * A process-wide singleton that holds launch credentials, ad and game-center settings and host
 * callbacks, and passes game-center requests on to the wowan managers. LaunchLGSDK validates its
 * arguments and only then stores them, so the config getters return null until a launch succeeds.
 * addGameView keeps the created WebView so that onGameListActive can later run page scripts in it.
 * onSdkDestory clears the callbacks and the static instance, so the next getInstance call builds a
 * fresh object that needs launching again, and it releases the resource and cache managers.
 */
package com.lz.aiwan.littlegame.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;
import com.lz.aiwan.littlegame.bean.IClassGameListCallback;
import com.lz.aiwan.littlegame.bean.IGameAdCallBack;
import com.lz.aiwan.littlegame.bean.IGameDataCallback;
import com.lz.aiwan.littlegame.bean.IGameListCallback;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;

import wowan.CacheManager;
import wowan.GameCenterManager;
import wowan.MessageUtils;
import wowan.ResourceManager;
import wowan.SdkEnvironment;

/**
 * wowan 工具类.
 */
public class LzLittleGame {
    public static final String TAG = "LzLittleGame";

    /**
     * Host callbacks stay null until their setters run, and onSdkDestory resets them to null.
     */
    public IGameAdCallBack gameAdCallback;
    public IGameDataCallback gameDataCallback;
    public IGamePlayCallback gamePlayCallback;

    /**
     * These are assigned by LaunchLGSDK only after every validation check passes.
     */
    public String appid;
    public String appkey;
    public boolean debug;
    public AdConfig adConfig;
    public GameCenterConfig gameCenterConfig;


    public static final int TYPE_REWARD_VIDEO = 100;
    public static final int TYPE_FULLSCREEN_VIDEO = 101;
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_CLICK = 2;
    public static final int ACTION_SKIP = 3;
    public static final int ACTION_COMPLETE = 4;
    public static final int ACTION_CLOSE = 5;
    public static final String TYPE_TIME = "0";
    public static final String TYPE_RANK = "1";
    public static final String TYPE_REWARD = "2";
    /**
     * These are the only game-center types openGameCenter accepts; any other value shows an error
     * message instead.
     */
    public static final int TYPE_GAMECENTER_INDEX = 200;
    public static final int TYPE_GAMECENTER_CLASS = 201;

    /**
     * Event codes for onGameListActive; any other value is ignored.
     */
    public static  final int  GAME_LIST_ONREFRESH  = 0;
    public static  final int GAME_LIST_ONRESUME = 1;
    public static final int REQUEST_PHONE_STATE_CODE = 101;

    public Context contextGameCenter;
    /**
     * The static instance is also public, and onSdkDestory sets it to null, after which
     * getInstance creates a new, unconfigured object.
     */
    public static LzLittleGame instance;
    /**
     * Holds the list view from the latest addGameView call; each successful call replaces the
     * previous reference.
     */
    public WebView webView;

    public boolean isWebviewStarted = false;

    /**
     * Synchronized so that concurrent first calls share one lazily created instance.
     */
    public static synchronized LzLittleGame getInstance() {
        if (instance == null) {
            instance = new LzLittleGame();
        }
        return instance;
    }

    /**
     * Convenience overload with no game-center config and debug off.
     */
    public void LaunchLGSDK(Context context, String appid, String appkey, AdConfig adConfig) {
        LaunchLGSDK(context, appid, appkey, adConfig, null, false);
    }

    public void LaunchLGSDK(Context context, String appid, String appkey, AdConfig adConfig, GameCenterConfig gameCenterConfig, boolean isDebug) {
        // Any null context, null or empty id or key, or null adConfig aborts with a message and
        // leaves the earlier field values untouched.
        if (context == null || TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey) || adConfig == null) {
            MessageUtils.showMessage("LaunchLGSDK: 传入参数不能为空");
            return;
        }

        // The user id inside adConfig is required as well; an empty one also aborts before
        // anything is stored.
        if (TextUtils.isEmpty(adConfig.getUserid())) {
            MessageUtils.showMessage("AdConfig: userid不能为空");
            return;
        }

        this.appkey = appkey;
        this.appid = appid;
        this.adConfig = adConfig;
        this.gameCenterConfig = gameCenterConfig;
        this.debug = isDebug;

        // The returned environment is not kept; this call is reached only after validation has
        // passed and the fields are set.
        SdkEnvironment.getInstance(context);
    }

    /**
     * 运行游戏中心
     * TYPE_GAMECENTER_CLASS  分类
     * TYPE_GAMECENTER_INDEX   首页
     */
    public void openGameCenter(Context context,int gameCenterType) {
        // Requires a non-null context and either TYPE_GAMECENTER_INDEX (200) or
        // TYPE_GAMECENTER_CLASS (201).
        if (context != null && (gameCenterType == TYPE_GAMECENTER_INDEX || gameCenterType == TYPE_GAMECENTER_CLASS)) {
            GameCenterManager.openGameCenter(context, gameCenterType);
        } else {
            MessageUtils.showMessage("参数有误，无法打开游戏中心");
        }
    }

    /**
     * 打开游戏详情
     * @param context
     * @param gid
     *
     */
    public void openGameByGid(Context context, String gid) {
        // A null context or empty gid is silently ignored here, unlike openGameCenter, which shows
        // a message.
        if (context != null && !TextUtils.isEmpty(gid)) {
            GameCenterManager.openGame(context, gid);
        }
    }

    /**
     * 打开游戏排行榜
     * @param context
     * @param gid
     *
     */

    public void openGameRankByGid(Context context, String gid) {
        if (context != null && !TextUtils.isEmpty(gid)) {
            GameCenterManager.openGameRank(context, gid);
        }
    }

    /**
     * 创建游戏列表 View
     *
     */
    public void addGameView(ViewGroup mContainer, Activity mActivity ,IAddGameListCallBack back) {
        // When either argument is null, nothing is created and webView keeps its old value.
        if(mContainer != null && mActivity != null){
            webView = GameCenterManager.createGameListView(mContainer, mActivity,back);
        }

    }

    public void onGameListActive(int event_type) {
        // Calls are dropped until a list view exists and its page reports 100% progress. For
        // example, GAME_LIST_ONRESUME at progress 100 runs pageViewDidAppear().
        if(webView != null && webView.getProgress() >= 100) {
            if (event_type == GAME_LIST_ONREFRESH) {
                webView.loadUrl("javascript:pageViewDidRefresh()");
            } else if(event_type == GAME_LIST_ONRESUME){
                webView.loadUrl("javascript:pageViewDidAppear()");
            }
        }
    }


    /**
     * 获取已玩游戏数据
     * @param mContent
     *
     */
    public void getPlayedGameListData(Context mContent, IGameListCallback callback) {
        // No null checks are made here; the arguments go straight to the manager.
        GameCenterManager.loadPlayedGameList(mContent, callback);
    }

    /**
     * 获取分类下游戏
     * @param mContent
     *
     */
    public void getAllClassGamesData(Context mContent, IClassGameListCallback callback) {
        GameCenterManager.loadAllClassGames(mContent, callback);
    }

    /**
     * 获取游戏列表数据
     * @param mContent
     *
     */
    public void getGameListData(Context mContent, IGameListCallback callback) {
        GameCenterManager.loadGameList(mContent, callback);
    }

    /**
     * 获取版本号
     */
    public String getVersion(Context mContext) {
        // Returns a diagnostic text rather than null when no context is given.
        if (mContext == null) {
            return "context == null";
        }
        return SdkEnvironment.getInstance(mContext).getVersion();
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public IGameAdCallBack getiGameAdCallBack() {
        return gameAdCallback;
    }

    public IGameDataCallback getiGameDataCallback() {
        return gameDataCallback;
    }

    public void setiGameAdCallBack(IGameAdCallBack gameAdCallback) {
        this.gameAdCallback = gameAdCallback;
    }

    public void setiGameDataCallback(IGameDataCallback gameDataCallback) {
        this.gameDataCallback = gameDataCallback;
    }

    public void setGamePlayCallback(IGamePlayCallback gamePlayCallback) {
        this.gamePlayCallback = gamePlayCallback;
    }

    public IGamePlayCallback getGamePlayCallback() {
        return gamePlayCallback;
    }

    public GameCenterConfig getGameCenterConfig() {
        return gameCenterConfig;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * contextGameCenter is only stored and returned in this class; nothing here sets it during
     * launch.
     */
    public void setmContextGameCenter(Context mContextGameCenter) {
        this.contextGameCenter = mContextGameCenter;
    }

    public Context getmContextGameCenter() {
        return contextGameCenter;
    }



    /**
     * Tear-down for the SDK; wrapped in try/catch so it never throws to the caller.
     */
    public void onSdkDestory() {
        try {
            //清除回调与单例
            if (gamePlayCallback != null) {
                gamePlayCallback = null;
            }
            if (gameAdCallback != null) {
                gameAdCallback = null;
            }
            if (gameDataCallback != null) {
                gameDataCallback = null;
            }
            // Clearing the static reference does not reset this object's other fields, such as
            // appid or webView, for callers that still hold it.
            if (instance != null) {
                instance = null;
            }
            // The managers are released after the references are cleared; any exception is printed
            // and swallowed.
            ResourceManager.getInstance().release();
            CacheManager.getInstance().release();
        } catch (Exception e) {
         e.printStackTrace();
        }

    }



}
