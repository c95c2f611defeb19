package com.callarex.ad;

/**
 * 广告请求代理（RewardVideoAd 持有的字段类型；请求由 RewardVideoManager 发出）
 */
public class ProxyManager {
}
