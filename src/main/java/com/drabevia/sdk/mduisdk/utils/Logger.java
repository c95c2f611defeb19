package com.drabevia.sdk.mduisdk.utils;

import com.drabevia.sdk.mduisdk.util.LogUtil;

public class Logger {

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogUtil.warn(tag, msg);
    }
}
