/*
 * Shows the games of one category in a four-column grid, styled by the shared game-center config.
 * onCreate inflates the layout and hands off to initView, which reads the category id and name
 * from the launching Intent, applies colors and the back icon, builds the adapter chain over the
 * games list, and requests the first page through loadGames. loadGames keeps the page number and a
 * loading flag and passes the response to a GamesCallback. addGames merges a JSON array into the
 * same list the adapter reads and refreshes the grid. onResume reapplies status bar styling each
 * time the screen comes to the foreground.
 */
package com.lz.aiwan.littlegame.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wowan.ClickFilter;
import wowan.GamesCallback;
import wowan.BaseActivity;
import wowan.ItemClickListener;
import wowan.NetUtils;
import wowan.GameItemAdapter;
import wowan.LogUtils;
import wowan.WrapperAdapter;
import wowan.StatusBarUtils;

public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private RelativeLayout backLayout;
    private RecyclerView recyclerView;
    private WrapperAdapter adapter;

    /**
     * Styling fields get built-in defaults in initView. A GameCenterConfig overwrites them all, so
     * an empty config color leaves that style unapplied instead of falling back to the default.
     */
    private String topBgColor;
    private String titleColor;
    private int backIcon;
    private boolean darkStatusBarFont;

    /**
     * Required: initView finishes the activity when the Intent carries no non-empty value for it.
     */
    private String classId;  //分类id
    /**
     * Holds JSONObject items and is shared with GameItemAdapter. addGames changes it in place, and
     * the adapter sees the result after notifyDataSetChanged.
     */
    private List games;       //游戏列表
    /**
     * Page numbers start at 1. A fresh load resets the page to 1, and each load-more adds one
     * before the request, so the sequence is 1, then 2, then 3.
     */
    private int page;        //当前页数
    /**
     * Guards loadGames against overlapping requests; while it is true, later calls return at once.
     */
    private boolean loading;
    private boolean loadingMore;
    private ClickFilter clickFilter;       //快速点击过滤类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so the colors chosen in initView are
        // applied again whenever the activity returns to the foreground.
        StatusBarUtils.setStatusBarColor(this, topBgColor);
        StatusBarUtils.setDarkStatusBarFont(this, darkStatusBarFont);
    }

    private void initView() {
        // Defaults for the case where LzLittleGame has no GameCenterConfig.
        darkStatusBarFont = true;
        topBgColor = "#ffc33e";
        backIcon = R.mipmap.back_class;
        titleColor = "#ffffff";

        String title = "";

        Intent intent = getIntent();
        if (intent != null) {
            classId = intent.getStringExtra("classid");
            title = intent.getStringExtra("classname");
        }

        // When a config exists, each of its values replaces the default, even null or empty ones.
        // The isEmpty checks below then skip the matching styling step.
        GameCenterConfig gameCenterConfig = LzLittleGame.getInstance().getGameCenterConfig();
        if (gameCenterConfig != null) {
            backIcon = gameCenterConfig.getBackIcon();
            topBgColor = gameCenterConfig.getTopBgColor();
            titleColor = gameCenterConfig.getTitleColor();
            darkStatusBarFont = gameCenterConfig.isDarkStatusBarFont();
        }

        // Without a category id there is nothing to request, so the screen closes before any view
        // is looked up.
        if (TextUtils.isEmpty(classId)) {
            finish();
            return;
        }

        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        // Color.parseColor throws on malformed strings. The catch only logs, so the title bar
        // keeps the background from its layout.
        try {
            if (!TextUtils.isEmpty(topBgColor)) {
                rlTitle.setBackgroundColor(Color.parseColor(topBgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("设置颜色异常 color：" + topBgColor + "   e: " + e.getMessage());
        }

        ImageView ivBack = findViewById(R.id.iv_back);
        // Any exception from setting the icon is logged so the screen still opens.
        try {
            ivBack.setImageResource(backIcon);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("设置图片异常 图片：" + backIcon + "   e: " + e.getMessage());
        }

        titleView = findViewById(R.id.tv_title);
        titleView.getPaint().setFakeBoldText(true);
        try {
            if (!TextUtils.isEmpty(titleColor)) {
                int color = Color.parseColor(titleColor);
                titleView.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("设置颜色异常 color：" + titleColor + "   e: " + e.getMessage());
        }

        // The category name arrives URL-encoded in the Intent and is decoded before display, so
        // "a%20b" shows as "a b".
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(URLDecoder.decode(title));
        }

        // Created before the back listener is attached because onClick uses it on every tap.
        clickFilter = new ClickFilter();
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_classdetail);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        // The same list instance goes to GameItemAdapter, so later additions in addGames reach the
        // grid without building a new adapter.
        games = new ArrayList();
        GameItemAdapter gameItemAdapter = new GameItemAdapter(ClassDetailActivity.this, R.layout.item_class_detail, games);
        adapter = new WrapperAdapter(gameItemAdapter);

        View view = new View(this);
        adapter.addHeaderView(view);

        adapter.setOnItemClickListener(new ItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // Initial request, which sets page to 1.
        loadGames(false);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickFilter treats as too fast are dropped before any action.
        if (clickFilter.isFastClick(v)) {
            return;
        }

        if (v.getId() == R.id.rl_back) {
            finish();
            return;
        }
    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否加载更多
     */
    private void loadGames(boolean isLoadMore) {
        // Only one request is in flight at a time. A call made while the flag is set does nothing,
        // not even change the page.
        if (loading) {
            return;
        }
        loading = true;
        // The page changes before the request is built, so a load-more made on page 2 asks for
        // page 3.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        String baseUrl = "https://api.example//api/h5gameList.ashx";
        params.put("action", "getGamesByClass");
        // Parameters are sent as strings. The "" + concatenation turns a null value into the text
        // "null", though initView has already finished the activity when classId is empty.
        params.put("pageno", "" + page);
        params.put("classid", "" + classId);
        // Response handling is left to GamesCallback, which is given this activity and the
        // isLoadMore flag.
        NetUtils.request(this, baseUrl, params, "", new GamesCallback(this, isLoadMore));
    }

    /**
     * 添加条目
     *
     * @param games      游戏数据
     * @param isLoadMore 是否加载更多
     */
    private void addGames(JSONArray games, boolean isLoadMore) {
        // A null or empty array changes nothing. Even on a fresh load the list is not cleared, so
        // the old items stay visible.
        if (games != null && games.length() > 0) {
            // A fresh load replaces the list; a load-more appends to it.
            if (!isLoadMore) {
                this.games.clear();
            }
            try {
                for (int i = 0; i < games.length(); i++) {
                    JSONObject jsonObject;
                    // Items that fail to read or to cast to JSONObject are skipped one at a time
                    // instead of ending the loop.
                    try {
                        jsonObject = (JSONObject) games.get(i);
                        if (jsonObject == null) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    this.games.add(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Redraws the whole wrapper adapter after each non-empty batch.
            adapter.notifyDataSetChanged();
        }
    }


}
