package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.GameCenterTypeIndex;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.norteren.noobmoney.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleGameSdkTest {
    private Activity host;

    @Before
    public void setUp() {
        String base = TestApp.backend().getBaseUrl();
        System.setProperty("wowan.server", base.substring(0, base.length() - 1));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig ad = new AdConfig();
        ad.setUserid("lg-user-1");
        LzLittleGame.getInstance().LaunchLGSDK(host, "app1", "key1", ad);
    }

    @Test
    public void gameCenterIndexListsTheServersGamesPageByPage() {
        LzLittleGame.getInstance().openGameCenter(host, LzLittleGame.TYPE_GAMECENTER_INDEX);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GameCenterTypeIndex.class.getName(), intent.getComponent().getClassName());
        GameCenterTypeIndex index = Robolectric.buildActivity(GameCenterTypeIndex.class, intent).setup().get();
        GameCenterIndexView view = index.findViewById(R.id.gamecenter);
        // page 1: the section title and ten games
        TestApp.await("first page", () -> view.gameList.size() == 11);
        view.requestIndexList(true);
        TestApp.await("second page", () -> view.gameList.size() == 13);
        assertEquals("g12", view.gameList.get(12).optString("gid"));
        // header + rows + footer
        assertEquals(15, view.recyclerView.getAdapter().getItemCount());
    }
}
