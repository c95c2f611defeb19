/*
 * Exposes methods that page JavaScript calls through the WebView. These run on a WebView
 * background thread, so UI work is posted with runOnUiThread. Each method needs an H5GameActivity
 * host, and most also need a non-null webView; otherwise it does nothing or returns "". Server
 * calls send the activity's game id through HttpHelper with callbacks that receive this object.
 * The uploadingStage, fetchingStage and fetchingRanking flags drop duplicate requests until the
 * static access setters reset them.
 */
package com.lz.aiwan.littlegame.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import wowan.GetCurrentUserStageCallback;
import wowan.GetRankingCallback;
import wowan.HttpHelper;
import wowan.JsCaller;
import wowan.ShowUserStageTask;
import wowan.StartVideoAdTask;
import wowan.UploadUserStageCallback;

public class JavaScriptInterface {
    public ResWebView webView;
    public Activity activity;
    /**
     * Each flag is set just before its request and cleared only through the matching accessSet
     * method.
     */
    public boolean uploadingStage, fetchingStage, fetchingRanking;

    public JavaScriptInterface(Activity activity, ResWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Answers at once by calling the page's CheckVideoAdDelegate with the given argument and a
     * fixed "1". Nothing is checked on the native side in this method.
     */
    @JavascriptInterface
    public void h5GameCheckVideoAd(String arg) {
        try {
            if (webView == null || activity == null) {
                return;
            }
            if (!(activity instanceof H5GameActivity)) {
                return;
            }
            H5GameActivity h5GameActivity = (H5GameActivity) activity;
            JsCaller.callJs(webView, "CheckVideoAdDelegate", arg, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same "updateUserScore" action as H5GameBridge.updateUserScore, with profile fields
     * and gplaytime. It omits gtime, does not check stage for emptiness, and leaves the activity's
     * mark untouched.
     */
    @JavascriptInterface
    public void h5GameUploadUserStage(String stage) {
        if (webView == null || activity == null) {
            return;
        }
        if (!(activity instanceof H5GameActivity)) {
            return;
        }
        H5GameActivity h5GameActivity = (H5GameActivity) activity;

        String gameId = h5GameActivity.getGameIdValue();
        if (this.uploadingStage) {
            return;
        }
        this.uploadingStage = true;
        Map<String, String> params = new HashMap<>();
        params.put("action", "updateUserScore");
        params.put("gid", gameId);
        params.put("score", stage);
        String headUrl = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getHeadUrl() : "";
        params.put("headurl", URLEncoder.encode(TextUtils.isEmpty(headUrl) ? "" : headUrl));
        String nickName = LzLittleGame.getInstance().getAdConfig() != null ? LzLittleGame.getInstance().getAdConfig().getNickName() : "";
        params.put("nickname", URLEncoder.encode(TextUtils.isEmpty(nickName) ? "" : nickName));
        params.put("gplaytime", h5GameActivity.getPlayedSecondsValue() + "");
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx", params, "", new UploadUserStageCallback(this, h5GameActivity));
    }

    /**
     * Despite its name, this requests "getRanking" and is guarded by fetchingRanking, not
     * fetchingStage.
     */
    @JavascriptInterface
    public void h5GameGetUserStage() {
        if (webView == null || activity == null) {
            return;
        }
        if (!(activity instanceof H5GameActivity)) {
            return;
        }
        H5GameActivity h5GameActivity = (H5GameActivity) activity;
        String gameId = h5GameActivity.getGameIdValue();
        if (this.fetchingRanking) {
            return;
        }
        this.fetchingRanking = true;
        Map<String, String> params = new HashMap<>();
        params.put("action", "getRanking");
        params.put("gid", gameId);
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx",
                params, "", new GetRankingCallback(this));
    }

    /**
     * Requests "getUserScore", guarded by fetchingStage. GetCurrentUserStageCallback handles the
     * reply.
     */
    @JavascriptInterface
    public void h5GameGetCurrentUserStage() {
        if (webView == null || activity == null) {
            return;
        }
        if (!(activity instanceof H5GameActivity)) {
            return;
        }
        H5GameActivity h5GameActivity = (H5GameActivity) activity;
        String gameId = h5GameActivity.getGameIdValue();
        if (this.fetchingStage) {
            return;
        }
        this.fetchingStage = true;
        Map<String, String> params = new HashMap<>();
        params.put("action", "getUserScore");
        params.put("gid", gameId);
        HttpHelper.request(h5GameActivity, "https://h5.games.example//api/h5game.ashx",
                params, "", new GetCurrentUserStageCallback(this));
    }

    /**
     * Returns the value from the activity's live map, which H5GameBridge.setLocalData fills. An
     * empty key or a missing map gives "".
     */
    @JavascriptInterface
    public String getAppLocalData(String key) {
        if (webView == null || activity == null) {
            return "";
        }
        if (!(activity instanceof H5GameActivity)) {
            return "";
        }
        H5GameActivity h5GameActivity = (H5GameActivity) activity;
        Map<String, String> gameDataMap = h5GameActivity.getGameDataMapRef();
        return TextUtils.isEmpty(key) || gameDataMap == null ? "" : gameDataMap.get(key);
    }

    @JavascriptInterface
    public void h5GameShowUserStage() {
        if (webView == null || activity == null) {
            return;
        }
        if (!(activity instanceof H5GameActivity)) {
            return;
        }
        // Only posts ShowUserStageTask; what it shows is decided by that task.
        activity.runOnUiThread(new ShowUserStageTask(this));
    }

    @JavascriptInterface
    public void h5GameStartVideoAd(String url) {
        try {
            if (activity == null) {
                return;
            }
            if (!(activity instanceof H5GameActivity)) {
                return;
            }
            H5GameActivity h5GameActivity = (H5GameActivity) activity;
            activity.runOnUiThread(new StartVideoAdTask(this, url, h5GameActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static helpers that read and set the fields above.
    public static boolean accessSetUploadingStage(JavaScriptInterface jsi, boolean uploadingStage) {
        jsi.uploadingStage = uploadingStage;
        return uploadingStage;
    }

    public static boolean accessSetFetchingStage(JavaScriptInterface jsi, boolean fetchingStage) {
        jsi.fetchingStage = fetchingStage;
        return fetchingStage;
    }

    public static boolean accessSetFetchingRanking(JavaScriptInterface jsi, boolean fetchingRanking) {
        jsi.fetchingRanking = fetchingRanking;
        return fetchingRanking;
    }

    /**
     * Gives callbacks access to the WebView so they can reply to the page.
     */
    public static ResWebView accessGetWebView(JavaScriptInterface jsi) {
        return jsi.webView;
    }

    public static Activity accessGetActivity(JavaScriptInterface jsi) {
        return jsi.activity;
    }
}
