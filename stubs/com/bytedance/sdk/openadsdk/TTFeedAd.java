// Stand-in for the Pangle/CSJ ad SDK (not served): a feed ad that renders as a plain view and reports it shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {
    private final View adView;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context) {
        adView = new FrameLayout(context);
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (renderListener != null) {
                    renderListener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
                    renderListener.onAdShow();
                }
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void uploadDislikeEvent(String event) {
    }

    public void destroy() {
        renderListener = null;
    }
}
