// Stand-in for the Wannuosili ad SDK (not served): a reward video request loads at once, on the main thread.
package com.wannuosili.sdk;

import android.os.Handler;
import android.os.Looper;

public class WNAdManager {
    public void loadRewardVideoAd(WNAdSlot slot, final WNRewardVideoAd.RewardVideoAdListener listener) {
        final WNRewardVideoAd ad = new WNRewardVideoAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(ad);
            }
        });
    }
}
