package com.norteren.noobmoney.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopTouAdapter;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.entity.RankFDEntity;
import com.norteren.noobmoney.entity.v2.DayRank;
import com.norteren.noobmoney.entity.v2.TopTask;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.RankActivity;
import com.norteren.noobmoney.mvp.view.activity.ShowImageActivity;
import com.norteren.noobmoney.mvp.view.activity.TuiGuangActivity;
import com.norteren.noobmoney.mvp.view.activity.WeekRankActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.BindInviterActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.DayRankActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.TopTaskActivity;
import com.norteren.noobmoney.mvp.view.fragment.TuijianFragment;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.widget.ReceiveLJHBActivityDialog;
import com.umeng.socialize.ShareAction;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite tab (code, QR code, red packets), promotion friends, binding an inviter, the rank lists. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndRankTest {

    /** Registers mobile with an inviter's code (as RegisterActivity sends it); returns its u_id; the session stays the caller's. */
    private static String register(String mobile, String recode) throws Exception {
        String key = new JSONObject(TestApp.post("renwu/getsmssecretkey", "")).getString("sms_secret_key");
        TestApp.post("renwu/smscodeapi", "mobile=" + mobile + "&signstring=" + SignUtil.MD5(mobile + key));
        JSONObject reg = new JSONObject(TestApp.post("renwu/userregisterapi", "mobile=" + mobile + "&password=pw&refercode=" + recode
                + "&msgcode=" + TestApp.backend().lastSmsCode(mobile)));
        JSONObject login = new JSONObject(TestApp.post("renwu/userloginapi", "mobile=" + mobile + "&password=pw"));
        return String.valueOf(login.getJSONObject("user").getInt("u_id"));
    }

    private static String login(String mobile) {
        TestApp.loginUser(mobile, "pw");
        return SPUtils.getInstance().getString("userid");
    }

    private static double money() throws Exception {
        return new JSONObject(TestApp.post("renwu/userinfoapi", "")).getJSONObject("user").getDouble("money");
    }

    /** The session's user takes task tId and submits it (no proof asked). */
    private static void doOrder(int tId) throws Exception {
        String o = new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + tId)).getString("order_id");
        TestApp.post("renwu/submitorderapi", "o_id=" + o + "&info=done&picstr=");
    }

    private static <T> List<String> ids(RecyclerView list, Function<T, Object> id) {
        List<String> out = new ArrayList<>();
        @SuppressWarnings("unchecked") BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        for (T row : adapter.getData()) out.add(String.valueOf(id.apply(row)));
        return out;
    }

    private static Fragment page(AppCompatActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewpger);
        pager.setCurrentItem(index);
        TestApp.await("page " + index, () -> a.getSupportFragmentManager().getFragments().size() > index);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    @Test
    public void inviteTabShowsCodeFriendsQrCodeAndShares() throws Exception {
        login("13916000001");
        String code = SPUtils.getInstance().getString("recode");
        register("13916000002", code);
        TestApp.loginUser("13916000001", "pw");
        TestApp.backend().setActivity("2000-01-01 00:00:00", "2999-12-31 23:59:59", "https://act.example/redbag");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goRecommend(3);
        View tab = home.findViewById(R.id.tv_recode).getRootView();
        // the red-packet banner opens the activity that the operators hold
        View banner = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TuijianFragment).findFirst().get().getView().findViewById(R.id.iv_top);
        TestApp.await("activity page", () -> {
            TestApp.click(banner);
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").startsWith("https://act.example/redbag?cachekey="));
        assertEquals(code, ((TextView) tab.findViewById(R.id.tv_recode)).getText().toString());
        TextView friends = tab.findViewById(R.id.ccv_invited_friends).findViewById(R.id.tv_content);
        TestApp.await("friends", () -> "1".contentEquals(friends.getText()));
        TestApp.screenshot(home, "invite_tab");

        ShareAction.nextResult = ShareAction.SUCCESS;                 // the share of the invite link goes through
        tab.findViewById(R.id.btn_share).performClick();
        TestApp.await("shared", () -> "分享成功了".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.await("share stored", () -> new JSONObject(TestApp.post("renwu/v2/newusertasklistapi", "")).getJSONObject("data").getInt("share") == 1);

        tab.findViewById(R.id.btn_lingqu).performClick();
        TestApp.await("QR screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), next.getComponent().getClassName());
        String img = next.getStringExtra("img");
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1))));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("/renwu/shareregister?recode=" + code));
    }

    @Test
    public void redPacketsOfInvitesAreOpenedOneAtATime() throws Exception {
        login("13916000011");
        String code = SPUtils.getInstance().getString("recode");
        register("13916000012", code);
        register("13916000013", code);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goRecommend(3);
        View tab = home.findViewById(R.id.tv_recode).getRootView();
        TextView count = tab.findViewById(R.id.tv_hb_number);
        TestApp.await("two packets", () -> "2".contentEquals(count.getText()));

        tab.findViewById(R.id.tv_chb).performClick();
        TestApp.await("opened", () -> ShadowDialog.getLatestDialog() instanceof ReceiveLJHBActivityDialog && "1".contentEquals(count.getText()));
        ReceiveLJHBActivityDialog dialog = (ReceiveLJHBActivityDialog) ShadowDialog.getLatestDialog();
        assertEquals("0.50", ((TextView) dialog.findViewById(R.id.tv_moneys)).getText().toString());
        assertEquals(0.50, money(), 0.001);
        dialog.findViewById(R.id.tv_chb).performClick();          // open the next one
        TestApp.await("all opened", () -> tab.findViewById(R.id.tv_chb).getVisibility() == View.GONE);
        assertEquals(1.00, money(), 0.001);
        assertEquals("200", new JSONObject(TestApp.post("renwu/v3/redbagreceiveapi", "")).getString("code"));
        assertEquals(1.00, money(), 0.001);
    }

    @Test
    public void promotionFriendsOfBothLevelsAndBindingAnInviter() throws Exception {
        login("13916000021");
        String code = SPUtils.getInstance().getString("recode");
        String friend = register("13916000022", code);
        login("13916000022");
        register("13916000023", SPUtils.getInstance().getString("recode"));
        String late = login("13916000024");                       // registered without a code: binds one later
        BindInviterActivity bind = Robolectric.buildActivity(BindInviterActivity.class).setup().get();
        bind.findViewById(R.id.mConfirm).performClick();
        assertEquals("请输入推荐码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.mInviteCode)).setText("NOPE");
        bind.findViewById(R.id.mConfirm).performClick();
        TestApp.await("refused", () -> "推荐码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.mInviteCode)).setText(" " + code + " ");
        bind.findViewById(R.id.mConfirm).performClick();
        TestApp.await("bound", bind::isFinishing);

        TestApp.loginUser("13916000021", "pw");
        TuiGuangActivity a = Robolectric.buildActivity(TuiGuangActivity.class).setup().get();
        TextView level1 = a.findViewById(R.id.tv_ljtjyj);
        TestApp.await("counts", () -> "2".contentEquals(level1.getText()));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_ljxzej)).getText().toString());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestApp.await("level 1", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("ID:" + late, ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname_id)).getText().toString());
        assertEquals("ID:" + friend, ((TextView) list.getChildAt(1).findViewById(R.id.tv_nickname_id)).getText().toString());
        ((TabLayout) a.findViewById(R.id.tb_top)).getTabAt(1).select();
        TestApp.await("level 2", () -> list.getAdapter().getItemCount() == 1);
        TestApp.screenshot(a, "promotion_friends");
    }

    @Test
    public void weekRanksOrderUsersByWhatTheyPublishedAndInvited() throws Exception {
        String small = login("13916000031");
        TestApp.backend().addTask(Integer.parseInt(small), 1, "rank-small", "1.00", 5, false);
        register("13916000033", SPUtils.getInstance().getString("recode"));
        register("13916000034", SPUtils.getInstance().getString("recode"));
        String big = login("13916000032");
        TestApp.backend().addTask(Integer.parseInt(big), 1, "rank-big", "2.00", 50, false);
        register("13916000035", SPUtils.getInstance().getString("recode"));

        WeekRankActivity week = Robolectric.buildActivity(WeekRankActivity.class).setup().get();
        RecyclerView published = page(week, 3).getView().findViewById(R.id.content_recycler);    // 发单排行
        TestApp.await("published", () -> ids(published, (RankFDEntity.WeekRank w) -> w.getU_id()).contains(small));
        List<String> order = ids(published, (RankFDEntity.WeekRank w) -> w.getU_id());
        assertTrue(order.toString(), order.indexOf(big) < order.indexOf(small));
        RecyclerView invites = page(week, 0).getView().findViewById(R.id.content_recycler);      // 推广排行
        TestApp.await("invites", () -> ids(invites, (RankFDEntity.WeekRank w) -> w.getU_id()).contains(big));
        order = ids(invites, (RankFDEntity.WeekRank w) -> w.getU_id());
        assertTrue(order.toString(), order.indexOf(small) < order.indexOf(big));
        TestApp.screenshot(week, "week_rank");

        week.findViewById(R.id.tv_right).performClick();                                       // 上周数据
        Intent next = shadowOf(week).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isLastWeek", false));
        com.norteren.noobmoney.mvp.view.activity.v2.WeekRankActivity last = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.v2.WeekRankActivity.class, next).setup().get();
        Fragment lastPublished = page(last, 3);
        TextView mine = lastPublished.getView().findViewById(R.id.tv_extra_);
        TestApp.await("last week", () -> "未上榜".contentEquals(mine.getText()));
        assertFalse(ids(lastPublished.getView().findViewById(R.id.content_recycler), (RankFDEntity.WeekRank w) -> w.getU_id()).contains(big));
    }

    @Test
    public void dayArenaAndMonthRankCountTheOrdersDone() throws Exception {
        String publisher = login("13916000041");
        int t1 = TestApp.backend().addTask(Integer.parseInt(publisher), 1, "arena-1", "1.00", 5, false);
        int t2 = TestApp.backend().addTask(Integer.parseInt(publisher), 1, "arena-2", "1.00", 5, false);
        String busy = login("13916000042");
        doOrder(t1);
        doOrder(t2);
        String idle = login("13916000043");
        doOrder(t1);

        DayRankActivity arena = Robolectric.buildActivity(DayRankActivity.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView rows = arena.findViewById(R.id.mRecyclerView);
        TestApp.await("arena", () -> ids(rows, (DayRank d) -> d.getU_id()).contains(publisher));
        int at = ids(rows, (DayRank d) -> d.getU_id()).indexOf(publisher);
        assertEquals("3", ((DayRank) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(at)).getNumber());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(at).performClick();
        Intent next = shadowOf(arena).getNextStartedActivity();
        TopTaskActivity tasks = Robolectric.buildActivity(TopTaskActivity.class, next).setup().get();
        RecyclerView taskRows = tasks.findViewById(R.id.mRecyclerView);
        TestApp.await("publisher's tasks", () -> ids(taskRows, (TopTask t) -> t.getT_id()).size() == 2);
        assertEquals("[" + t2 + ", " + t1 + "]", ids(taskRows, (TopTask t) -> t.getT_id()).toString());

        RankActivity month = Robolectric.buildActivity(RankActivity.class).setup().get();
        View best = page(month, 0).getView();                                                    // 最佳用户
        RecyclerView list = best.findViewById(R.id.recycler_view);
        TextView place = best.findViewById(R.id.tv_rank_status);
        TestApp.await("month rank", () -> place.getText().toString().startsWith("第"));
        TopTouAdapter adapter = (TopTouAdapter) list.getAdapter();
        List<String> order = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) order.add(String.valueOf(adapter.getItem(i).getU_id()));
        assertTrue(order.toString(), order.indexOf(busy) >= 0 && order.indexOf(busy) < order.indexOf(idle));
        assertEquals("第" + (order.indexOf(idle) + 1) + "名", place.getText().toString());
        TestApp.screenshot(month, "month_rank");
    }
}
