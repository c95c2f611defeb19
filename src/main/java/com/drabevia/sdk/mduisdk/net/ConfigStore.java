package com.drabevia.sdk.mduisdk.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SDK 的配置存储：初始化参数与服务器下发的配置，均以字符串存于一个 SharedPreferences 文件
 */
public class ConfigStore {

    public static final String SP_NAME = "mdtec_sdk_config";

    private static ConfigStore instance;
    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    /** 未配置时返回 "" */
    public String get(String key) {
        return getOrDefault(key, "");
    }

    public String getOrDefault(String key, String defValue) {
        Object value = prefs.getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public String getString(String key, String defValue) {
        return getOrDefault(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return toInt(prefs.getAll().get(key), defValue);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putAll(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** 数字或数字字符串转 int，其它情况返回默认值 */
    public static int toInt(Object value, int defValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }
}
