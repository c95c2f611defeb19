package com.drabevia.sdk.mduisdk.net;

import com.drabevia.sdk.mduisdk.util.LogUtil;

public class LogUtils {

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
