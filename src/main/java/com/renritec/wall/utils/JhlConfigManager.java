package com.renritec.wall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renritec.wall.constants.JhlConstants;

/**
 * 接入参数（appId / appSecret）与标题栏样式：存于 SharedPreferences，读取时同时放入 JhlConstants
 */
public class JhlConfigManager {

    private static SharedPreferences prefs() {
        return Utils.getApplication().getSharedPreferences(JhlConstants.SP_TAB_CONFIG_JHL, Context.MODE_PRIVATE);
    }

    public static void saveAppID(String appID) {
        JhlConstants.AppID = appID;
        prefs().edit().putString(JhlConstants.SP_JHL_APP_ID, appID).apply();
    }

    public static String getAppID() {
        JhlConstants.AppID = prefs().getString(JhlConstants.SP_JHL_APP_ID, "");
        return JhlConstants.AppID;
    }

    public static void saveAppSecret(String appSecret) {
        JhlConstants.AppSecret = appSecret;
        prefs().edit().putString(JhlConstants.SP_JHL_APP_SECRET, appSecret).apply();
    }

    public static String getAppSecret() {
        JhlConstants.AppSecret = prefs().getString(JhlConstants.SP_JHL_APP_SECRET, "");
        return JhlConstants.AppSecret;
    }

    /** 是否使用黑色（深色文字）状态栏 */
    public static void saveActionMode(boolean isBlack) {
        JhlConstants.DARK_MODE = isBlack;
        prefs().edit().putBoolean(JhlConstants.SP_JHL_DARK_ACTION_BAR, isBlack).apply();
    }

    public static boolean getActionMode() {
        JhlConstants.DARK_MODE = prefs().getBoolean(JhlConstants.SP_JHL_DARK_ACTION_BAR, false);
        return JhlConstants.DARK_MODE;
    }
}
