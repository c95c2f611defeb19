package com.norteren.noobmoney.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.TestApp;
import com.norteren.noobmoney.adapter.FollowBillListAdapter;
import com.norteren.noobmoney.entity.RecommendFollowListEntity;
import com.norteren.noobmoney.entity.v2.ShopFollower;
import com.norteren.noobmoney.mvp.view.activity.FollowPersonalActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.ShopActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.MyFollowingActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.RecommendFollowListActivity;
import com.norteren.noobmoney.util.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Following users and shops; my followed shops and the follow tab list them and their tasks. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private static int uid(String mobile) {
        TestApp.loginUser(mobile, "pw");
        return Integer.parseInt(SPUtils.getInstance().getString("userid"));
    }

    private static JSONArray follows(String flag) throws Exception {
        return new JSONObject(TestApp.post("renwu/userfollowlistapi", "flag=" + flag)).getJSONArray("data");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void userFollowedFromTheRecommendationsIsUnfollowedOnTheirPage() throws Exception {
        int bob = uid("13917400001");
        TestApp.backend().addTask(bob, 1, "注册送红包", "1.50", 5, false, "下载注册");
        uid("13917400002");
        RecommendFollowListActivity recommend = Robolectric.buildActivity(RecommendFollowListActivity.class).setup().get();
        RecyclerView rows = recommend.findViewById(R.id.mRecyclerView);
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        TestApp.await("recommendations", () -> !data.isEmpty());
        int at = 0;
        while (((RecommendFollowListEntity.DataBean) data.get(at)).getUser_id() != bob) at++;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 20000);
        rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_follow).performClick();
        recommend.findViewById(R.id.tv_reled).performClick();
        TestApp.await("followed", recommend::isFinishing);
        assertEquals(bob, follows("1").getJSONObject(0).getInt("to_user_id"));
        // following the user is not following their shop
        Intent shopIntent = new Intent().putExtra("userId", bob);
        shopIntent.setClassName("com.norteren.noobmoney", ShopActivity.class.getName());
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
        TestApp.await("their shop", () -> "1".equals(text(shop, R.id.tv_task_num)));
        assertEquals("关注", text(shop, R.id.tv_follow));

        Intent intent = new Intent().putExtra("userid", "" + bob);
        intent.setClassName("com.norteren.noobmoney", FollowPersonalActivity.class.getName());
        FollowPersonalActivity page = Robolectric.buildActivity(FollowPersonalActivity.class, intent).setup().get();
        TestApp.await("their page", () -> "已关注".equals(text(page, R.id.tv_follow)));
        assertEquals("1", text(page, R.id.tv_bill_number));
        page.findViewById(R.id.tv_follow).performClick();
        TestApp.await("unfollowed", () -> "未关注".equals(text(page, R.id.tv_follow)));
        assertEquals(0, follows("1").length());
    }

    @Test
    public void followedShopsTasksShowInTheFollowTabAndItsFansCountChanges() throws Exception {
        int shopId = uid("13917400003");
        TestApp.backend().addTask(shopId, 2, "关注公众号", "0.80", 3, false, "关注");
        uid("13917400004");
        Intent intent = new Intent().putExtra("userId", shopId);
        intent.setClassName("com.norteren.noobmoney", ShopActivity.class.getName());
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        TestApp.await("shop", () -> "1".equals(text(shop, R.id.tv_task_num)));
        assertEquals("0", text(shop, R.id.tv_followers));
        shop.findViewById(R.id.tv_follow).performClick();
        TestApp.await("followed", () -> "已关注".equals(text(shop, R.id.tv_follow)));
        assertEquals(1, follows("2").length());
        MyFollowingActivity following = Robolectric.buildActivity(MyFollowingActivity.class).setup().get();
        List<?> shops = ((BaseQuickAdapter<?, ?>) ((RecyclerView) following.findViewById(R.id.rv_my_following)).getAdapter()).getData();
        TestApp.await("my followed shops", () -> shops.size() == 1);
        assertEquals(shopId, ((ShopFollower) shops.get(0)).getU_id());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goRecommend(2);
        home.findViewById(R.id.cb_check_shop).performClick();
        FollowBillListAdapter bills = (FollowBillListAdapter) ((RecyclerView) home.findViewById(R.id.mRecyclerView_bill)).getAdapter();
        TestApp.await("the shop's tasks", () -> bills.getItemCount() == 1);
        assertEquals("关注公众号", bills.getItem(0).getTaskname());

        ShopActivity again = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        TestApp.await("fans", () -> "1".equals(text(again, R.id.tv_followers)));
        again.findViewById(R.id.tv_follow).performClick();
        TestApp.await("unfollowed", () -> "关注".equals(text(again, R.id.tv_follow)));
        assertEquals(0, follows("2").length());
    }

    @Test
    public void followingOneselfIsRefused() {
        int me = uid("13917400005");
        Intent intent = new Intent().putExtra("userId", me);
        intent.setClassName("com.norteren.noobmoney", ShopActivity.class.getName());
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        TestApp.await("shop", () -> "0".equals(text(shop, R.id.tv_task_num)));
        shop.findViewById(R.id.tv_follow).performClick();
        TestApp.await("refusal", () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(shop, R.id.tv_follow));
    }
}
