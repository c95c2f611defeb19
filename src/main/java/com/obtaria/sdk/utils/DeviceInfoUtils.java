package com.obtaria.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import obrevio.app.AppContextProvider;

/**
 * 设备信息（TaskInfoParser 的公共参数）；读不到的为空串
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public final class DeviceInfoUtils {

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppContextProvider.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String getImei(int slot) {
        try {
            return orEmpty(telephony().getImei(slot));
        } catch (Exception | NoSuchMethodError e) {
            return "";
        }
    }

    public static String getDeviceId() {
        try {
            return orEmpty(telephony().getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi() {
        try {
            return orEmpty(telephony().getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (Exception | NoSuchMethodError e) {
            return "";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(AppContextProvider.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 宽、高（像素） */
    public static int[] getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** 屏幕对角线英寸，如 "5.5" */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double inches = Math.hypot(dm.widthPixels / (double) dm.xdpi, dm.heightPixels / (double) dm.ydpi);
        return String.format(java.util.Locale.ROOT, "%.1f", inches);
    }
}
