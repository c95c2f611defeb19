package com.lz.aiwan.littlegame.bean;

/**
 * 描述: 截屏回调
 */
public interface IOnScreenShot {
    /**
     * 截屏回调
     * @param path 截图路径
     */
    void onScreenShot(String path);
}
