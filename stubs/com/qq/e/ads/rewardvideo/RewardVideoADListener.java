// Stand-in for the Tencent GDT/YLH ad SDK (not served): reward video callbacks.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    /** The reward, with its "transId"; listeners written for the older SDK may leave it out. */
    default void onReward(Map<String, Object> map) {
    }

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
