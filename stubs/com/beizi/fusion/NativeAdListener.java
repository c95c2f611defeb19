// Stand-in for the Beizi fusion ad SDK (not served): native ad callbacks.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdFailed(int code);

    void onAdLoaded(View adView);

    void onAdShown();

    void onAdClosed();

    void onAdClosed(View adView);

    void onAdClick();
}
