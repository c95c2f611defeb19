/*
 * Shows a single scrolling game index: one RecyclerView whose adapter is stacked three deep. At
 * the bottom is a MultiTypeAdapter over gameList with three cell delegates, then a HeaderAdapter
 * that puts the colored head strip first, then a FooterAdapter that adds an empty trailing view
 * and carries an IndexScrollListener. initView colors the strip and the title indicator from the
 * game-center config, then requests recently played games and page 1 of the index list.
 * requestIndexList tracks pageNo and passes its append flag to IndexListCallback. appendGames
 * replaces or extends gameList with entries whose celltype is 1 to 3 and refreshes the outer
 * adapter.
 */
package com.lz.aiwan.littlegame.gameview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IOnRefresh;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wowan.CellTypeDelegate;
import wowan.DefaultItemDelegate;
import wowan.FooterAdapter;
import wowan.HeaderAdapter;
import wowan.HttpRequest;
import wowan.ImageLoader;
import wowan.IndexClickListener;
import wowan.IndexListCallback;
import wowan.IndexPlayedCallback;
import wowan.IndexScrollListener;
import wowan.JsonUtil;
import wowan.LogUtil;
import wowan.MultiTypeAdapter;
import wowan.StatHelper;
import wowan.TitleIndicatorDelegate;

/**
 * 自定义游戏中心
 */
public class GameCenterIndexView extends FrameLayout {

    public View topBgView;//顶部颜色背景
    public ImageView headImage1;//头部图标1
    public ImageView headImage2;//头部图标2
    public ImageView headImage3;//头部图标3
    public ImageView headImage4;//头部图标4
    public ImageView headImage5;//头部图标5
    public ImageView headImage6;//头部图标6
    public RelativeLayout rootLayout;//标题的根布局
    public LinearLayout playedGameLayout;//最近游玩的游戏的根布局
    public ImageView playedIcon;//游戏图标


    public IOnRefresh refreshListener;//刷新状态监听
    public StatHelper statHelper;

    /**
     * Created in initView and added as the only child of this FrameLayout.
     */
    public RecyclerView recyclerView = null;//最外层列表

    public Context context;//上下文

    /**
     * The outermost adapter. appendGames notifies it after changing gameList.
     */
    public FooterAdapter footerAdapter;//最外层列表的adapter
    /**
     * Read by the MultiTypeAdapter. appendGames is the only method here that changes it.
     */
    public List<JSONObject> gameList;//游戏列表数据
    /**
     * Kept in a field so setTitleIndicatorColor can reach the delegate after it has been
     * registered.
     */
    public TitleIndicatorDelegate titleIndicatorDelegate;//标题指示器
    /**
     * Stays 0 until the first request sets it to 1. Appending requests raise it by one each time.
     */
    public int pageNo;//页码
    public boolean listLoading;//是否正在请求游戏列表数据
    public boolean inRefresh;//是否在刷新
    /**
     * Counts gains and losses alike. The first change is skipped because initView has already
     * fetched the played games.
     */
    public int focusCount;//window变焦的次数必须大于1，才能请求数据

    /**
     * Set before the played-games request is sent. While it is true, getPlayedGame returns without
     * a request.
     */
    public boolean playedLoading = false;


    public GameCenterIndexView(Context context) {
        this(context,null);
    }

    public GameCenterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once for each instance.
     */
    public GameCenterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs, defStyleAttr);
    }

    /**
     * 初始化界面
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        this.statHelper = new StatHelper();

        // The list is built in code rather than inflated, and it fills this layout through the
        // MATCH_PARENT params below.
        recyclerView = new RecyclerView(context);

        //LinearLayoutManager需要传入context，包名路径为android.suport.v7.widget.RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //设置回弹关闭
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        addView(recyclerView);
        gameList = new ArrayList<>();

        // The three delegates are registered on one adapter over gameList, in the order cell,
        // title indicator, default.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(context, gameList);
        multiTypeAdapter.addDelegate(new CellTypeDelegate());
        this.titleIndicatorDelegate = new TitleIndicatorDelegate();
        multiTypeAdapter.addDelegate(this.titleIndicatorDelegate);
        multiTypeAdapter.addDelegate(new DefaultItemDelegate());

        //头部布局作为外层列表的header，随列表一起滚动
        View indexHeader = LayoutInflater.from(context).inflate(R.layout.head_mygame_color, recyclerView, false);
        topBgView = (View)indexHeader.findViewById(R.id.view_bg_top);
        headImage1 = (ImageView)indexHeader.findViewById(R.id.iv_image1);
        headImage2 = (ImageView)indexHeader.findViewById(R.id.iv_image2);
        headImage3 = (ImageView)indexHeader.findViewById(R.id.iv_image3);
        headImage4 = (ImageView)indexHeader.findViewById(R.id.iv_image4);
        headImage5 = (ImageView)indexHeader.findViewById(R.id.iv_image5);
        headImage6 = (ImageView)indexHeader.findViewById(R.id.iv_image6);
        rootLayout = (RelativeLayout)indexHeader.findViewById(R.id.rl_root);
        //隐藏title
        rootLayout.setVisibility(GONE);
        playedGameLayout = (LinearLayout)indexHeader.findViewById(R.id.ll_played_game);
        playedIcon = (ImageView)indexHeader.findViewById(R.id.iv_played_icon);

        // Wrapping puts the head strip before the first game, so it scrolls with the list.
        HeaderAdapter headerAdapter = new HeaderAdapter(multiTypeAdapter);
        headerAdapter.addHeaderView(indexHeader);

        // The footer is an empty View added after the last row.
        footerAdapter = new FooterAdapter(headerAdapter);
        View emptyView = new View(context);
        footerAdapter.addFooterView(emptyView);

        // The scroll listener is handed to the outer adapter rather than to the RecyclerView.
        footerAdapter.setScrollListener(new IndexScrollListener(this));

        String playedColor = "";
        String indicatorColor = "";
        GameCenterConfig gameCenterConfig = LzLittleGame.getInstance().getGameCenterConfig();
        if (gameCenterConfig != null) {
            playedColor = gameCenterConfig.getTopBgColor();
            indicatorColor = gameCenterConfig.getIndicatorColor();
        }
        // Only the top color gets a "#ffc33e" default. An empty indicator color leaves the
        // delegate's own color untouched.
        if (TextUtils.isEmpty(playedColor)) {
            playedColor = "#ffc33e";
        }

        try {
            if (!TextUtils.isEmpty(playedColor)) {
                setPlayedColor(Color.parseColor(playedColor));
            }
        } catch (Exception e) {
            LogUtil.logError("设置颜色异常：color："+playedColor+"    e:"+e.getMessage());
        }
        // A separate try block means an unparseable indicator color cannot undo the top color, and
        // the reverse is also true.
        try {
            if (!TextUtils.isEmpty(indicatorColor)) {
                setTitleIndicatorColor(Color.parseColor(indicatorColor));
            }
        } catch (Exception e) {
            LogUtil.logError("设置颜色异常：color："+indicatorColor+"    e:"+e.getMessage());
        }

        // The adapter is attached only after both colors have been applied to the header and the
        // delegate.
        recyclerView.setAdapter(footerAdapter);
        //获取最新的“最近玩”数据
        getPlayedGame();
        //加载游戏数据，第一页
        requestIndexList(false);
    }

    /**
     * 请求游戏列表数据
     * @param append    是否是下一页
     */
    public final void requestIndexList(boolean append) {
        // Only one list request can be outstanding. A refresh or next-page call made meanwhile is
        // dropped rather than queued.
        if (listLoading) {
            return;
        }
        listLoading = true;
        // Example: the first call with false sets pageNo to 1, then true raises it to 2 and 3, and
        // a later refresh resets it to 1.
        if (append) {
            pageNo ++;
        } else {
            pageNo = 1;
        }
        HashMap params = new HashMap();
        params.put("action","getIndexList");
        params.put("pageno",""+pageNo);
        // IndexListCallback receives this view and the same append flag, so it knows whether the
        // page replaces or extends the list.
        HttpRequest.request(this.context, "https://api.minigame.example//api/h5gameList.ashx", params, "", new IndexListCallback(this, append));
    }

    /**
     * 请求最新的“最近游戏”数据
     */
    private void getPlayedGame() {
        if (playedLoading) {
            return;
        }

        playedLoading = true;
        HashMap<String,String> params = new HashMap();
        params.put("action","getListPlayed");
        params.put("pageno","1");
        // Asks for page 1 with six entries, the same count as the six headImage fields.
        params.put("pagesize","6");
        HttpRequest.request(this.context, "https://api.minigame.example//api/h5gameList.ashx", params, "", new IndexPlayedCallback(this));
    }

    /**
     * 设置顶部背景颜色
     * @param color
     */
    private void setPlayedColor(int color) {
        try {
            //最顶部的颜色背景
            topBgView.setBackgroundColor(color);
            //如果是白色，那么就全部沉浸式
            if (color == Color.parseColor("#ffffff")) {
                topBgView.setVisibility(GONE);

                playedGameLayout.setBackgroundColor(color);
                RelativeLayout.LayoutParams playedGameLayoutParams = (RelativeLayout.LayoutParams)playedGameLayout.getLayoutParams();
                playedGameLayoutParams.topMargin = 1;
                playedGameLayout.setLayoutParams(playedGameLayoutParams);
                playedIcon.setImageResource(R.mipmap.played_icon_white_model);

            }
        } catch (Exception e) {
            LogUtil.logError("设置颜色异常：color："+color+"    e:"+e.getMessage());
        }
    }

    /**
     * 设置标题指示器的颜色
     * @param color
     */
    private void setTitleIndicatorColor(int color) {
        if (titleIndicatorDelegate != null){
            titleIndicatorDelegate.setIndicatorColor(color);
        }
    }

    /**
     * 刷新界面
     * @param listener
     */
    public void onListRefresh(IOnRefresh listener) {
        // A refresh always goes back to page 1, through requestIndexList(false).
        this.refreshListener = listener;
        getPlayedGame();
        requestIndexList(false);
    }

    /**
     * 窗口焦点变化，非首次获焦时刷新“最近玩”数据
     * @param hasWindowFocus 是否获焦
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        focusCount ++;
        if (hasWindowFocus && focusCount > 1) {
            getPlayedGame();
        }
    }

    /**
     * 绑定Image数据
     * @param itemImage
     * @param itemData
     */
    public final void bindImageItem(ImageView itemImage, JSONObject itemData) {
        // Same binding as in the class view, except clicks go to an IndexClickListener built with
        // this view.
        if (itemImage == null || itemData == null) {
            return;
        }
        String click = JsonUtil.getString(itemData,"CLICK","");
        String icon = JsonUtil.getString(itemData,"ICON","");
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.loadImage(this.context, itemImage, URLDecoder.decode(icon));
        } else {
            itemImage.setImageResource(R.mipmap.mr_1);
        }
        if (!TextUtils.isEmpty(click)) {
            itemImage.setClickable(true);
            itemImage.setOnClickListener(new IndexClickListener(this,click));
        } else {
            itemImage.setClickable(false);
            // Clearing the listener removes a link left from an earlier binding when the image is
            // rebound without CLICK.
            itemImage.setOnClickListener(null);
        }
    }

    /**
     * 设置图片资源
     * @param itemImage
     * @param resourceId
     */
    public final void bindImageResource(ImageView itemImage, int resourceId) {
        if (itemImage == null) {
            return;
        }

        itemImage.setImageResource(resourceId);
        itemImage.setClickable(false);
        itemImage.setOnClickListener(null);
    }

    /**
     * 添加游戏列表
     * @param gameArray
     * @param append
     */
    public final void appendGames(JSONArray gameArray, boolean append) {
        // A null or empty array leaves gameList as it is, even on a replace, so a refresh that
        // returns nothing keeps the old rows.
        if (gameArray != null && gameArray.length() > 0) {

            // The old rows are cleared only when replacing, never when appending a page.
            if (!append) {
                gameList.clear();
            }
            try {
                for (int i = 0; i < gameArray.length(); i++) {
                    JSONObject gameObj = null;
                    try {
                        // An element that is not a JSONObject throws ClassCastException here and
                        // is skipped, instead of aborting the loop.
                        gameObj = (JSONObject)gameArray.get(i);
                        if (gameObj == null) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    // A missing celltype reads as -1 and is dropped. For example,
                    // [{"celltype":1},{"celltype":5},{}] keeps only the first object.
                    int celltype = JsonUtil.getInt(gameObj,"celltype",-1);
                    if (celltype == 1 || celltype == 2 || celltype == 3) {
                        gameList.add(gameObj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Notifies the outermost adapter so the header and footer layers refresh along with
            // the game rows.
            footerAdapter.notifyDataSetChanged();
        }
    }
}
