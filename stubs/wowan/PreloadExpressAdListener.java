// Stand-in for the little-game SDK's Pangle express-ad preloader (not served): keeps the loaded ad for the game's end screen.
package wowan;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.util.List;

public class PreloadExpressAdListener implements TTAdNative.NativeExpressAdListener {
    private final H5GameActivity activity;

    public PreloadExpressAdListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.e("express ad preload: " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            H5GameActivity.setTtNativeExpressAd(activity, ads.get(0));
            H5GameActivity.setGameEndAdView(activity, ads.get(0).getExpressAdView());
        }
    }
}
