package com.obtaria.sdk.utils;

import android.text.TextUtils;

/**
 * OBREVIO.init 保存的媒体配置；TaskInfoParser 用来构造公共参数与签名
 */
public final class SdkConfig {
    public static String mtId;
    public static String mtKey;
    public static String extra;
    /** 媒体用户 id：无调用设置，为空时不带 mt_user_id */
    public static String userId;
    /** 签名密钥：无调用设置，签名只含参数值 */
    public static String secret = "";

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(mtId) && !TextUtils.isEmpty(mtKey);
    }
}
