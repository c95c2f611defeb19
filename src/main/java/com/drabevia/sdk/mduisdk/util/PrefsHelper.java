package com.drabevia.sdk.mduisdk.util;

import android.content.Context;

import com.drabevia.sdk.mduisdk.net.ConfigStore;

/**
 * 页面读取 SDK 配置的入口（与 ConfigStore 同一份存储）
 */
public class PrefsHelper {

    private final ConfigStore store;

    private PrefsHelper(Context context) {
        store = ConfigStore.getInstance(context);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public static PrefsHelper get(Context context) {
        return getInstance(context);
    }

    /** 未配置时返回 "" */
    public String getString(String key) {
        return store.get(key);
    }

    public String getString(String key, String defValue) {
        return store.getOrDefault(key, defValue);
    }

    /** 未配置时返回 0 */
    public int getInt(String key) {
        return store.getInt(key, 0);
    }
}
