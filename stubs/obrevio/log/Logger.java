// Stand-in for the obrevio SDK's error log (not served): writes to the Android log.
package obrevio.log;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String msg) {
        Log.e("obrevio", msg);
    }
}
