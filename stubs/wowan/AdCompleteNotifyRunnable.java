// Stand-in for the little-game SDK's ad-end notice (not served): after the page heard that the ad finished, the screen is free for the next ad.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class AdCompleteNotifyRunnable implements Runnable {
    private final H5GameActivity activity;

    public AdCompleteNotifyRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        H5GameActivity.setAdLoading(activity, false);
        H5GameActivity.setAdShowing(activity, false);
    }
}
