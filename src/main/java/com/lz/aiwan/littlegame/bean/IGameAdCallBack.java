package com.lz.aiwan.littlegame.bean;

/**
 * 描述:  游戏广告回调（LzLittleGame 保存；宿主不调用其方法）
 */
public interface IGameAdCallBack {
}
