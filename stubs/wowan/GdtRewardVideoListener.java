// Stand-in for the little-game SDK's GDT reward-video listener (not served): shows the loaded video and tells the game when it closes; on error tries the next ad.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GdtRewardVideoListener extends AdStep implements RewardVideoADListener {
    private final AdTimeout timeout;

    public GdtRewardVideoListener(H5GameActivity activity, AdTimeout timeout, AdTimeout timerTask, int index, int[] iArr) {
        super(activity, index, iArr, timerTask);
        this.timeout = timeout;
    }

    public void onADLoad() {
        if (loaded(timeout, "gdt", H5GameActivity.getGdtRewardCode(activity), "rewardvideo")) {
            H5GameActivity.getGdtRewardVideoAd(activity).showAD();
        }
    }

    public void onVideoCached() { }

    public void onADShow() { }

    public void onADExpose() { }

    public void onADClick() { }

    public void onVideoComplete() { }

    public void onADClose() {
        closed("gdt", H5GameActivity.getGdtRewardCode(activity), "rewardvideo");
    }

    public void onError(AdError error) {
        failed(timeout);
    }
}
