package com.drabevia.sdk.mduisdk;

/**
 * SDK 页面关闭时通知接入方
 */
public interface ActivityFinishCallBack {

    void activityFinish(String activityName);
}
