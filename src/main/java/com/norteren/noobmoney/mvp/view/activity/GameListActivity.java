package com.norteren.noobmoney.mvp.view.activity;

import android.widget.TextView;

import com.norteren.noobmoney.R;

/**
 * 小游戏 list, opened from LittleGameActivity: the same switched-on games as the game hall.
 */
public class GameListActivity extends GameCenterActivity {

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("小游戏");
    }
}
