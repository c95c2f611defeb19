package com.callarex.ad.listener;

/**
 * 内部回调：初始化或广告数据请求完成
 */
public interface IRewardListener {

    void onAdLoad();
}
