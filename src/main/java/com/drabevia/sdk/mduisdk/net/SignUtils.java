package com.drabevia.sdk.mduisdk.net;

import android.util.Base64;

import com.drabevia.sdk.mduisdk.AdManager;

import java.net.URLEncoder;

/**
 * 请求签名：参数串编码后放入 sign 参数，服务器解出参数再校验
 */
public class SignUtils {

    public static String encrypt(String params) {
        if (params == null) {
            params = "";
        }
        try {
            return Base64.encodeToString(params.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String sign(String params) {
        return encrypt(params);
    }

    /** 上报请求体：sign=编码后的参数&sdkversion=… */
    public static String signedBody(String params) {
        return "sign=" + URLEncoder.encode(encrypt(params)) + "&sdkversion=" + AdManager.SDK_VERSION;
    }
}
