package com.callarex.ad.listener;

import java.util.HashMap;

/**
 * 激励视频广告事件回调（接入方实现）
 */
public interface IRewardVideoAdListener {

    void onAdSuccess();

    void onAdFailed(String msg);

    void onReward(HashMap<String, String> customParams);

    void onAdClick(long clickTime);

    void onVideoPlayStart();

    void onAdPreSuccess();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playDuration);

    void onLandingPageOpen();

    void onLandingPageClose();
}
