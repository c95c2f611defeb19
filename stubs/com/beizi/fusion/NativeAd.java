// Stand-in for the Beizi fusion ad SDK (not served): a native ad that loads at once as a plain view, is shown and closed.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAd {
    private final Context context;
    private NativeAdListener listener;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener, long timeout, int count) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        final View adView = new FrameLayout(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(adView);
                    listener.onAdShown();
                    listener.onAdClosed(adView);
                }
            }
        });
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
