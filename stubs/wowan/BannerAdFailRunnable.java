// Stand-in for the little-game SDK's failed-ad notice (not served): tells the game's config callback that the banner ad slot has no ad.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class BannerAdFailRunnable implements Runnable {
    private final H5GameActivity activity;

    public BannerAdFailRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameCfgCallback callback = H5GameActivity.getGameCfgCallback(activity);
        if (callback != null) {
            callback.onResult(false, "banner");
        }
    }
}
