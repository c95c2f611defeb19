// Stand-in for the obrevio SDK's log helper (not served): the mduisdk LogUtil under another name, plus its two calls.
package obrevio.log;

public class LogUtil extends com.drabevia.sdk.mduisdk.util.LogUtil {
    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d("obrevio", msg);
    }
}
