package com.norteren.noobmoney.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * The device id sent with login and registration: ANDROID_ID, or, where the system gives
     * none, a random id made once and kept in SPUtils under "deviceid".
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SPUtils.getInstance().getString("deviceid");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put("deviceid", id);
        }
        return id;
    }
}
