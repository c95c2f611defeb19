// Stand-in for the little-game SDK's Pangle express-ad listener (not served): puts the rendered ad into the game's express container; no ad is told to the game.
package wowan;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.util.List;

public class ExpressAdListener implements TTAdNative.NativeExpressAdListener {
    private final H5GameActivity activity;

    public ExpressAdListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        new ExpressAdFailRunnable(activity).run();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        final TTNativeExpressAd ad = ads.get(0);
        H5GameActivity.setTtBannerAd(activity, ad);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            public void onAdClicked(View view, int type) { }
            public void onAdShow(View view, int type) { }
            public void onRenderFail(View view, String msg, int code) { onError(code, msg); }
            public void onRenderSuccess(View view, float width, float height) {
                H5GameActivity.getExpressContainer(activity).removeAllViews();
                H5GameActivity.getExpressContainer(activity).addView(view);
            }
        });
        ad.render();
    }
}
