package com.lz.aiwan.littlegame.bean;

import java.util.List;

/**
 * 描述:  游戏分类监听回调接口
 */
public interface IClassGameListCallback {
    /**
     * @param code 结果码
     * @param data  数据
     * @param msg 信息
     */
    void onGameListCallBack(int code, List<ClassGameModel> data,String msg);
}
