package com.norteren.noobmoney.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.v2.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.view.activity.CheckInActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.MyPendingActivity;
import com.norteren.noobmoney.mvp.view.activity.NewListActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.NewsActivity;
import com.norteren.noobmoney.mvp.view.fragment.IndexFragment;
import com.norteren.noobmoney.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The home tab shows the operators' banners, the open tasks by tab and news, and opens their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static String started(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTabShowsBannersAndTheNewsTickerAndOpensTheirScreens() throws Exception {
        TestApp.loginUser("13900096001", "pw6001");
        TestApp.backend().home.addBanner("", "10", "");          // action 10: the check-in screen
        TestApp.backend().home.postNews("新版本上线", "每日可提现一次");
        int me = Integer.parseInt(SPUtils.getInstance().getString("userid"));
        int pinned = TestApp.backend().addTask(me, 1, "首页置顶", "0.50", 5, false);
        TestApp.backend().addTask(me, 1, "首页高价", "99.00", 5, false);
        TestApp.backend().addTask(me, 1, "首页任务", "1.00", 5, false);
        TestApp.backend().rechargePaid("13900096001", "5");
        TestApp.post("renwu/tasktopapi", "t_id=" + pinned + "&hournumber=2");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IndexFragment index = (IndexFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView rv = index.getView().findViewById(R.id.rv_index);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        ViewPager banners = rv.findViewById(R.id.index_auto_scroll_view);
        TextView ticker = rv.findViewById(R.id.marqueeTv);
        TestApp.await("banner and news", () -> banners.getAdapter().getCount() == 1
                && "新版本上线".equals(ticker.getText().toString()));
        List<TaskListEntity.TaskBean> tasks = ((TaskListAdapter) rv.getAdapter()).getData();
        TestApp.await("task list", () -> !tasks.isEmpty());
        assertEquals("首页置顶", tasks.get(0).getTaskname());     // 置顶悬赏: the pinned first
        TabLayout tabs = rv.findViewById(R.id.tb_top);
        tabs.getTabAt(1).select();                               // 最新悬赏 (its rows after a leading placeholder)
        TestApp.await("newest first", () -> tasks.size() > 1 && "首页任务".equals(tasks.get(1).getTaskname()));
        tabs.getTabAt(2).select();                               // 高价悬赏
        TestApp.await("highest price first", () -> tasks.size() > 1 && "首页高价".equals(tasks.get(1).getTaskname()));

        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1080, 400);
        banners.getChildAt(0).performClick();
        assertEquals(CheckInActivity.class.getName(), started(home));
        ticker.performClick();
        assertEquals(NewListActivity.class.getName(), started(home));
        rv.findViewById(R.id.ll_xw).performClick();
        assertEquals(NewsActivity.class.getName(), started(home));
        index.getView().findViewById(R.id.tv_yq).performClick();
        assertEquals(MyPendingActivity.class.getName(), started(home));
    }

    @Test
    public void recreatedHomeShowsOneTabNotTheRestoredOnesStackedUnderNewOnes() {
        TestApp.loginUser("13900096002", "pw6002");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.recreate();                                   // as on rotation
        ViewGroup container = controller.get().findViewById(R.id.home_container);
        int visible = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        assertEquals(1, visible);
    }
}
