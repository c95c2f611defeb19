package com.drabevia.sdk.mduisdk.utils;

import android.content.Context;

import com.drabevia.sdk.mduisdk.net.DeviceInfo;

public class DeviceUtil {

    public static String getImei(Context context) {
        return DeviceInfo.getImei(context);
    }
}
