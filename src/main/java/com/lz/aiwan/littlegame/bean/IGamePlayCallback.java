package com.lz.aiwan.littlegame.bean;

import android.content.Context;

/**
 * Implementers must supply both methods, so this cannot be a lambda.
 */
public interface IGamePlayCallback {
    /**
     * 游戏点击回调
     * @param id  游戏ID
     * @param name  游戏名称
     */
    void gameClickCallback(String id, String name);

    /**
     * 游戏游玩时长回调
     * @param context  上下文
     * @param id  游戏ID
     * @param name  游戏名称
     * @param playtime  游玩时长
     */
    void gamePlayTimeCallback(Context context, String id, String name, int playtime);
}
