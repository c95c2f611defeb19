/*
 * Reports game play time to GamePresenter from the game library's callbacks. onGameStart stamps
 * the start time and sets gameStarted. onGameFinish turns the elapsed milliseconds into whole
 * seconds. Only if a start was seen, it sends the user id from SPUtils, the device id, game id,
 * game name and duration through xwztimereception. The other callbacks only log.
 */
package com.norteren.noobmoney.callback

import android.util.Log
import com.norteren.noobmoney.MyApplication
import com.norteren.noobmoney.mvp.presenter.GamePresenter
import com.norteren.noobmoney.util.DeviceUtils
import com.norteren.noobmoney.util.SPUtils
import com.xiaowanzi.gamelibrary.common.GameCallback
import com.xiaowanzi.gamelibrary.common.GameData
import com.xiaowanzi.gamelibrary.common.RewardData
import com.xiaowanzi.gamelibrary.common.ScoreData

class XWZCallback(private val mPresenter: GamePresenter) : GameCallback {
    /**
     * Guards reporting: it is set by onGameStart and cleared after one report, so a second finish
     * without a new start sends nothing.
     */
    private var gameStarted = false
    /**
     * Start timestamp in milliseconds. It stays 0 until the first onGameStart, so a finish before
     * any start would give a huge duration, which the gameStarted check keeps from being sent.
     */
    private var time: Long = 0
    override fun onVideoReward(rewardData: RewardData?) {
        Log.e(TAG, "onVideoReward: " + rewardData?.gameName)
    }

    override fun onVideoPlay(gameData: GameData?) {
        Log.e(TAG, "onVideoPlay: " + gameData?.gameName)
    }

    override fun onGameScore(scoreData: ScoreData?) {
        Log.e(TAG, "onGameScore: " + scoreData?.gameName)
    }

    override fun onGameFinish(gameData: GameData?) {
        // Integer division truncates; for example, 65,900 ms elapsed gives 65.
        val playTime = (System.currentTimeMillis() - time) / 1000
        Log.e(TAG, "游戏时间: $playTime")
        val userId = SPUtils.getInstance().getString("userid")
        if (gameStarted) {
            mPresenter.xwztimereception(
                userId, DeviceUtils.getDeviceid(
                    MyApplication.getInstance()
                ), gameData?.gameId.toString() + "",
                gameData?.gameName!!,
                1, playTime
            )
            gameStarted = false
        }
    }

    override fun onGameOver(gameData: GameData?) {
        Log.e(TAG, "onGameOver: " + gameData?.gameName)
    }

    companion object {
        val TAG: String = XWZCallback::class.java.simpleName
    }

    /**
     * A second start before a finish overwrites time, so the reported duration runs from the
     * latest start.
     */
    override fun onGameStart(gameData: GameData?) {
        Log.e(TAG, "onGameStart: " + gameData?.gameName)
        time = System.currentTimeMillis()
        gameStarted = true
    }

}
