package com.lz.aiwan.littlegame.bean;

import java.util.List;

/**
 * 描述:  游戏列表监听回调接口
 */
public interface IGameListCallback {
    /**
     * @param code 结果码（1 成功）
     * @param data 数据
     * @param msg  信息
     */
    void onGameListCallBack(int code, List<GameModel> data, String msg);
}
