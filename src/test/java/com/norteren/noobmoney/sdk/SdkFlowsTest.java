package com.norteren.noobmoney.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callarex.ad.VideoActivity;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.ExtraKeys;
import com.drabevia.sdk.mduisdk.TbsWebActivity;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.shouguan.ShouGuanWebActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.DayPacketActivity;
import com.norteren.noobmoney.mvp.view.activity.ShowImageActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.NewsActivity;
import com.norteren.noobmoney.util.SPUtils;
import com.renritec.wall.helper.JhlAdvertPage;
import com.renritec.wall.page.WebActivity;
import com.xl.sdk.XLSdk;
import com.xl.sdk.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app call into each bundled SDK reaches the SDK's screen, against the SDK servers' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SdkFlowsTest {

    /** ShowImageActivity: AdManager.init (appinit stores the task pages) -> NewsActivity: open*TaskList -> TbsWebActivity. */
    @Test
    public void adManagerInitFetchesTheTaskPagesThatNewsOpens() {
        TestApp.loginUser("13929000001", "pw");
        String uid = SPUtils.getInstance().getString("userid");
        Robolectric.buildActivity(ShowImageActivity.class, new Intent().putExtra("img", "")).setup();
        AdManager ad = AdManager.getInstance(RuntimeEnvironment.application);
        TestApp.await("appinit", () -> ad.getValue("token").endsWith("-" + uid));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        news.findViewById(R.id.btn_go_b).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(TbsWebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(ExtraKeys.TBS_URL);
        assertTrue(url, url.startsWith(ad.getValue("news_url") + "&sign=") && url.contains("&token=" + ad.getValue("token")));
        TbsWebActivity tbs = Robolectric.buildActivity(TbsWebActivity.class, page).setup().get();
        assertEquals("新闻赚钱", ((TitleBar) tbs.findViewById(R.id.titlebar)).getTitleText());

        news.findViewById(R.id.btn_go_a).performClick();
        page = shadowOf(news).getNextStartedActivity();
        assertTrue(page.getStringExtra(ExtraKeys.TBS_URL).startsWith(ad.getValue("wechat_url") + "&cid=YOUR_MD_APP_ID&cuid=" + uid));
        assertEquals("微信赚钱", page.getStringExtra(ExtraKeys.TBS_TITLE));
    }

    /** XLSdk.init (MyApplication) -> updateUserId + enterAdList -> WebViewActivity loads the signed wall address. */
    @Test
    public void xlSdkOpensItsWallForTheUser() {
        TestApp.loginUser("13929000002", "pw");
        String uid = SPUtils.getInstance().getString("userid");
        NewsActivity host = Robolectric.buildActivity(NewsActivity.class).setup().get();
        XLSdk.updateUserId(uid);
        XLSdk.enterAdList(host);
        Intent page = shadowOf(host).getNextStartedActivity();
        WebViewActivity wall = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        String loaded = shadowOf((WebView) wall.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://sdk.adwall.example/fe-h5-sdk/?appid=YOUR_XL_APP_ID&userid=" + uid + "&"));
    }

    /** DayPacketActivity: RewardVideoAd.init, the video row's 去完成 -> loadAd (ssp getlist) -> showAd -> VideoActivity (viewad). */
    @Test
    public void dayPacketVideoRowPlaysTheRewardVideo() {
        TestApp.loginUser("13929000003", "pw");
        DayPacketActivity day = Robolectric.buildActivity(DayPacketActivity.class).setup().get();
        day.findViewById(R.id.dpv_video_2).findViewById(R.id.tv_receive).performClick();
        Application app = RuntimeEnvironment.application;
        TestApp.await("video ad", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        Robolectric.buildActivity(VideoActivity.class, video).setup();
        // the view is reported with the id of the ad that getlist served
        TestApp.await("view reported", () -> TestApp.backend().adViews().stream().anyMatch(id -> id.matches(".+-\\d+")));
    }

    /** JhlAdSdk.init (MyApplication) -> JhlAdvertPage.jumpToAD -> WebActivity loads the signed list page. */
    @Test
    public void jhlWallOpensTheSignedListPage() {
        JhlAdvertPage.jumpToAD("13929000004", "oaid-1", "");
        Intent page = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        WebActivity wall = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        String loaded = shadowOf(findWebView(wall)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://h5.adwall.example/newlist/gamecenter?ptype=2&alldevices="));
        assertTrue(loaded, loaded.contains("&appid=YOUR_JHL_APP_ID&") && loaded.contains("&appsign=13929000004&keycode="));
        // the page's alert with no text is answered too, so its script goes on
        boolean[] answered = {false};
        shadowOf(findWebView(wall)).getWebChromeClient().onJsAlert(findWebView(wall), loaded, "", new JsResult(r -> answered[0] = true));
        assertTrue(answered[0]);
    }

    /** VideoWebview's jumpNewPage -> ShouGuanWebActivity: an mdtec link there opens its page in a new screen and none loads in place. */
    @Test
    public void shouGuanPageOpensJumpLinksInANewScreen() {
        ShouGuanWebActivity page = Robolectric.buildActivity(ShouGuanWebActivity.class,
                new Intent().putExtra(ExtraKeys.URL, "https://sg.example/task")).setup().get();
        WebView web = page.findViewById(com.drabevia.sdk.mduisdk.R.id.web_shouguan);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "mdtec://open?jumpNewPage=1&pageUrl=https://sg.example/next"));
        assertEquals("https://sg.example/next", shadowOf(page).getNextStartedActivity().getStringExtra(ExtraKeys.URL));
        assertTrue(client.shouldOverrideUrlLoading(web, "mdtec://finishVideoPage"));
        assertEquals("https://sg.example/task", shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WebView) return (WebView) root.getChildAt(i);
        }
        throw new AssertionError("no web view");
    }
}
