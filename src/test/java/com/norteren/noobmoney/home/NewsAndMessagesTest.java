package com.norteren.noobmoney.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.MessageListAdapter;
import com.norteren.noobmoney.mvp.view.activity.MessageActivity;
import com.norteren.noobmoney.mvp.view.activity.NewDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.NewListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Platform announcements (list, detail) and system messages (list, mark read). */
@RunWith(RobolectricTestRunner.class)
public class NewsAndMessagesTest {

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void announcementsListNewestFirstAndOpenTheirDetail() {
        TestApp.loginUser("13900090001", "pw9001");
        BackendServer backend = TestApp.backend();
        backend.home.postNews("旧公告", "旧的内容");
        backend.home.postNews("提现规则调整", "每日可提现一次");

        NewListActivity news = Robolectric.buildActivity(NewListActivity.class).setup().get();
        RecyclerView rv = list(news);
        TestApp.await("news", () -> rv.getAdapter().getItemCount() >= 2);     // announcements go to every user
        assertEquals("提现规则调整", text(row(rv, 0), R.id.tv_title));
        assertEquals("旧公告", text(row(rv, 1), R.id.tv_title));
        assertEquals(View.GONE, news.findViewById(R.id.empty).getVisibility());

        row(rv, 0).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), open.getComponent().getClassName());
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, open).setup().get();
        assertEquals("提现规则调整", ((TextView) detail.findViewById(R.id.tv_title_top)).getText().toString());
        assertEquals("每日可提现一次", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void messagesListOnlyTheUsersOwnAndTappingMarksOneRead() throws Exception {
        TestApp.loginUser("13900090003", "pw9003");
        TestApp.loginUser("13900090002", "pw9002");
        BackendServer backend = TestApp.backend();
        backend.home.sendMessage("13900090003", "别人的消息", "不该看到");
        backend.home.sendMessage("13900090002", "任务审核通过", "你提交的任务已通过");

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = list(messages);
        TestApp.await("messages", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("任务审核通过", text(row(rv, 0), R.id.tv_title));
        assertEquals("1", new JSONObject(TestApp.post("renwu/messagenumberapi", "")).getString("redrot"));

        row(rv, 0).performClick();
        TestApp.await("read", () -> "已读".equals(ShadowToast.getTextOfLatestToast()));
        MessageListAdapter adapter = (MessageListAdapter) rv.getAdapter();
        TestApp.await("reloaded", () -> adapter.getItem(0).getSee() == 1);
        assertEquals("0", new JSONObject(TestApp.post("renwu/messagenumberapi", "")).getString("redrot"));

        // a message already read sends nothing when tapped again
        int toasts = ShadowToast.shownToastCount();
        row(rv, 0).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aUserWithoutMessagesSeesTheEmptyView() {
        TestApp.loginUser("13900090004", "pw9004");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestApp.await("empty view", () -> messages.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list(messages).getAdapter().getItemCount());
    }
}
