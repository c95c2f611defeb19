// Stand-in for the XiaoWanZi game library (not served): the game screen; onGameStart when it opens, onGameFinish when it is left.
package com.xiaowanzi.gamelibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.xiaowanzi.gamelibrary.common.GameCallback;
import com.xiaowanzi.gamelibrary.common.GameData;

public class GameActivity extends Activity {
    private final GameData game = new GameData();
    private GameCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game.gameId = getIntent().getIntExtra("gameId", 0);
        game.gameName = getIntent().getStringExtra("gameName");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(game.gameName);
        setContentView(text);
        callback = GameSdk.callback;
        if (callback != null) callback.onGameStart(game);
    }

    @Override
    public void finish() {
        if (callback != null) callback.onGameFinish(game);
        callback = null;
        super.finish();
    }
}
