package com.drabevia.sdk.mduisdk;

/**
 * 网络请求回调：onFailure() 为网络不通，onFailure(String) 为服务器返回了错误
 */
public interface HttpCallback {

    void onFailure();

    void onFailure(String response);

    void onSuccess(String response);
}
