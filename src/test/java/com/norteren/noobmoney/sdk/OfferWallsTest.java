package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.drabevia.sdk.mduisdk.ExtraKeys;
import com.drabevia.sdk.mduisdk.TbsWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norteren.noobmoney.ImagePagerAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.entity.BannerEntity;
import com.norteren.noobmoney.mvp.view.activity.DianCaiActivity;
import com.norteren.noobmoney.mvp.view.activity.GameCenterActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.LittleGameActivity;
import com.norteren.noobmoney.mvp.view.fragment.TaskFragment;
import com.norteren.noobmoney.pcegg.PcEggActivity;
import com.norteren.noobmoney.xq.XqActivity;
import com.lz.playmy.WowanIndex;
import com.norteren.noobmoney.util.SPUtils;
import com.xl.sdk.activity.WebViewActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each offer-wall action of the home tab (banner codes, grid) and of the task tab's cards opens
 * its SDK's screen, or reaches its stand-in (the stand-ins of TJSDK, XianWan, DyAd and TooMee log the call).
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallsTest {

    @Test
    public void homeTabActionsOpenTheirWalls() {
        TestApp.loginUser("13929000011", "pw");
        String uid = SPUtils.getInstance().getString("userid");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<BannerEntity.HomeBean> banners = new Gson().fromJson(
                "[{url:'7'},{url:'17'},{url:'16'},{url:'18'},{url:'3'}]", new TypeToken<List<BannerEntity.HomeBean>>() {}.getType());
        ImagePagerAdapter adapter = new ImagePagerAdapter(home, banners);
        FrameLayout pager = new FrameLayout(home);
        shadowOf(home).clearNextStartedActivities();

        adapter.getView(0, null, pager).performClick();          // 7: drabevia 微信赚钱
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(TbsWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("微信赚钱", page.getStringExtra(ExtraKeys.TBS_TITLE));
        adapter.getView(1, null, pager).performClick();          // 17: 闲赚 XLSdk
        page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(WebViewActivity.class, page).setup();
        for (int i = 2; i < 5; i++) adapter.getView(i, null, pager).performClick();   // 16 TJSDK, 18 XianWan, 3 DyAd
        assertTrue(logged("TJSDK", "offer list"));
        assertTrue(logged("XWADPage", "user " + uid));
        assertTrue(logged("DyAdApi", "user " + uid));

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_xyx).performClick();           // grid: 小游戏
        assertEquals(LittleGameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ll_yx).performClick();            // grid: 游戏大厅
        assertEquals(GameCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The task tab's cards (TaskFragment): PC蛋蛋, XiQu, 点财, WoWan, TooMee and the DyAd task list open their walls. */
    @Test
    public void taskTabCardsOpenTheirWalls() {
        TestApp.loginUser("13929000012", "pw");
        String uid = SPUtils.getInstance().getString("userid");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TaskFragment tasks = new TaskFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities();
        View tab = tasks.getView();

        tab.findViewById(R.id.iv_game1).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(PcEggActivity.class.getName(), page.getComponent().getClassName());
        PcEggActivity pcegg = Robolectric.buildActivity(PcEggActivity.class, page).setup().get();
        assertTrue(shadowOf((WebView) pcegg.findViewById(R.id.web_view)).getLastLoadedUrl().contains("userid=" + uid));
        tab.findViewById(R.id.iv_game2).performClick();
        page = shadowOf(home).getNextStartedActivity();
        assertEquals(XqActivity.class.getName(), page.getComponent().getClassName());
        XqActivity xq = Robolectric.buildActivity(XqActivity.class, page).setup().get();
        assertTrue(shadowOf((WebView) xq.findViewById(R.id.web_view)).getLastLoadedUrl().contains("appid=YOUR_APP_ID&userid=" + uid));
        tab.findViewById(R.id.ll_invite_friends).performClick();
        DianCaiActivity diancai = Robolectric.buildActivity(DianCaiActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf((WebView) diancai.findViewById(R.id.web_view)).getLastLoadedUrl().contains("userId=" + uid));
        tab.findViewById(R.id.cardview_kuaisu).performClick();
        assertEquals(WowanIndex.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.cardview_gaoe).performClick();
        tab.findViewById(R.id.ll_fast_task).performClick();
        assertTrue(logged("TooMeeManager", "offer wall"));
        assertTrue(logged("DyAdApi", "user " + uid));
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}
