/*
 * Builds a two-pane game catalog inside a FrameLayout: a colored head strip, a left index list,
 * and a right list topped by a carousel header, with both lists showing the same gameList
 * instance. initView inflates and wires the layouts and adapters, attaches a ScrollListener to the
 * right list, and then sends three requests: recently played games, carousel data and the class
 * game list. Each request is guarded by its own loading flag, and each callback is given this
 * view. Clicking a left entry moves the "selected" key between JSON objects and scrolls the right
 * list to the matching row. onListRefresh and every window-focus gain after the first re-send the
 * requests.
 */
package com.lz.aiwan.littlegame.gameview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.banner.BannerLayout;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IOnRefresh;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wowan.BannerAdapter;
import wowan.BannerCallback;
import wowan.ClickUrlListener;
import wowan.ContentAdapter;
import wowan.DisplayUtil;
import wowan.HeaderAdapter;
import wowan.HttpRequest;
import wowan.ImageLoader;
import wowan.IndicatorAdapter;
import wowan.ItemViewHolder;
import wowan.JsonUtil;
import wowan.ListCallback;
import wowan.LogUtil;
import wowan.PlayedGameCallback;
import wowan.ScrollListener;
import wowan.StatHelper;

/**
 * 游戏中心自定义布局
 */
public class GameCenterClassView extends FrameLayout implements IndicatorAdapter.OnItemClickListener {
    public Context context;//上下文

    /**
     * Created in initView; nothing else in this class reads it.
     */
    public StatHelper statHelper;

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

    public RecyclerView leftRecycler;//左侧列表
    public IndicatorAdapter leftAdapter;//左侧列表数据适配器
    public RecyclerView rightRecycler;//右侧列表
    public HeaderAdapter rightAdapter;//右侧列表数据适配器

    public BannerLayout bannerLayout;//轮播图控件
    /**
     * getBannerData sets this before it sends its request, and returns immediately while it is
     * true.
     */
    public boolean bannerLoading;//是否正在请求轮播图数据
    public IOnRefresh refreshListener;//刷新状态监听
    /**
     * The same list object is handed to the left IndicatorAdapter and to the ContentAdapter inside
     * the right HeaderAdapter. onItemClick edits its JSON objects in place.
     */
    public List<JSONObject> gameList;//游戏列表数据
    public boolean listLoading;//是否正在请求游戏列表数据
    /**
     * Incremented on every focus change, gains and losses alike. The first change is ignored
     * because initView has already fetched the data.
     */
    public int focusCount;//window变焦的次数必须大于1，才能请求数据

    /**
     * 最近游戏请求标识
     */
    public boolean playedLoading = false;

    public GameCenterClassView(Context context) {
        this(context,null);
    }

    public GameCenterClassView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors chain here, so initView runs once for each instance, whichever
     * constructor is used.
     */
    public GameCenterClassView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Stored first because every inflate and adapter below uses this.context.
        this.context = context;
        this.statHelper = new StatHelper();

        // Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT is set
        // explicitly before the view is added.
        View view = View.inflate(this.context, R.layout.view_gamecenter_class,null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(view);

        // The head strip is a separate layout placed inside the fl_head container, so the strip's
        // views are looked up on headView, not on view.
        View headView = View.inflate(this.context, R.layout.head_mygame_color,null);
        FrameLayout flHead = (FrameLayout) view.findViewById(R.id.fl_head);
        flHead.addView(headView);

        topBgView = (View)headView.findViewById(R.id.view_bg_top);
        headImage1 = (ImageView)headView.findViewById(R.id.iv_image1);
        headImage2 = (ImageView)headView.findViewById(R.id.iv_image2);
        headImage3 = (ImageView)headView.findViewById(R.id.iv_image3);
        headImage4 = (ImageView)headView.findViewById(R.id.iv_image4);
        headImage5 = (ImageView)headView.findViewById(R.id.iv_image5);
        headImage6 = (ImageView)headView.findViewById(R.id.iv_image6);
        rootLayout = (RelativeLayout)headView.findViewById(R.id.rl_root);
        //隐藏title
        rootLayout.setVisibility(GONE);
        playedGameLayout = (LinearLayout)headView.findViewById(R.id.ll_played_game);
        playedIcon = (ImageView)headView.findViewById(R.id.iv_played_icon);

        // The color comes from the config's top background color. If there is no config or the
        // value is empty, it falls back to "#ffc33e".
        String playedColor = "";
        GameCenterConfig gameCenterConfig = LzLittleGame.getInstance().getGameCenterConfig();
        if (gameCenterConfig != null) {
            playedColor = gameCenterConfig.getTopBgColor();
        }
        if (TextUtils.isEmpty(playedColor)) {
            playedColor = "#ffc33e";
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
        // "ffc33e" without '#'. That is logged here so initialization goes on with the layout's
        // own background.
        try {
            if (!TextUtils.isEmpty(playedColor)) {
                setPlayedColor(Color.parseColor(playedColor));
            }
        } catch (Exception e) {
            LogUtil.logError("设置颜色异常：color："+playedColor+"    e:"+e.getMessage());
        }

        //左侧列表
        leftRecycler = (RecyclerView)view.findViewById(R.id.recycler_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        gameList = new ArrayList<>();
        // The left list uses the default vertical LinearLayoutManager and reads gameList directly,
        // with no header, so its index i is game i.
        leftAdapter = new IndicatorAdapter(this.context, R.layout.indicator_search, gameList);
        // Routes clicks on left items to onItemClick below.
        leftAdapter.setOnItemClickListener(this);// 事件处理设置
        leftRecycler.setAdapter(leftAdapter);

        //右侧列表加Header
        rightRecycler = (RecyclerView)view.findViewById(R.id.recycler_right);
        // This same manager is passed to ScrollListener below, and onItemClick later fetches it
        // back through getLayoutManager.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        rightRecycler.setLayoutManager(linearLayoutManager);
        ContentAdapter contentAdapter = new ContentAdapter(this.context, R.layout.item_search_content, gameList);
        // Wrapping in HeaderAdapter puts the banner header at position 0 of the right list, so
        // game i sits at position i + 1.
        rightAdapter = new HeaderAdapter(contentAdapter);//外层加HeaderView的adapter
        View bannerHeader = View.inflate(this.context, R.layout.item_banner, null);
        // setBannerData sizes and feeds this BannerLayout; hideBanner hides it.
        bannerLayout = (BannerLayout)bannerHeader.findViewById(R.id.recycler);
        rightAdapter.addHeaderView(bannerHeader);//添加轮播图控件
        rightRecycler.setAdapter(rightAdapter);

        //右侧列表滑动监听，计算右侧不同的标题显示在左侧的顶部
        rightRecycler.addOnScrollListener(new ScrollListener(this, linearLayoutManager));

        //获取最新的“最近玩”数据
        getPlayedGame();
        //请求轮播图数据
        getBannerData();
        //请求游戏列表数据
        getListData();
    }

    /**
     * 请求最新的“最近游玩”数据
     */
    private void getPlayedGame() {
        if (playedLoading) {
            return;
        }

        // Set before the request goes out, so a second call while this one is outstanding returns
        // at the guard.
        playedLoading = true;
        HashMap<String,String> params = new HashMap();
        params.put("action","getListPlayed");
        params.put("pageno","1");
        // Asks for page 1 with six entries, the same count as the six headImage fields.
        params.put("pagesize","6");
        // The callback is given this view as its handle.
        HttpRequest.request(this.context, "https://api.minigame.example//api/h5gameList.ashx", params, "", new PlayedGameCallback(this));
    }

    /**
     * 请求轮播图数据
     */
    private void getBannerData() {
        if (bannerLoading) {
            return;
        }
        bannerLoading = true;
        HashMap<String,String> params = new HashMap();
        params.put("action","getBanner");
        params.put("placeid","102");
        HttpRequest.request(this.context, "https://api.minigame.example//api/h5gameList.ashx", params, "", new BannerCallback(this));
    }

    /**
     * 请求游戏列表数据
     */
    private void getListData() {
        if (listLoading) {
            return;
        }
        // Same guard as the others: the flag is raised before the request, blocking duplicates
        // while it stays true.
        listLoading = true;
        //游戏列表
        HashMap<String,String> params = new HashMap();
        params.put("action","getClassGamesList");
        HttpRequest.request(this.context, "https://api.minigame.example//api/h5gameList.ashx", params, "", new ListCallback(this));
    }

    /**
     * 右侧轮播图数据请求回调设置banner数据
     */
    private void setBannerData(JSONArray dataArray) {
        // Any failure inside, such as a NumberFormatException from a non-numeric IMGH, a bad cast
        // or a JSONException, is printed and leaves the banner as it was.
        try {
            // With no items the whole banner is hidden, so no empty space is left in the header.
            if (dataArray == null || dataArray.length() <= 0) {
                hideBanner();
                return;
            }
            if (bannerLayout == null) {
                return;
            }
            // The banner width is the screen width minus 83dp. For example, a 1080px screen at
            // density 3 loses 249px, leaving 831px.
            int width = DisplayUtil.getScreenWidth(this.context) - DisplayUtil.dp2px(this.context,83f);
            JSONObject bannerObj = (JSONObject)dataArray.get(0);
            if (bannerObj == null) {
                return;
            }
            // Only the first item's IMGH and IMGW set the aspect ratio for the whole carousel.
            String imgH = JsonUtil.getString(bannerObj,"IMGH","");
            String imgW = JsonUtil.getString(bannerObj,"IMGW","");
            // Empty or "0" dimensions are rejected so the ratio below never divides by zero or
            // gives a zero height. A width of zero or less is rejected too.
            if (TextUtils.isEmpty(imgH) || TextUtils.isEmpty(imgW) || "0".equals(imgH) || "0".equals(imgW) || width <= 0 ) {
                return;
            }
            //计算轮播图的宽高比
            float bannerSize = Float.parseFloat(imgH) / Float.parseFloat(imgW);
            // This casts to LinearLayout.LayoutParams, so the BannerLayout's parent in item_banner
            // must be a LinearLayout; otherwise a ClassCastException ends in the catch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)bannerLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.height = (int)(width * bannerSize);
            layoutParams.width = width;
            bannerLayout.setLayoutParams(layoutParams);
            //设置轮播图自动播放
            if (dataArray.length() > 1) {
                bannerLayout.setShowIndicator(true);
                bannerLayout.setAutoPlaying(true);
            } else {
                bannerLayout.setShowIndicator(false);
                bannerLayout.setAutoPlaying(false);
            }
            // The first call creates the adapter. Later calls reuse it and update its data.
            BannerAdapter bannerAdapter = (BannerAdapter)bannerLayout.getAdatper();
            if (bannerAdapter == null) {
                bannerAdapter = new BannerAdapter(this.context,dataArray);
                bannerLayout.setBannerAdapter(bannerAdapter, dataArray.length());
            } else {
                JSONArray bannerDataArray = bannerAdapter.getData();
                // The count is updated even when the content turns out to be unchanged.
                bannerLayout.setBannerCount(dataArray.length());
                // Compares the JSON text of the old and new arrays. Identical text skips the
                // refresh entirely, and if the adapter has no data array nothing is replaced.
                if (bannerDataArray != null && !String.valueOf(bannerDataArray).equals(String.valueOf(dataArray))) {
                    //数据有变化时，清除原来的数据，再添加新的数据给adapter刷新
                    if (Build.VERSION.SDK_INT >= 19) {
                        // Removes from the last index down to 0, so each remove(i) targets an
                        // index that is still valid.
                        for (int i = bannerDataArray.length() - 1; i >= 0; i--) {
                            bannerDataArray.remove(i);
                        }
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            // Refills the adapter's own array in the same order, so
                            // notifyDataSetChanged works on the updated content.
                            bannerDataArray.put(dataArray.get(i));
                        }
                        bannerAdapter.notifyDataSetChanged();
                    } else {
                        bannerAdapter = new BannerAdapter(this.context,dataArray);
                        bannerLayout.setBannerAdapter(bannerAdapter, dataArray.length());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置顶部背景颜色
     * @param color
     */
    private void setPlayedColor(int color) {
        // Any exception here, including one from a missing head view, is logged and leaves the
        // colors partly applied.
        try {
            //最顶部的颜色背景
            topBgView.setBackgroundColor(color);
            //如果是白色，那么就全部沉浸式
            if (color == Color.parseColor("#ffffff")) {
                // For white, the colored top strip is hidden and the played-game row takes the
                // white background. It also gets a 1px top margin and the white-mode icon.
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
     *
     * 左侧列表的项被点击
     * @param holder    视图容器
     * @param item      项信息
     * @param position  项位置
     */
    @Override
    public void onItemClick(ItemViewHolder holder, String item, int position) {
        // Stops any running fling first, so it cannot carry the list away from the position jumped
        // to below.
        rightRecycler.stopScroll();
        if (leftAdapter != null && rightRecycler != null && this.gameList != null) {
            // Clears "selected" on the previously chosen entry, but only when the adapter's index
            // is below the list size.
            int selectIndex = leftAdapter.getSelectedPosition();//上次选中的角标
            if (selectIndex < this.gameList.size()) {
                JSONObject selectObj = this.gameList.get(selectIndex);//上次选中的角标对象
                if (selectObj != null) {
                    try {
                        selectObj.put("selected",false);//把上次选中的角标设置为不选中
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Marks the clicked entry, again only when its index is inside the list.
            if (position < this.gameList.size()) {
                JSONObject selectObj = this.gameList.get(position);//本次选中的角标对象
                if (selectObj != null) {
                    try {
                        selectObj.put("selected",true);//本次点击选中的角标，设置为选中
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            leftAdapter.notifyDataSetChanged();//改变选中状态后，刷新左侧列表。
            // Converts the left index to a right-list position by skipping the banner header.
            // Index 3 becomes 4, while index 0 becomes 1 and is then reset to 0, so the first
            // entry scrolls to the very top with the banner visible.
            position ++;
            if (position <= 1) {
                position = 0;
            }
            //右侧列表滚动到对应位置（第0项为轮播图header）
            if (position < this.gameList.size() + 1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)rightRecycler.getLayoutManager();
                // An offset of 0 aligns the target row with the top edge of the right list.
                layoutManager.scrollToPositionWithOffset(position, 0);
                layoutManager.setStackFromEnd(true);
            }
        }
    }

    /**
     * 对外方法 刷新界面
     * @param refreshListener
     */
    public void onListRefresh(IOnRefresh refreshListener) {
        // Keeps the listener in a field for later use. Each of the three requests is skipped if
        // its loading flag is still set.
        this.refreshListener = refreshListener;
        //获取最新的“最近玩”数据
        getPlayedGame();
        //请求轮播图数据
        getBannerData();
        //请求游戏列表数据
        getListData();
    }

    /**
     * 窗口焦点变化，非首次获焦时刷新“最近玩”数据
     * @param hasWindowFocus    是否获焦
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Example: the first focus gain gives count 1 and no request. Leaving gives 2 with no
        // focus. Returning gives 3 and a request.
        focusCount ++;
        if (hasWindowFocus && focusCount > 1) {
            getPlayedGame();
        }
    }

    /**
     * 隐藏轮播图
     */
    public final void hideBanner() {
        if (bannerLayout == null) {
            return;
        }
        bannerLayout.setVisibility(GONE);
    }

    /**
     * 绑定Image数据
     * @param itemImage
     * @param itemData
     */
    public final void bindImageItem(ImageView itemImage, JSONObject itemData) {
        // Nothing is bound when either the view or the data is missing.
        if (itemImage == null || itemData == null) {
            return;
        }
        // Missing keys default to "", so they take the same branches as empty values.
        String click = JsonUtil.getString(itemData,"CLICK","");
        String icon = JsonUtil.getString(itemData,"ICON","");
        if (!TextUtils.isEmpty(icon)) {
            // The icon is URL-decoded before loading. The one-argument URLDecoder.decode uses the
            // platform default charset.
            ImageLoader.loadImage(this.context, itemImage, URLDecoder.decode(icon));
        } else {
            // Placeholder image shown when the item has no icon.
            itemImage.setImageResource(R.mipmap.mr_1);
        }
        if (!TextUtils.isEmpty(click)) {
            itemImage.setClickable(true);
            itemImage.setOnClickListener(new ClickUrlListener(this,click));
        } else {
            itemImage.setClickable(false);
            itemImage.setOnClickListener(null);
        }
    }

    /**
     * 设置图片资源
     * @param itemImage
     * @param resourceId
     */
    public final void bindImageResource(ImageView itemImage, int resourceId) {
        // Resets clickability and the listener the same way bindImageItem does for an item without
        // CLICK.
        if (itemImage == null) {
            return;
        }

        itemImage.setImageResource(resourceId);
        itemImage.setClickable(false);
        itemImage.setOnClickListener(null);
    }
}
