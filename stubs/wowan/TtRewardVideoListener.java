// Stand-in for the little-game SDK's Pangle reward-video listener (not served): shows the loaded video and tells the game when it closes; on error tries the next ad.
package wowan;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class TtRewardVideoListener extends AdStep implements TTAdNative.RewardVideoAdListener {
    private final AdTimeout timeout;
    private final String codeId;

    public TtRewardVideoListener(H5GameActivity activity, AdTimeout timeout, int index, int[] iArr, AdTimeout timerTask, String codeId) {
        super(activity, index, iArr, timerTask);
        this.timeout = timeout;
        this.codeId = codeId;
    }

    @Override
    public void onError(int code, String message) {
        failed(timeout);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (!loaded(timeout, "tt", codeId, "rewardvideo")) return;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { }
            public void onAdVideoBarClick() { }
            public void onAdClose() { closed("tt", codeId, "rewardvideo"); }
            public void onVideoComplete() { }
            public void onVideoError() { }
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) { }
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) { }
            public void onSkippedVideo() { }
        });
        ad.showRewardVideoAd(activity);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }
}
