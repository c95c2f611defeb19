// Stand-in for the XianWan reward wall SDK (not served): init only keeps its settings.
package com.xianwan.sdklibrary.helper;

import android.content.Context;

public class XWAdSdk {
    private static String appId;
    private static boolean showLog;

    public static void init(Context context, String appId, String appSecret) {
        XWAdSdk.appId = appId;
    }

    public static void showLOG(boolean show) {
        showLog = show;
    }
}
