// Stand-in for the little-game SDK's ad timeout (not served): runs its callback after the delay unless the ad was handled first.
package wowan;

import android.os.Handler;
import android.os.Looper;

public class AdTimeout {
    private boolean handled;

    public AdTimeout(long delayMs, final Runnable onTimeout) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!handled) {
                    handled = true;
                    if (onTimeout != null) onTimeout.run();
                }
            }
        }, delayMs);
    }

    public boolean isHandled() {
        return handled;
    }

    public void markHandled() {
        handled = true;
    }
}
