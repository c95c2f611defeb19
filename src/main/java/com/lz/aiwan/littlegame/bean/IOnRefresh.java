/*
 * A single-method listener that is told when a refresh has finished, without passing any result.
 */
package com.lz.aiwan.littlegame.bean;

public interface IOnRefresh {
    /**
     * 刷新完成回调
     */
    void onRefreshFinished();
}
