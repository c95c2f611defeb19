package com.drabevia.sdk.mduisdk.utils;

import com.drabevia.sdk.mduisdk.net.SignUtils;

public class SignUtil {

    public static String sign(String params) {
        return SignUtils.sign(params);
    }
}
