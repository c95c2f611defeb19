// Stand-in for the Pangle/CSJ ad SDK (not served): a native ad and its interaction callbacks.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
