package com.renritec.wall.utils;

import android.util.Log;

/**
 * SDK 日志，JhlAdSdk.showLOG 控制开关（默认关闭）
 */
public class LogUtil {

    private static boolean SHOW = false;

    public static void setSHOW(boolean show) {
        SHOW = show;
    }

    public static void i(String tag, String msg) {
        if (SHOW) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (SHOW) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (SHOW) Log.e(tag, String.valueOf(msg));
    }
}
