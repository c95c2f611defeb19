/*
 * Hosts the home-style game center page: a GameCenterIndexView below a header styled from the
 * shared GameCenterConfig, or from built-in defaults when none is set. initViews runs once from
 * onCreate. It sets the title, colors, back icon and spinner color, and attaches an
 * IndexRefreshListener built with this activity to the pull-to-refresh gesture. The status bar
 * color and font mode are stored in fields so onResume can apply them again on every return to the
 * foreground. Tapping the back area finishes the activity.
 */
package com.lz.aiwan.littlegame.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import wowan.StatusBarUtils;
import wowan.BaseActivity;
import wowan.IndexRefreshListener;
import wowan.LogUtils;

public class GameCenterTypeIndex extends BaseActivity implements View.OnClickListener {
    private GameCenterIndexView indexView;
    private RelativeLayout backLayout;
    private Handler handler;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Stored as fields because onResume needs them after initViews has finished.
     */
    private String topBgColor;
    private boolean darkStatusBarFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamecenter_index);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty color from the config skips this call, so the status bar keeps its current
        // color.
        if (!TextUtils.isEmpty(topBgColor)) {
            StatusBarUtils.setStatusBarColor(this, topBgColor);
        }
        StatusBarUtils.setDarkStatusBarFont(this, darkStatusBarFont);
    }


    private void initViews() {
        handler = new Handler(Looper.getMainLooper());
        // Fallback values for when no GameCenterConfig is set.
        int backIcon = R.mipmap.back_class;
        topBgColor = "#ffc33e";
        darkStatusBarFont = true;

        String title = "游戏中心";
        String backTitleColor = "#ffffff";
        String swipeRefrestColor = "#ffc33e";

        GameCenterConfig gameCenterConfig = LzLittleGame.getInstance().getGameCenterConfig();
        // Config values replace the defaults unconditionally. A null, empty or zero value makes
        // the matching step below skip itself rather than use the default.
        if (gameCenterConfig != null) {
            topBgColor = gameCenterConfig.getTopBgColor();
            darkStatusBarFont = gameCenterConfig.isDarkStatusBarFont();
            backTitleColor = gameCenterConfig.getTitleColor();
            backIcon = gameCenterConfig.getBackIcon();
            swipeRefrestColor = gameCenterConfig.getSwipeRefreshColor();
            title = gameCenterConfig.getGameCenterTitle();
        }

        ImageView ivBack = findViewById(R.id.iv_back);
        // With a zero id the ImageView keeps the drawable from the layout.
        if (backIcon != 0) {
            ivBack.setImageResource(backIcon);
        }

        indexView = (GameCenterIndexView) findViewById(R.id.gamecenter);
        LinearLayout llHead = (LinearLayout) findViewById(R.id.ll_index_head);

        TextView tvTitle = findViewById(R.id.tv_gamecenter_index_title);
        tvTitle.getPaint().setFakeBoldText(true);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // An unparseable color string throws inside parseColor. It is logged, and the title keeps
        // its layout color.
        try {
            if (!TextUtils.isEmpty(backTitleColor)) {
                int titleColor = Color.parseColor(backTitleColor);
                tvTitle.setTextColor(titleColor);
            }
        } catch (Exception e) {
            LogUtils.log("设置颜色异常：color：" + backTitleColor + "    e:" + e.getMessage());
        }

        // A bad header color is handled the same way: logged, with the layout's background left in
        // place.
        try {
            if (!TextUtils.isEmpty(topBgColor)) {
                llHead.setBackgroundColor(Color.parseColor(topBgColor));
            }
        } catch (Exception e) {
            LogUtils.log("设置颜色异常：color：" + topBgColor + "    e:" + e.getMessage());
        }

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sw_index);

        // The spinner is recolored only when a parseable color is given; otherwise
        // SwipeRefreshLayout's default scheme remains.
        if (!TextUtils.isEmpty(swipeRefrestColor)) {
            try {
                int refreshColor = Color.parseColor(swipeRefrestColor);
                refreshLayout.setColorSchemeColors(refreshColor);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log("设置颜色异常：color：" + swipeRefrestColor + "    e:" + e.getMessage());
            }
        }
        // Refresh behavior lives in IndexRefreshListener, which gets this activity.
        refreshLayout.setOnRefreshListener(new IndexRefreshListener(this));


    }


    @Override
    public void onClick(View v) {
        // The back area is the only view using this listener, so any other id is ignored.
        int i = v.getId();
        if (i == R.id.rl_back) {
            finish();

        }
    }

}
