package com.norteren.noobmoney.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatMsgActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Two users exchange messages; the conversation list shows the unread count and reading clears it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static String uid(String mobile, String pw) throws Exception {
        TestApp.loginUser(mobile, pw);
        return SPUtils.getInstance().getString("userid");
    }

    private static int unread() throws Exception {
        return new JSONObject(TestApp.post("renwu/usermsgnumcount", "u_id=")).getInt("data");
    }

    private static ChatMsgActivity open(String toUId) {
        Intent intent = new Intent().putExtra("toUId", toUId).putExtra("nick", "x");
        intent.setClassName("com.norteren.noobmoney", ChatMsgActivity.class.getName());
        return Robolectric.buildActivity(ChatMsgActivity.class, intent).setup().get();
    }

    private static void send(ChatMsgActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_msg)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void messageReachesThePartnerAsUnreadUntilTheConversationIsOpened() throws Exception {
        String bob = uid("13917000002", "pw2");
        String alice = uid("13917000001", "pw1");
        ChatMsgActivity chat = open(bob);
        send(chat, "你好，任务还在吗？");
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        TestApp.await("message shown", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(ChatMsgActivity.class, chat.getClass());

        uid("13917000002", "pw2");                                   // bob logs in on his phone
        assertEquals(1, unread());
        ChatListActivity conversations = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        RecyclerView rows = conversations.findViewById(R.id.mRecyclerView);
        TestApp.await("conversation row", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(conversations).getNextStartedActivity();
        assertEquals(alice, next.getStringExtra("toUId"));

        ChatMsgActivity reply = open(alice);
        RecyclerView replyList = reply.findViewById(R.id.mRecyclerView);
        TestApp.await("history", () -> replyList.getAdapter().getItemCount() == 1);
        TestApp.await("read", () -> unread() == 0);
        send(reply, "在的");
        TestApp.await("reply shown", () -> replyList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void emptyMessageIsNotSentAndAnUnknownPartnerIsRefused() throws Exception {
        uid("13917000003", "pw3");
        ChatMsgActivity chat = open("99999");
        send(chat, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(chat, "hi");
        TestApp.await("refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((RecyclerView) chat.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 0);
    }
}
