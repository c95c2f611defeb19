/*
 * Wraps android.util.Log behind SdkConfig switches: each method logs only when logEnabled is set,
 * and logVerbose also needs netLogEnabled. buildMessage appends "**" after every argument, so
 * ("a", 1) becomes "a**1**" and a null prints as "null".
 */
package faceverify.util;

import android.util.Log;

import config.SdkConfig;

public final class SdkLog {

    public static void logDebug(Object... params) {
        if (SdkConfig.logEnabled) {
            Log.d("PROCESS_SDK_LOGTAG<-->", buildMessage(params));
        }
    }

    public static String buildMessage(Object... objects) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (Object obj : objects) {
                stringBuilder.append(obj).append("**");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void logVerbose(Object... objects) {
        // On booleans, & is a logical AND that evaluates both operands, with the same result as
        // &&.
        if ( SdkConfig.logEnabled & SdkConfig.netLogEnabled) {
            Log.v("NET_INFO_SDK_LOGTAG<-->", buildMessage(objects));
        }
    }

    public static void logWarn(String tag, Object... objects) {
        if (SdkConfig.logEnabled) {
            Log.w(tag, buildMessage(objects));
        }
    }

}
