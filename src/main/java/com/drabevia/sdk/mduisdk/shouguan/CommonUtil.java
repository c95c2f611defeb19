package com.drabevia.sdk.mduisdk.shouguan;

import com.drabevia.sdk.mduisdk.net.Md5Util;

public class CommonUtil {

    public static String getMD5(String text) {
        return Md5Util.md5(text);
    }
}
