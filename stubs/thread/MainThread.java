// Stand-in for the face SDK's thread helper (not served): the handler of the main looper.
package thread;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
