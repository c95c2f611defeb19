// Stand-in for the little-game SDK's GDT banner listener (not served): a banner with no ad is taken down; a closed one too.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class GdtBannerListener implements UnifiedBannerADListener {
    private final H5GameActivity activity;

    public GdtBannerListener(H5GameActivity activity) {
        this.activity = activity;
    }

    public void onNoAD(AdError error) {
        activity.hideBannerAd();
        new BannerAdFailRunnable(activity).run();
    }

    public void onADReceive() {
        H5GameActivity.callReportAdTjPlatform(activity, H5GameActivity.getGameId(activity), "gdt", H5GameActivity.getGdtBannerCode(activity), "banner");
    }

    public void onADExposure() { }

    public void onADClosed() {
        activity.hideBannerAd();
    }

    public void onADClicked() { }

    public void onADLeftApplication() { }
}
