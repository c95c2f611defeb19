package com.norteren.noobmoney.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.TopInviteAdapter;
import com.norteren.noobmoney.entity.v2.DailyCheck;
import com.norteren.noobmoney.entity.v2.NewUserTask;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.activity.CheckInActivity;
import com.norteren.noobmoney.mvp.view.activity.DayPacketActivity;
import com.norteren.noobmoney.mvp.view.activity.EarlyUpChallengeActivity;
import com.norteren.noobmoney.mvp.view.activity.EarlyUpSignActivity;
import com.norteren.noobmoney.mvp.view.activity.ExchangeActivity;
import com.norteren.noobmoney.mvp.view.activity.InviteListActivity;
import com.norteren.noobmoney.mvp.view.activity.MyChallengeActivity;
import com.norteren.noobmoney.mvp.view.activity.NewTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.RankActivity;
import com.norteren.noobmoney.mvp.view.activity.RecentChallengeActivity;
import com.norteren.noobmoney.mvp.view.activity.ShouZhiActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.wallet.WalletTest;
import com.norteren.noobmoney.widget.ChallengeSuccessDialog;
import com.norteren.noobmoney.widget.DakaSuccessDialog;
import com.norteren.noobmoney.widget.NewerTaskView;
import com.norteren.noobmoney.widget.NotTimeToSignDialog;
import com.norteren.noobmoney.widget.SleepTimeDialog;

import com.umeng.socialize.ShareAction;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check-in and daily red packets, new-user tasks, early-rise challenge, invites and codes, rank lists. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /** The answers a presenter gives its view. */
    static final class Answers implements IView {
        final List<String> got = new ArrayList<>();
        Object data;

        @Override
        public void onSuccess(String code, String msg, Object obj, String type) {
            data = obj;
            got.add("ok " + msg);
        }

        @Override
        public void onFailed(String code, String msg) {
            got.add("failed " + msg);
        }

        String next(int n) {
            TestApp.await("answer " + n, () -> got.size() >= n);
            return got.get(n - 1);
        }
    }

    @After
    public void realTime() {
        TestApp.backend().setTime(null);
    }

    private static double money() throws Exception {
        return new JSONObject(TestApp.post("renwu/userinfoapi", "")).getJSONObject("user").getDouble("money");
    }

    /** Registers mobile with an inviter's code (as RegisterActivity sends it); the session stays the caller's. */
    private static void registerWithCode(String mobile, String recode) throws Exception {
        String key = new JSONObject(TestApp.post("renwu/getsmssecretkey", "")).getString("sms_secret_key");
        TestApp.post("renwu/smscodeapi", "mobile=" + mobile + "&signstring=" + SignUtil.MD5(mobile + key));
        TestApp.post("renwu/userregisterapi", "mobile=" + mobile + "&password=pw&refercode=" + recode
                + "&msgcode=" + TestApp.backend().lastSmsCode(mobile));
    }

    private static long at(int daysFromToday, int hour) {
        return LocalDate.now().plusDays(daysFromToday).atTime(hour, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void checkInCreditsTheRewardOnceADay() throws Exception {
        TestApp.loginUser("13915000001", "pw");
        Answers a = new Answers();
        UserPresenter presenter = new UserPresenter(a);
        presenter.dailyCheckReceiveApi(1, "check_new_task_receive");       // DayPacketActivity's 7-day check-in
        assertEquals("ok 签到成功，奖励0.10元", a.next(1));
        assertEquals(0.10, money(), 0.001);
        presenter.dailyCheckListApi("getchecknum");
        a.next(2);
        assertEquals(2, ((DailyCheck) a.data).getChecktype());             // received today
        assertEquals(1, ((DailyCheck) a.data).getChecktypenumber());
        presenter.checkin(SPUtils.getInstance().getString("userid"), "checkIn");
        assertEquals("failed 今日已签到，明天再来", a.next(3));
        assertEquals(0.10, money(), 0.001);
        // the next day continues the run: day 2 pays twice the base
        TestApp.backend().setTime(at(1, 9));
        presenter.dailyCheckReceiveApi(1, "check_new_task_receive");
        assertEquals("ok 签到成功，奖励0.20元", a.next(4));
    }

    private static String text(android.app.Activity a, int card) {
        return ((TextView) a.findViewById(card).findViewById(R.id.tv_receive)).getText().toString();
    }

    @Test
    public void dayPacketScreenChecksInAndPaysTheDaysVideoPacket() throws Exception {
        TestApp.loginUser("13915000021", "pw");
        String uid = SPUtils.getInstance().getString("userid");
        for (int i = 0; i < 5; i++) TestApp.post("renwu/videoreception", "u_id=" + uid + "&type=1&ischeck=0");
        DayPacketActivity activity = Robolectric.buildActivity(DayPacketActivity.class).setup().get();
        TestApp.await("cards", () -> "待领取".equals(text(activity, R.id.dpv_check_7)) && "待领取".equals(text(activity, R.id.dpv_video_2)));
        assertEquals("去完成", text(activity, R.id.dpv_video_3));
        activity.findViewById(R.id.dpv_check_7).findViewById(R.id.tv_receive).performClick();
        TestApp.await("checked in", () -> "已领取".equals(text(activity, R.id.dpv_check_7)));
        assertEquals("签到成功，奖励0.10元", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);                                               // the screen drops a second tap within 1 s
        activity.findViewById(R.id.dpv_video_2).findViewById(R.id.tv_receive).performClick();
        TestApp.await("red packet", () -> "已领取".equals(text(activity, R.id.dpv_video_2)));
        assertEquals("领取成功，奖励0.30元", ShadowToast.getTextOfLatestToast());
        assertEquals(0.40, money(), 0.001);
        ShouZhiActivity records = Robolectric.buildActivity(ShouZhiActivity.class).setup().get();   // 现金明细, its 任务 tab
        RecyclerView list = records.findViewById(R.id.new_recycleview);
        TestApp.await("reward records", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(WalletTest.shows(records, "签到奖励（第1天）") && WalletTest.shows(records, "每日红包"));
    }

    @Test
    public void earlyRiseSignInScreenSignsWithinItsHoursAndSaysWhenItIsNotTime() throws Exception {
        TestApp.backend().addRedeemCode("RISE-3", "3");
        TestApp.loginUser("13915000022", "pw");
        TestApp.post("renwu/exchangeapi", "codestr=RISE-3");
        TestApp.post("renwu/v2/dakaaddapi", "type=1&money=2");           // tomorrow's challenge, paid from the balance
        Object[][] times = {{0, 20, NotTimeToSignDialog.class}, {1, 4, SleepTimeDialog.class}, {1, 6, DakaSuccessDialog.class}};
        for (Object[] t : times) {
            TestApp.backend().setTime(at((int) t[0], (int) t[1]));
            EarlyUpSignActivity activity = Robolectric.buildActivity(EarlyUpSignActivity.class).setup().get();
            TestApp.await("state", () -> !"".equals(((TextView) activity.findViewById(R.id.tv_money)).getText().toString()));
            activity.findViewById(R.id.btn_challenge).performClick();
            TestApp.await(((Class<?>) t[2]).getSimpleName(), () -> ((Class<?>) t[2]).isInstance(ShadowDialog.getLatestDialog()));
        }
        assertEquals("您已经打过卡了", new JSONObject(TestApp.post("renwu/v2/dakaapi", "")).getString("rinfo"));
    }

    @Test
    public void earlyRiseCheckInTurnsTheButtonIntoADisabledAlreadyCheckedIn() throws Exception {
        TestApp.backend().addRedeemCode("RISE-6", "3");
        TestApp.loginUser("13915000026", "pw");
        TestApp.post("renwu/exchangeapi", "codestr=RISE-6");
        TestApp.post("renwu/v2/dakaaddapi", "type=1&money=2");           // tomorrow's challenge
        TestApp.backend().setTime(at(1, 6));                              // within its sign-in hours
        EarlyUpSignActivity activity = Robolectric.buildActivity(EarlyUpSignActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btn_challenge);
        TestApp.await("打卡", () -> "打卡".equals(button.getText().toString()));
        TestApp.click(button);
        TestApp.await("已打卡", () -> ShadowDialog.getLatestDialog() instanceof DakaSuccessDialog
                && "已打卡".equals(button.getText().toString()) && !button.isEnabled());
        TestApp.click(button);                                            // a second tap sends no second check-in
        assertEquals("您已经打过卡了！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();                          // ButterKnife takes taps again
    }

    @Test
    public void recentChallengesListTheChallengeDaysAndTheirShare() throws Exception {
        TestApp.backend().addRedeemCode("RISE-4", "4");
        TestApp.loginUser("13915000024", "pw");
        TestApp.post("renwu/exchangeapi", "codestr=RISE-4");
        TestApp.backend().setTime(at(4, 20));
        TestApp.post("renwu/v2/dakaaddapi", "type=1&money=2");           // the challenge of day 5
        TestApp.backend().setTime(at(5, 6));
        TestApp.post("renwu/v2/dakaapi", "");
        TestApp.backend().setTime(at(5, 9));                              // settled after its hours
        EarlyUpSignActivity sign = Robolectric.buildActivity(EarlyUpSignActivity.class).setup().get();
        TestApp.click(sign.findViewById(R.id.iv_recent_challenge));
        RecentChallengeActivity activity = Robolectric.buildActivity(RecentChallengeActivity.class, shadowOf(sign).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await("challenge days", () -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(LocalDate.now().plusDays(5) + "战况", ((TextView) list.getChildAt(0).findViewById(R.id.tv_challenge_condition)).getText().toString());
        assertEquals("收益2.00元/份", ((TextView) list.getChildAt(0).findViewById(R.id.tv_challenge_income)).getText().toString());
    }

    @Test
    public void checkInScreenShowsTheDaysVideoRedPackets() throws Exception {
        TestApp.loginUser("13915000002", "pw");
        String uid = SPUtils.getInstance().getString("userid");
        for (int i = 0; i < 2; i++) TestApp.post("renwu/videoreception", "u_id=" + uid + "&type=1&ischeck=0");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TextView watched = activity.findViewById(R.id.tv_v1number);
        TestApp.await("video count", () -> "2".equals(watched.getText().toString()));
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_v1sumnumber)).getText().toString());
    }

    @Test
    public void newUserTaskPaysOnceAndExpiresAfterAWeek() throws Exception {
        TestApp.loginUser("13915000003", "pw");
        Answers a = new Answers();
        UserPresenter presenter = new UserPresenter(a);
        presenter.newusertaskreceive("1", "new_task_receive");
        assertEquals("failed 任务未完成", a.next(1));
        TestApp.post("renwu/v3/sharesuccessfulapi", "");
        presenter.newUserTaskListApi("new_task_list");
        a.next(2);
        assertEquals(1, ((NewUserTask) a.data).getShare());
        presenter.newusertaskreceive("1", "new_task_receive");
        assertEquals("ok 领取成功，奖励0.30元", a.next(3));
        assertEquals(0.30, money(), 0.001);
        TestApp.loginUser("13915000004", "pw");
        TestApp.post("renwu/v3/sharesuccessfulapi", "");
        TestApp.backend().setTime(at(8, 12));
        presenter.newusertaskreceive("1", "new_task_receive");
        assertEquals("failed 新手任务已过期", a.next(4));
    }

    @Test
    public void newUserTaskScreenSharesThenClaimsTheShareReward() throws Exception {
        TestApp.loginUser("13915000023", "pw");
        SPUtils.getInstance().put("createTime", System.currentTimeMillis() / 1000);   // as MyFragmentUpdate stores it
        NewTaskActivity activity = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        NewerTaskView share = activity.findViewById(R.id.ntv_shara);
        TextView button = share.findViewById(R.id.tv_button);
        TestApp.await("task list", () -> "+0.3".equals(((TextView) share.findViewById(R.id.tv_money)).getText().toString()));
        assertEquals("去完成", button.getText().toString());
        ShareAction.nextResult = ShareAction.SUCCESS;
        button.performClick();                                              // shares the invite link
        TestApp.await("shared", () -> "待领取".equals(button.getText().toString()));
        Thread.sleep(1000);                                                 // the screen drops a second tap within 1 s
        button.performClick();
        TestApp.await("claimed", () -> "已领取".equals(button.getText().toString()));
        assertEquals("领取成功，奖励0.30元", ShadowToast.getTextOfLatestToast());
        assertEquals(0.30, money(), 0.001);
    }

    @Test
    public void joinTheEarlyRiseChallengeAndSignInWithinItsHours() throws Exception {
        TestApp.backend().addRedeemCode("RISE-5", "5");
        TestApp.loginUser("13915000005", "pw");
        TestApp.post("renwu/exchangeapi", "codestr=RISE-5");
        EarlyUpChallengeActivity activity = Robolectric.buildActivity(EarlyUpChallengeActivity.class).setup().get();
        activity.findViewById(R.id.checkBox).performClick();
        ((RadioGroup) activity.findViewById(R.id.rg_pay_types)).check(R.id.rb_task_money);
        activity.findViewById(R.id.btn_challenge).performClick();
        TestApp.await("joined", () -> ShadowDialog.getLatestDialog() instanceof ChallengeSuccessDialog);
        assertEquals(3.00, money(), 0.001);
        MyChallengeActivity mine = Robolectric.buildActivity(MyChallengeActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpger)).setCurrentItem(1);   // 支付记录
        TestApp.await("payment record", () -> WalletTest.shows(mine, "早起打卡挑战报名"));

        Answers a = new Answers();
        TaskPresenter presenter = new TaskPresenter(a);
        presenter.dakaapi("dakaapi");                                     // the challenge is tomorrow's
        assertEquals("ok 您没有参加今天的挑战", a.next(1));
        TestApp.backend().setTime(at(1, 9));                              // after its hours
        presenter.dakaapi("dakaapi");
        assertTrue(a.next(2).startsWith("ok 不在打卡时间内"));
        TestApp.backend().setTime(at(1, 6));
        presenter.dakaapi("dakaapi");
        assertEquals("ok 打卡成功", a.next(3));
        assertEquals(100, ((com.norteren.noobmoney.entity.v2.BaseResponse<?>) a.data).getCode());
    }

    @Test
    public void inviteListShowsAFriendRegisteredWithMyCode() throws Exception {
        TestApp.loginUser("13915000006", "pw");
        registerWithCode("13915000007", SPUtils.getInstance().getString("recode"));
        InviteListActivity activity = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await("invite row", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("13915000007", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void aRedeemCodeIsTakenOnce() throws Exception {
        TestApp.backend().addRedeemCode("GIFT-2", "2");
        TestApp.loginUser("13915000008", "pw");
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_code)).setText("GIFT-2");
        activity.findViewById(R.id.tv_exchange).performClick();
        TestApp.await("redeemed", activity::isFinishing);
        assertEquals("兑换成功，获得2元", ShadowToast.getTextOfLatestToast());
        assertEquals(2.00, money(), 0.001);
        ExchangeActivity again = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_code)).setText("GIFT-2");
        again.findViewById(R.id.tv_exchange).performClick();
        TestApp.await("refused", () -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2.00, money(), 0.001);
    }

    @Test
    public void monthRankOrdersUsersByTheirInvites() throws Exception {
        TestApp.loginUser("13915000009", "pw");
        String second = SPUtils.getInstance().getString("recode");
        String secondId = SPUtils.getInstance().getString("userid");
        registerWithCode("13915000010", second);
        TestApp.loginUser("13915000011", "pw");
        String first = SPUtils.getInstance().getString("recode");
        String firstId = SPUtils.getInstance().getString("userid");
        registerWithCode("13915000012", first);
        registerWithCode("13915000013", first);
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpger)).setCurrentItem(1);   // 金牌推广
        TestApp.await("invite page", () -> activity.getSupportFragmentManager().getFragments().size() >= 2);
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        TestApp.await("rank rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        TopInviteAdapter adapter = (TopInviteAdapter) list.getAdapter();
        List<String> order = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) order.add(String.valueOf(adapter.getItem(i).getU_id()));
        assertTrue(order.indexOf(firstId) >= 0 && order.indexOf(firstId) < order.indexOf(secondId));
    }
}
