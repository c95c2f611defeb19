// Stand-in for the XiaoWanZi game library (not served): game event callbacks the app implements.
package com.xiaowanzi.gamelibrary.common;

public interface GameCallback {
    void onGameStart(GameData gameData);

    void onGameFinish(GameData gameData);

    void onGameOver(GameData gameData);

    void onGameScore(ScoreData scoreData);

    void onVideoPlay(GameData gameData);

    void onVideoReward(RewardData rewardData);
}
