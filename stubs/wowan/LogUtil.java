// Stand-in for the little-game SDK's log (not served): the mduisdk LogUtil under this name, plus its two calls.
package wowan;

public class LogUtil extends com.drabevia.sdk.mduisdk.util.LogUtil {
    public static void logError(String msg) {
        e("LzLittleGame", msg);
    }

    public static void e(String msg) {
        e("LzLittleGame", msg);
    }
}
