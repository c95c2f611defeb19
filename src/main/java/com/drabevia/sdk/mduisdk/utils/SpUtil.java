package com.drabevia.sdk.mduisdk.utils;

import android.content.Context;

import com.drabevia.sdk.mduisdk.net.ConfigStore;

/**
 * 按文件名读 SharedPreferences（值可能以字符串保存）
 */
public class SpUtil {

    public static String getString(Context context, String spName, String key, String defValue) {
        Object value = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static int getInt(Context context, String spName, String key, int defValue) {
        Object value = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getAll().get(key);
        return ConfigStore.toInt(value, defValue);
    }
}
