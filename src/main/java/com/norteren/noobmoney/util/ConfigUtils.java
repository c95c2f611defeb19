package com.norteren.noobmoney.util;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class ConfigUtils {

    /**
     * The look of the one-key login page (portrait); the SDK's own defaults.
     */
    public static ShanYanUIConfig getHConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
