// Stand-in for the Beizi fusion ad SDK (not served): splash ad callbacks.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int code);

    void onAdClosed();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);
}
