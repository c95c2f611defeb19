// Stand-in for the XiaoWanZi game library (not served): opens a game on a plain screen and reports its start and finish to the app's callback.
package com.xiaowanzi.gamelibrary;

import android.content.Context;
import android.content.Intent;

import com.xiaowanzi.gamelibrary.common.GameCallback;
import com.xiaowanzi.gamelibrary.common.GameData;

public class GameSdk {
    static GameCallback callback;

    public static void openGame(Context context, GameData game, GameCallback gameCallback) {
        callback = gameCallback;
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("gameId", game.gameId);
        intent.putExtra("gameName", game.gameName);
        context.startActivity(intent);
    }
}
