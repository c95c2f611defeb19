/*
 * Forwards a named click event to the Umeng analytics agent for the given context.
 */
package com.norteren.noobmoney.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobUtils {

    public static void onMobEvent(Context context, String click_next) {
        MobclickAgent.onEvent(context,click_next);
    }
}
