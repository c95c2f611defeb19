package com.drabevia.sdk.mduisdk;

/**
 * 通用结果回调（初始化、上报等）
 */
public interface CommonCallBack {

    void onSuccess(String response);

    void onFailure(String reason);
}
