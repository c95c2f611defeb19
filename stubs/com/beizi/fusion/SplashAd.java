// Stand-in for the Beizi fusion ad SDK (not served): a splash ad that loads at once; shown, it reports shown and closed.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private AdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private final long totalTime;

    public interface SplashClickEyeListener {
        void onSplashClickEyeAnimationFinish();

        void isSupportSplashClickEye(boolean support);
    }

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long totalTime) {
        this.listener = listener;
        this.totalTime = totalTime;
    }

    public void loadAd(int width, int height) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown();
                listener.onAdClosed();
            }
        });
    }

    public void reportNotShow() {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void cancel(Context context) {
        listener = null;
    }

    private void post(final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    runnable.run();
                }
            }
        });
    }
}
