package com.drabevia.sdk.mduisdk.utils;

import android.content.Context;

import com.drabevia.sdk.mduisdk.util.AppUtils;

public class AppUtil {

    public static void installApk(Context context, String filePath) {
        AppUtils.installApk(context, filePath);
    }

    public static void openApp(Context context, String packageName) {
        AppUtils.launchApp(context, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }

    /** {包名, Activity 类名} */
    public static String[] getTopAppInfo(Context context) {
        return AppUtils.getTopTaskInfo(context);
    }

    /** 前台是否为本应用 */
    public static boolean isTopApp(Context context) {
        return context.getPackageName().equals(AppUtils.getTopAppPackage(context));
    }
}
