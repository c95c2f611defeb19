// Stand-in for the little-game SDK's log (not served): the mduisdk net.LogUtils under this name, plus log(String).
package wowan;

public class LogUtils extends com.drabevia.sdk.mduisdk.net.LogUtils {
    public static void log(String msg) {
        e("LzLittleGame", msg);
    }
}
