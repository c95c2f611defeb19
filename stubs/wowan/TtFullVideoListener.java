// Stand-in for the little-game SDK's Pangle full-screen video listener (not served): shows the loaded ad and tells the game when it closes; on error tries the next ad.
package wowan;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class TtFullVideoListener extends AdStep implements TTAdNative.FullScreenVideoAdListener {
    private final AdTimeout timeout;
    private final String codeId;

    public TtFullVideoListener(H5GameActivity activity, AdTimeout timeout, int index, int[] iArr, AdTimeout timerTask, String codeId) {
        super(activity, index, iArr, timerTask);
        this.timeout = timeout;
        this.codeId = codeId;
    }

    @Override
    public void onError(int code, String message) {
        failed(timeout);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (!loaded(timeout, "tt", codeId, "fullvideo")) return;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            public void onAdShow() { }
            public void onAdVideoBarClick() { }
            public void onAdClose() { closed("tt", codeId, "fullvideo"); }
            public void onVideoComplete() { }
            public void onSkippedVideo() { }
        });
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
