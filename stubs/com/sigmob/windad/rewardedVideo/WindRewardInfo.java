// Stand-in for the Sigmob WindAd SDK (not served): the reward of a closed video (the stand-in's videos always complete).
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
    private final boolean complete;

    WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
