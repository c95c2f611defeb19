// Stand-in for the little-game SDK's ad timeout action (not served): the ad did not load in time, so the next ad of the sequence is tried.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class TtInterstitialTimeoutCallback extends AdStep implements Runnable {
    public TtInterstitialTimeoutCallback(H5GameActivity activity, int index, int[] iArr, AdTimeout timerTask) {
        super(activity, index, iArr, timerTask);
    }

    @Override
    public void run() {
        next();
    }
}
