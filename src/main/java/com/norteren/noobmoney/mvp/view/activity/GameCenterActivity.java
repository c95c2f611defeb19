package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.GameCenterAdapter;
import com.norteren.noobmoney.callback.XWZCallback;
import com.norteren.noobmoney.entity.v2.GameCenter;
import com.norteren.noobmoney.mvp.presenter.GamePresenter;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;
import com.xiaowanzi.gamelibrary.GameSdk;
import com.xiaowanzi.gamelibrary.common.GameData;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏大厅: the game entries of renwu/v2/djswitchapi that are switched on (type != 0), one row each.
 * A row opens its game in the XiaoWanZi game library; XWZCallback reports the time played.
 */
public class GameCenterActivity extends BaseActivity implements IView {

    protected final List<GameCenter> games = new ArrayList<>();
    protected GameCenterAdapter adapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_game_center;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("游戏大厅");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_games);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameCenterAdapter(games);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            GameCenter game = games.get(position);
            GameData data = new GameData();
            data.gameId = game.getDjswitch_id();
            data.gameName = game.getName();
            GameSdk.openGame(this, data, new XWZCallback(new GamePresenter(this)));
        });
        new TaskPresenter(this).djswitchapi("djswitchapi");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("djswitchapi".equals(actionType) && data != null) {
            games.clear();
            for (GameCenter game : (List<GameCenter>) data) {
                if (game.getType() != 0) games.add(game);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShortToastSafe(msg);
    }
}
