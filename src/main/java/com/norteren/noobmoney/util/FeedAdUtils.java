package com.norteren.noobmoney.util;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class FeedAdUtils {

    /**
     * The view that shows a self-rendered feed ad; a tap on it goes to the listener.
     *
     * @param convertView a view to reuse, or null
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView,
                                             TTNativeAd.AdInteractionListener listener) {
        View adView = ad.getAdView();
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, ad);
            }
        });
        return adView;
    }
}
