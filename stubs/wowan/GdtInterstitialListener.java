// Stand-in for the little-game SDK's GDT interstitial listener (not served): shows the loaded ad and tells the game when it closes; on no ad tries the next one.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialListener extends AdStep implements UnifiedInterstitialADListener {
    private final AdTimeout timeout;

    public GdtInterstitialListener(H5GameActivity activity, AdTimeout timeout, AdTimeout timerTask, int index, int[] iArr) {
        super(activity, index, iArr, timerTask);
        this.timeout = timeout;
    }

    public void onADReceive() {
        if (loaded(timeout, "gdt", H5GameActivity.getGdtNativeCode(activity), "interstitial")) {
            H5GameActivity.getGdtInterstitialAd(activity).show();
        }
    }

    public void onVideoCached() { }

    public void onNoAD(AdError error) {
        failed(timeout);
    }

    public void onADOpened() { }

    public void onADExposure() { }

    public void onADClicked() { }

    public void onADLeftApplication() { }

    public void onADClosed() {
        closed("gdt", H5GameActivity.getGdtNativeCode(activity), "interstitial");
    }
}
