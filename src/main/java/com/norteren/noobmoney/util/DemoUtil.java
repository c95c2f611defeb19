package com.norteren.noobmoney.util;

public class DemoUtil {

    /**
     * Whether a fixed bid eCPM is set on GDT ads before they are shown; the app sets none.
     */
    public static boolean isNeedSetBidECPM() {
        return false;
    }
}
