// Stand-in for the little-game SDK's Pangle interstitial listener (not served): renders and shows the loaded ad, tells the game when it is dismissed; on error tries the next ad.
package wowan;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.util.List;

public class TtInteractionExpressListener extends AdStep implements TTAdNative.NativeExpressAdListener {
    private final AdTimeout timeout;

    public TtInteractionExpressListener(H5GameActivity activity, AdTimeout timeout, int index, int[] iArr, AdTimeout timerTask) {
        super(activity, index, iArr, timerTask);
        this.timeout = timeout;
    }

    @Override
    public void onError(int code, String message) {
        failed(timeout);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            failed(timeout);
            return;
        }
        final String codeId = H5GameActivity.getTtNativeCode(activity);
        if (!loaded(timeout, "tt", codeId, "interstitial")) return;
        final TTNativeExpressAd ad = ads.get(0);
        H5GameActivity.setTtFeedAd(activity, ad);
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            public void onAdClicked(View view, int type) { }
            public void onAdShow(View view, int type) { }
            public void onRenderFail(View view, String msg, int code) { }
            public void onRenderSuccess(View view, float width, float height) { ad.showInteractionExpressAd(activity); }
            public void onAdDismiss() { closed("tt", codeId, "interstitial"); }
        });
        ad.render();
    }
}
