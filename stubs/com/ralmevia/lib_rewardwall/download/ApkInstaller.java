// Stand-in for the reward-wall library's installer (not served): hands the APK to the system installer, as mduisdk's AppUtils does.
package com.ralmevia.lib_rewardwall.download;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.util.AppUtils;

import java.io.File;

public final class ApkInstaller {
    public static void installApk(Activity activity, File apk) {
        AppUtils.installApk(activity, apk.getPath());
    }
}
