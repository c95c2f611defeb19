/*
 * Shows a paged list of games the user has played, with a themed title bar and a swipe menu on
 * each row. onCreate runs initViews, which applies the back icon and colors from the game center
 * config or built-in defaults and wires the RecyclerView to a footer-wrapping adapter, a load-more
 * listener and the swipe menu. initData then requests page 1. loadGamePage sends each page request
 * and passes the response to a GameListCallback, and the static accessors let the wowan helpers
 * read the adapter, list and paging flags and trigger loads or removals. Inside this class
 * isLoading is only ever set to true, so it stays set until setLoading is called from outside.
 */
package com.lz.aiwan.littlegame.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.baserecycler.swiperdelrecycler.SwipeRecyclerView;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wowan.BaseActivity;
import wowan.FooterAdapter;
import wowan.GameAdapter;
import wowan.GameListCallback;
import wowan.GameMenuClickListener;
import wowan.GameSwipeMenuCreator;
import wowan.HttpRequest;
import wowan.JsonUtil;
import wowan.LoadMoreListener;
import wowan.LogUtil;
import wowan.OnItemMenuClickListener;
import wowan.StatHelper;
import wowan.StatusBarUtil;
import wowan.SwipeMenuCreator;

/**
 * 我玩过的游戏
 */
public class MyGameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are assigned in initViews and read again in onResume for the status bar, so initViews
     * must run before the first resume.
     */
    public boolean darkStatusBarFont;
    public String topBgColor;
    public String titleColor;

    public RelativeLayout backLayout;

    public SwipeRecyclerView recyclerView;
    /**
     * This list is passed to GameAdapter when it is built, and getGameList hands out the same
     * object.
     */
    public List<JSONObject> gameList;
    public FooterAdapter adapter;
    public SwipeMenuCreator swipeMenuCreator = new GameSwipeMenuCreator(this);
    public OnItemMenuClickListener menuClickListener = new GameMenuClickListener(this);

    public StatHelper clickFilter;

    // 分页加载参数
    public int pageNo;
    /**
     * While this is true, loadGamePage returns at once, so one request is in flight at a time.
     */
    public boolean isLoading;
    public boolean hasMoreData;

    // 供菜单、分页及请求回调访问
    public static FooterAdapter getAdapter(MyGameActivity activity) {
        return activity.adapter;
    }

    public static List getGameList(MyGameActivity activity) {
        return activity.gameList;
    }

    public static boolean getHasMoreData(MyGameActivity activity) {
        return activity.hasMoreData;
    }

    public static void removeGame(MyGameActivity activity, JSONObject object) {
        activity.removePlayedGame(object);
    }

    public static void loadPage(MyGameActivity activity, boolean isLoadMore) {
        activity.loadGamePage(isLoadMore);
    }

    /**
     * Returns the value it was given, so a caller can assign and test in one expression.
     */
    public static boolean setLoading(MyGameActivity activity, boolean isLoading) {
        activity.isLoading = isLoading;
        return isLoading;
    }

    public static boolean setHasMoreData(MyGameActivity activity, boolean hasMoreData) {
        activity.hasMoreData = hasMoreData;
        return hasMoreData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygame);
        initViews();
        initData();
    }

    public final void initViews() {
        darkStatusBarFont = true;
        topBgColor = "#ffc33e";
        // A resource id of 0, from the default or the config, skips setImageResource and keeps the
        // layout's own image.
        int backIcon = R.mipmap.back_class;
        titleColor = "#ffffff";

        // A present config replaces all four defaults, even with null or empty colors; the isEmpty
        // checks below then leave those views unchanged.
        GameCenterConfig config = LzLittleGame.getInstance().getGameCenterConfig();
        if (config != null) {
            backIcon = config.getBackIcon();
            topBgColor = config.getTopBgColor();
            titleColor = config.getTitleColor();
            darkStatusBarFont = config.isDarkStatusBarFont();
        }

        // 返回按钮图标
        ImageView backImg = findViewById(R.id.iv_back);
        if (backIcon != 0) {
            try {
                backImg.setImageResource(backIcon);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logError("设置图片异常 图片：" + backIcon + "   e: " + e.getMessage());
            }
        }

        // 标题栏背景颜色
        RelativeLayout topLayout = findViewById(R.id.rl_title);
        // Color.parseColor throws IllegalArgumentException on a malformed string such as "ffc33e"
        // without '#', so a bad config color is logged instead of crashing the screen.
        try {
            if (!TextUtils.isEmpty(topBgColor)) {
                topLayout.setBackgroundColor(Color.parseColor(topBgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("设置颜色异常 color：" + topBgColor + "   e: " + e.getMessage());
        }

        // 标题文字颜色
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.getPaint().setFakeBoldText(true);
        try {
            if (!TextUtils.isEmpty(titleColor)) {
                titleTv.setTextColor(Color.parseColor(titleColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("设置颜色异常 color：" + titleColor + "   e: " + e.getMessage());
        }

        clickFilter = new StatHelper();

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(this);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.recycle_mygame);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 初始化recycleview
        gameList = new ArrayList<JSONObject>();
        GameAdapter adp = new GameAdapter(this, R.layout.item_mygame, gameList);
        adapter = new FooterAdapter(adp);
        View footer = new View(this);
        adapter.addFooterView(footer);
        // 设置加载到下一页时的监听
        adapter.setOnLoadMoreListener(new LoadMoreListener(this));
        // 设置左滑菜单删除
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setAdapter(adapter);
    }

    public final void initData() {
        loadGamePage(false);
    }

    @Override
    public void onClick(View view) {
        // Taps that isFastClick flags are dropped before the id is checked.
        if (clickFilter.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here rather than in onCreate, so the styling is applied again each time the activity
        // resumes.
        StatusBarUtil.setStatusBarColor(this, topBgColor);
        StatusBarUtil.setDarkStatusBarFont(this, darkStatusBarFont);
    }

    public final void loadGamePage(boolean isLoadMore) {
        // 防止重复加载
        if (isLoading) return;
        isLoading = true;
        // 设置请求参数
        if (isLoadMore) pageNo++;
        else pageNo = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getListPlayed");
        params.put("pageno", "" + pageNo);
        params.put("pagesize", "20");
        // 加载游戏地址
        String host = "https://gamelist.example/";
        String url = host + "/api/h5gameList.ashx";
        // Response handling lives in the callback, which gets this activity and isLoadMore; this
        // method only builds and sends the request.
        HttpRequest.request(this, url, params, "", new GameListCallback(this, isLoadMore));
    }

    /**
     * 删除已玩游戏
     */
    public final void removePlayedGame(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // GID is read with an empty default, so a row without an id sends no request.
        String gameid = JsonUtil.getString(jsonObject, "GID", "");
        if (TextUtils.isEmpty(gameid)) {
            return;
        }
        // 设置请求参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "removePlayedGame");
        params.put("gid", gameid);
        // 加载游戏地址
        String host = "https://gamelist.example/";
        String url = host + "/api/h5gameList.ashx";
        // With a null callback, this method never touches gameList or the adapter, so any change
        // to the shown list has to be made by the caller.
        HttpRequest.request(this, url, params, "", null);
    }
}
