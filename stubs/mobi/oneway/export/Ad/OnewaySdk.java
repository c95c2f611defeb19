// Stand-in for the OneWay ad SDK (not served): configuration always succeeds.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    private static String publishId;
    private static boolean debugMode;

    public static void configure(Context context, String publishId) {
        OnewaySdk.publishId = publishId;
    }

    public static void setDebugMode(boolean debugMode) {
        OnewaySdk.debugMode = debugMode;
    }
}
