// Stand-in for the reward-wall library's helpers (not served): device ids, MD5, and opening apps, pages and QQ chats (mduisdk's AppUtils and melvilia's ContactHelper do that work).
package com.ralmevia.lib_rewardwall.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drabevia.sdk.mduisdk.util.AppUtils;
import com.melvilia.ad.sdk.utis.ContactHelper;

import obrevio.crypto.HashUtils;

public final class WallUtils extends AppUtils {

    /** IMEI where it can be read (Android 9 and lower), else the Android id. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Activity activity) {
        try {
            String imei = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }
        } catch (Exception e) {
            // not allowed: fall back to the Android id
        }
        return getDeviceidRes(activity);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceidRes(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String string2MD5(String text) {
        return HashUtils.hash(text);
    }

    public static void openWeb(Activity activity, String url) {
        openDownloadUrl(activity, url);
    }

    public static void openQQChat(Activity activity, String qq) {
        ContactHelper.startChat(activity, qq);
    }
}
