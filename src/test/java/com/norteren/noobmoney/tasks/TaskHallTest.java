package com.norteren.noobmoney.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.SearchTastListActivityNew;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.UnFinishTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.ChatMsgActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The task hall (categories, sorting, search) and taking a task from its detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskHallTest {
    private static int publisher, cheap, dear, other, single;

    @Before
    public void setUp() {
        TestApp.loginUser("13910100001", "pub123");
        if (publisher == 0) {
            publisher = Integer.parseInt(SPUtils.getInstance().getString("userid"));
            cheap = TestApp.backend().addTask(publisher, 6, "hall-甲 关注公众号", "1.00", 5, false, "关注并截图");
            dear = TestApp.backend().addTask(publisher, 6, "hall-乙 下载注册", "3.00", 5, false, "下载并截图");
            other = TestApp.backend().addTask(publisher, 2, "hall-丙 投票", "2.00", 5, false, "投票并截图");
            single = TestApp.backend().addTask(publisher, 2, "hall-丁 单份", "0.50", 1, false, "截图");
        }
        TestApp.loginUser("13910100002", "take123");
    }

    /** Titles of the hall's rows that this class added, in the order shown. */
    private static List<String> mine(RecyclerView list) {
        TaskListAdapter adapter = (TaskListAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TaskListEntity.TaskBean t = adapter.getItem(i);
            if (t.getTaskname().startsWith("hall-") && !t.getTaskname().startsWith("hall-丁")) out.add(t.getTaskname().substring(5, 6));
        }
        return out;
    }

    @Test
    public void hallTabListsTasksSortsByPriceAndFiltersByCategory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goRecommend(1);
        View hall = home.findViewById(R.id.ck_price).getRootView();
        RecyclerView list = hall.findViewById(R.id.recyclerView);
        TestApp.await("newest first", () -> mine(list).size() == 3);
        assertEquals("[丙, 乙, 甲]", mine(list).toString());

        hall.findViewById(R.id.ck_price).performClick();
        TestApp.await("dearest first", () -> "[乙, 丙, 甲]".equals(mine(list).toString()));

        GridView categories = hall.findViewById(R.id.rv_list);
        TestApp.await("categories", () -> categories.getAdapter().getCount() == 6);
        categories.performItemClick(null, 5, 5);
        TestApp.await("category 6 only", () -> "[乙, 甲]".equals(mine(list).toString()));
        TestApp.screenshot(home, "task_hall");
    }

    @Test
    public void searchFindsByTitleWord() {
        SearchTastListActivityNew search = Robolectric.buildActivity(SearchTastListActivityNew.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("投票", true);
        TestApp.await("found", () -> "[丙]".equals(mine(list).toString()));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("没有这个词", true);
        TestApp.await("nothing found", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void detailShowsStepsAndTakingStoresTheOrder() throws Exception {
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("t_id", "" + dear)).setup().get();
        TextView order = detail.findViewById(R.id.tv_order);
        TestApp.await("detail", () -> "领取任务".contentEquals(order.getText()));
        RecyclerView steps = detail.findViewById(R.id.recyclerview);
        assertEquals(1, steps.getAdapter().getItemCount());
        order.performClick();
        TestApp.await("taken", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UnFinishTaskActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("o_id");
        JSONObject mine = new JSONObject(TestApp.post("renwu/orderlistapi", "status=1&page=1&pagesize=10"));
        assertTrue(mine.toString(), mine.getJSONArray("orderlist").toString().contains("\"o_id\":" + orderId));

        // the task now shows as taken by this user, one place less
        TaskDetailActivity again = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("t_id", "" + dear)).setup().get();
        TextView order2 = again.findViewById(R.id.tv_order);
        TestApp.await("taken state", () -> "提交任务".contentEquals(order2.getText()));
        assertEquals("剩余4份", ((TextView) again.findViewById(R.id.tv_task_remain)).getText().toString());
        // with an order between them, 私信 opens the chat with the publisher
        TestApp.click(again.findViewById(R.id.tv_msg));
        TestApp.await("chat", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(ChatMsgActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // taking it a second time is refused by the server
        assertEquals("您已领取过该任务", new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + dear)).getString("rinfo"));
    }

    @Test
    public void takingATaskWithNoPlaceLeftShowsTheRefusal() throws Exception {
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("t_id", "" + single)).setup().get();
        TextView order = detail.findViewById(R.id.tv_order);
        TestApp.await("detail", () -> "领取任务".contentEquals(order.getText()));
        // meanwhile another user takes the only place
        TestApp.loginUser("13910100003", "take456");
        assertEquals("100", new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + single)).getString("code"));
        TestApp.loginUser("13910100002", "take123");
        Thread.sleep(1100);
        order.performClick();
        TestApp.await("refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals("任务已被领完"));
        // the publisher cannot take its own task
        TestApp.loginUser("13910100001", "pub123");
        assertEquals("不能领取自己发布的任务", new JSONObject(TestApp.post("renwu/addorderapi", "t_id=" + cheap)).getString("rinfo"));
    }

    @Test
    public void recommendedDetailOffersAnotherTaskAndScreensOutByName() throws Exception {
        com.norteren.noobmoney.mvp.view.activity.TaskDetailRecommendActivity a = Robolectric.buildActivity(
                com.norteren.noobmoney.mvp.view.activity.TaskDetailRecommendActivity.class).setup().get();
        TextView title = a.findViewById(R.id.tv_task_title);
        TestApp.await("recommended", () -> title.getText().length() > 0);
        String first = title.getText().toString();
        TestApp.click(a.findViewById(R.id.tv_msg));
        TestApp.await("another one", () -> title.getText().length() > 0 && !first.contentEquals(title.getText()));
        java.lang.reflect.Field taskId = a.getClass().getDeclaredField("taskId");
        taskId.setAccessible(true);
        String screened = (String) taskId.get(a), second = title.getText().toString();

        TestApp.click(a.findViewById(R.id.tv_pingbi));
        android.app.Dialog screen = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.cb_all_bgxq).performClick();
        screen.findViewById(R.id.tv_reled).performClick();
        TestApp.await("screened out", () -> !second.contentEquals(title.getText()));
        for (int i = 0; i < 20; i++) {
            JSONObject next = new JSONObject(TestApp.post("renwu/v2/taskrecommendapi", ""));
            assertTrue(!screened.equals(next.optString("t_id")));
        }
    }
}
