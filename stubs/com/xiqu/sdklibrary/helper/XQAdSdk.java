// Stand-in for the XiQu reward wall SDK (not served): init only keeps its settings.
package com.xiqu.sdklibrary.helper;

import android.content.Context;

public class XQAdSdk {
    private static String appId;
    private static boolean showLog;

    public static void init(Context context, String appId, String appSecret) {
        XQAdSdk.appId = appId;
    }

    public static void showLOG(boolean show) {
        showLog = show;
    }
}
