package com.norteren.noobmoney.util;

import android.content.Context;

/**
 * Holds the application context for the utilities that have no context of their own (SPUtils,
 * ToastUtils); set once at start-up.
 */
public class AbContextUtils {

    private static Context context;

    public static void init(Context context) {
        AbContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
