package com.norteren.noobmoney.cllc.utils;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
