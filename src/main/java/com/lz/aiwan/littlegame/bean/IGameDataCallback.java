package com.lz.aiwan.littlegame.bean;

/**
 * This interface has a single method, so it can be implemented with a lambda.
 */
public interface IGameDataCallback {
    /**
     *获取pushData回调
     * @param id  游戏ID
     * @param name 游戏名称
     * @param pushData pushData参数
     */
    void onGetGameData(String id, String name, String pushData);
}
