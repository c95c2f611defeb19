package com.drabevia.sdk.mduisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.SignUtils;
import com.drabevia.sdk.mduisdk.util.LogUtil;
import com.drabevia.sdk.mduisdk.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * SDK 入口：初始化（向服务器取任务配置）与打开任务列表页
 */
public class AdManager {

    private static final String TAG = "AdManager";
    /** 任务列表页（X5 网页） */
    private static final String TBS_WEB_ACTIVITY = "com.drabevia.sdk.mduisdk.TbsWebActivity";

    public static final String SDK_VERSION = "1.0.0";
    public static String sdkVersion = SDK_VERSION;
    /** true 时请求测试服务器（HostConfig.testHost） */
    public static boolean isTestMode = false;
    public static boolean isX5Success = false;

    private static AdManager instance;

    private final Context context;
    private String backGroundColor;
    private String weChatTaskTitle = "";
    private String newsTaskTitle = "";
    private ActivityFinishCallBack activityFinishCallBack;

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public void init(Context context, String cid, String cuid, String secret, String cimei) {
        init(context, cid, cuid, secret, cimei, null);
    }

    /**
     * 保存接入参数并向服务器取配置（任务页地址、token 等）；
     * 服务器应答的 data 各项存入 ConfigStore，然后回调 onSuccess，请求失败回调 onFailure
     */
    public void init(Context context, String cid, String cuid, String secret, String cimei, final CommonCallBack callBack) {
        final ConfigStore store = ConfigStore.getInstance(context);
        store.put(ConfigKeys.KEY_CID, cid == null ? "" : cid);
        store.put(ConfigKeys.KEY_CUID, cuid == null ? "" : cuid);
        store.put(ConfigKeys.KEY_SECRET, secret == null ? "" : secret);
        store.put(ConfigKeys.KEY_CIMEI, cimei == null ? "" : cimei);
        String params = ApiUrls.getCommonParams(context, cid, cuid);
        HttpUtils.post(ApiUrls.getAppInitUrl(), SignUtils.signedBody(params), new CommonCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    if (data != null) {
                        Map<String, String> values = new HashMap<>();
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            values.put(key, data.optString(key));
                        }
                        store.putAll(values);
                    }
                } catch (JSONException e) {
                    LogUtil.warn(TAG, "init: bad response " + response);
                    if (callBack != null) callBack.onFailure(response);
                    return;
                }
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void onFailure(String reason) {
                LogUtil.warn(TAG, "init failed: " + reason);
                if (callBack != null) callBack.onFailure(reason);
            }
        });
    }

    @SuppressLint("HardwareIds")
    public String getAndroidQid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public void enableLog(boolean enable) {
        LogUtil.setEnabled(enable);
    }

    /** 服务器下发或初始化保存的配置项，未配置时为 "" */
    public String getValue(String key) {
        return ConfigStore.getInstance(context).get(key);
    }

    /** 任务页标题栏颜色，如 "#FFE148" */
    public void setBackGroundColor(String color) {
        backGroundColor = color;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setWeChatTaskTitle(String title) {
        weChatTaskTitle = title;
    }

    public void setNewsTaskTitle(String title) {
        newsTaskTitle = title;
    }

    /** 微信任务列表 */
    public void openWeChatTaskSetList(Activity activity) {
        openTaskPage(activity, ApiUrls.getWeChatUrl(activity), weChatTaskTitle);
    }

    /** 看新闻赚钱任务列表（未配置时提示“看看赚任务未配置”） */
    public void openNewsTaskList(Activity activity) {
        openTaskPage(activity, ApiUrls.getNewsUrl(activity), newsTaskTitle);
    }

    private void openTaskPage(Activity activity, String url, String title) {
        LogUtil.info(TAG, "open " + url);
        Intent intent = new Intent();
        intent.setClassName(activity, TBS_WEB_ACTIVITY);
        intent.putExtra(ExtraKeys.TBS_URL, url);
        intent.putExtra(ExtraKeys.TBS_TITLE, title);
        intent.putExtra("isServicePage", false);
        activity.startActivity(intent);
    }

    public ActivityFinishCallBack getActivityFinishCallBack() {
        return activityFinishCallBack;
    }

    /** 接入方退出时调用：清掉进行中的任务与回调 */
    public void onAppExit() {
        activityFinishCallBack = null;
        TaskCache.setTaskInfo(null);
        TaskCache.setShouGuanBean(null);
    }
}
