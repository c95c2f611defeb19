package com.norteren.noobmoney.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class AppInfoUtils {

    /**
     * The device's IMEI ("" when it may not be read).
     */
    public static String getPhoneIMIE(Context context) {
        return MobileInfoUtil.getIMEI(context);
    }

    /**
     * Maker, brand and model of the phone in lower case, e.g. "oppo oppo pcam00".
     */
    public static String getPhoneInfo() {
        return (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL).toLowerCase(Locale.ROOT);
    }
}
