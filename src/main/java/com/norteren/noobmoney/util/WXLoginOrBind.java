/*
 * Holds one process-wide flag, true by default, read and set through static accessors.
 */
package com.norteren.noobmoney.util;

public class WXLoginOrBind {
    public static boolean wxdl = true;

    public static boolean isWxdl() {
        return wxdl;
    }

    public static void setWxdl(boolean wxdl) {
        WXLoginOrBind.wxdl = wxdl;
    }
}
