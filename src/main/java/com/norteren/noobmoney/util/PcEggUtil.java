/*
 * Builds a device identifier string from telephony data. On API 28 and below it uses the IMEI of
 * two SIM slots plus the MEID, all read by reflection. Above that it uses the value stored under
 * "oaid" via SPUtils. getXwDeviceId picks the branch, and the reflective readers return an empty
 * string on any failure.
 */
package com.norteren.noobmoney.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class PcEggUtil {

    public static String getDeviceId(Context context) {
        String device_id = null;
        if (Build.VERSION.SDK_INT <= 28) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            device_id = tm.getDeviceId();
        } else {
            // Above API 28 the telephony ID is not read; the value stored under "oaid" is returned
            // instead.
            device_id = SPUtils.getInstance().getString("oaid");
        }
        return device_id;
    }

    public static String getIMEI(Context context, int simIndex) {
        try {
            TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The method is looked up by name with an int slot argument, so a missing method or
            // denied access ends in the empty string.
            Method method = telephonymanager.getClass().getMethod("getImei", int.class);
            String imei = (String) method.invoke(telephonymanager, simIndex);
            return imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取手机MEID
     */
    public static String getMEID(Context context) {
        String MEID = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method getMeid = tm.getClass().getDeclaredMethod("getMeid");
            Object o = getMeid.invoke(tm);
            MEID = (String) ((o == null) ? "" : o);
        } catch (Throwable e) {
        }
        return MEID;
    }

    public static String getXwDeviceId(Context context) {
        String device_id = null;
        if (Build.VERSION.SDK_INT <= 28) {
            String imei1 = PcEggUtil.getIMEI(context, 0);
            String imei2 = PcEggUtil.getIMEI(context, 1);
            String meid = PcEggUtil.getMEID(context);
            // Example: if both slot reads fail and the MEID is empty, the result is ",,".
            device_id = imei1 + "," + imei2 + "," + meid;
        } else {
            device_id = getDeviceId(context);
        }
        return device_id;
    }
}
