package com.chuanglan.sdk.face.listener;

import com.chuanglan.sdk.face.entity.VerifyResponse;

/**
 * 人脸识别回调
 */
public interface VerifyCallback {
    /**
     * 人脸识别回调
     * @param response 回传的结果实体类
     */
    void onResponse(VerifyResponse response);
}
