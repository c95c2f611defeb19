// Stand-in for the little-game SDK's click filter (not served): a second click within 500 ms is a fast click.
package wowan;

import android.os.SystemClock;
import android.view.View;

public class StatHelper {
    private long lastClick;

    public boolean isFastClick(View view) {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
