package com.norteren.noobmoney.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.entity.v2.GameCenter;
import com.norteren.noobmoney.mvp.view.activity.GameListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.LittleGameActivity;
import com.norteren.noobmoney.util.SPUtils;
import com.xiaowanzi.gamelibrary.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The little-games page opens the game list, which shows the games switched on; a row opens
 * its game, and leaving the game reports the time played (XWZCallback), which the backend stores.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void gameListShowsTheGamesSwitchedOnAndReportsTheTimePlayed() {
        TestApp.loginUser("13919000031", "pw1");
        LittleGameActivity little = Robolectric.buildActivity(LittleGameActivity.class).setup().get();
        little.findViewById(R.id.btn_go_a).performClick();
        Intent next = shadowOf(little).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), next.getComponent().getClassName());
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_games);
        TestApp.await("games", () -> rv.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<GameCenter, ?> adapter = (BaseQuickAdapter<GameCenter, ?>) rv.getAdapter();
        assertEquals(2, adapter.getData().size());   // the third game is switched off
        assertEquals("小丸子游戏", adapter.getData().get(0).getName());

        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        Robolectric.buildActivity(GameActivity.class, game).setup().get().finish();   // the player leaves the game
        String uid = SPUtils.getInstance().getString("userid");
        TestApp.await("time reported", () -> TestApp.backend().gameSessions().contains(uid + " 2 爱玩小游戏"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("游戏时长已记录"));
    }
}
