package com.norteren.noobmoney.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.entity.v2.GameCenter;
import com.norteren.noobmoney.mvp.view.activity.GameListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.LittleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the little-games page opens the game list, which shows the games switched on. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void gameListShowsTheGamesSwitchedOn() {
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
    }
}
