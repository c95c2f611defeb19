package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.CommonWebViewActivity;
import com.lz.aiwan.littlegame.activity.GameCenterTypeClass;
import com.lz.aiwan.littlegame.activity.GameCenterTypeIndex;
import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.activity.MyGameActivity;
import com.lz.aiwan.littlegame.baserecycler.swiperdelrecycler.SwipeRecyclerView;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.gameview.GameCenterClassView;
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

    @Test
    public void gameCenterClassShowsTheCategoriesAndATapSelectsOne() {
        LzLittleGame.getInstance().openGameCenter(host, LzLittleGame.TYPE_GAMECENTER_CLASS);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GameCenterTypeClass.class.getName(), intent.getComponent().getClassName());
        GameCenterTypeClass screen = Robolectric.buildActivity(GameCenterTypeClass.class, intent).setup().get();
        GameCenterClassView view = screen.findViewById(R.id.gamecenter);
        TestApp.await("categories", () -> view.gameList.size() == 2 && !view.bannerLoading);
        assertEquals("休闲", view.gameList.get(0).optString("classname"));
        assertEquals(1, view.bannerLayout.getAdatper().getItemCount());
        view.onItemClick(null, "益智", 1);
        assertEquals(1, view.leftAdapter.getSelectedPosition());
    }

    @Test
    public void gamesOpenedAreListedAsPlayedAndASwipeRemovesOne() {
        LzLittleGame.getInstance().openGameByGid(host, "g3");
        LzLittleGame.getInstance().openGameByGid(host, "g5");
        MyGameActivity first = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        TestApp.await("played", () -> first.gameList.size() == 2);
        assertEquals("g5", first.gameList.get(0).optString("GID"));
        ((SwipeRecyclerView) first.findViewById(R.id.recycle_mygame)).swipeMenu(0);
        assertEquals(1, first.gameList.size());
        // the server forgot it too
        MyGameActivity again = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        TestApp.await("played again", () -> again.gameList.size() == 1);
        assertEquals("g3", again.gameList.get(0).optString("GID"));
    }

    @Test
    public void gamePageLoadsTheGamesAddressForTheUser() {
        Intent intent = new Intent(host, CommonWebViewActivity.class).putExtra("gid", "g2");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.mywebview);
        TestApp.await("game page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.contains("/h5/g2/index.html") && url.contains("userid=lg-user-1"));
        assertEquals("小游戏2", ((TextView) page.findViewById(R.id.top_title)).getText().toString());
    }

    @Test
    public void openGameByGidReachesTheGameScreenWhichLoadsTheGamePage() {
        LzLittleGame.getInstance().openGameByGid(host, "g4");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), intent.getComponent().getClassName());
        H5GameActivity game = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        WebView web = game.findViewById(R.id.mywebview);
        TestApp.await("game page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://api.minigame.example/h5/g4/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("g4", game.getGameIdValue());
        assertEquals("小游戏4", H5GameActivity.getGameName(game));
    }
}
