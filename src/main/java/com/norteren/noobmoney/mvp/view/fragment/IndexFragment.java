/*
 * Home screen fragment: a list of reward tasks, with a header that holds a banner carousel,
 * shortcut tiles, a search box, a news marquee, a horizontal strip of recommended tasks and three
 * tabs that pick which task list is shown. initData creates the presenters and wires the views,
 * then fires the first requests. Every server reply comes back through onSuccess or onFailed and
 * is routed by its action string. The fields position, page and isRefresh are shared between
 * loadData, which sends a request, and onSuccess, which applies the reply. A reward video ad is
 * loaded once when the header is built and played when its tile is tapped; a separate reward
 * callback signs a report and sends it to the server.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.image.imagepicker.util.Utils;
import com.norteren.noobmoney.ImagePagerAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.HomeRecommendAdapter;
import com.norteren.noobmoney.adapter.v2.TaskListAdapter;
import com.norteren.noobmoney.entity.BannerEntity;
import com.norteren.noobmoney.entity.NewEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.entity.v2.RecommendTask;
import com.norteren.noobmoney.entity.v2.UserInfo;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.activity.DayPacketActivity;
import com.norteren.noobmoney.mvp.view.activity.GameCenterActivity;
import com.norteren.noobmoney.mvp.view.activity.MyPendingActivity;
import com.norteren.noobmoney.mvp.view.activity.NewListActivity;
import com.norteren.noobmoney.mvp.view.activity.NewTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.NewTeachActivity;
import com.norteren.noobmoney.mvp.view.activity.PublicWelfareActivity;
import com.norteren.noobmoney.mvp.view.activity.RankActivity;
import com.norteren.noobmoney.mvp.view.activity.RecommendActivity;
import com.norteren.noobmoney.mvp.view.activity.SearchTastListActivityNew;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.mvp.view.activity.TastListActivity;
import com.norteren.noobmoney.mvp.view.activity.WeekRankActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.DayRankActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.LittleGameActivity;
import com.norteren.noobmoney.mvp.view.activity.v2.NewsActivity;
import com.norteren.noobmoney.mvp.view.widget.AutoScrollViewPager;
import com.norteren.noobmoney.mvp.view.widget.MarqueeTextView;
import com.norteren.noobmoney.mvp.view.widget.MarqueeTextViewClickListener;
import com.norteren.noobmoney.mvp.view.widget.indicator.CirclePageIndicator;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.AppInfoUtils;
import com.norteren.noobmoney.util.MobUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.util.UIUtils;
import com.norteren.noobmoney.util.v2.GlideUtils;
import com.drabevia.sdk.mduisdk.AdManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页
 */

public class IndexFragment extends BaseFragment implements View.OnClickListener, IView, RewardVideoADListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Back-to-top button; the scroll listener shows it only while the first visible row is past
     * the header, and onClick hides it again after jumping to row 0.
     */
    ImageView ivTop;
    private LinearLayout ll_jlsp, ll_xs, ll_yx, ll_rm, ll_qd, ll_money, ll_xw;
    private LinearLayout ll_xyx;
    private AutoScrollViewPager index_auto_scroll_view;
    private CirclePageIndicator cpi_indicator;
    private TaskPresenter taskPresenter;

    private UserPresenter userPresenter;
    private TaskListAdapter adapter;
    /**
     * Backing list of the task adapter. After a refresh on tab 1 or 2 its first entry is a
     * TaskBean(1) placeholder, which the item click listener turns into a link to the full task
     * list.
     */
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    /**
     * The same list object is handed to imageAdatper, so banner updates change this list in place
     * and then notify the adapter rather than replacing it.
     */
    private List<BannerEntity.HomeBean> mBannerData = new ArrayList<>();
    private ImagePagerAdapter imageAdatper;
    /**
     * Holds the mode of the most recent loadData call; onSuccess reads it to decide whether a task
     * reply replaces mData or is appended to it.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page number for the current tab. It is reset to 1 on a refresh, incremented on
     * load-more, and sent as a string along with a fixed page size of "30".
     */
    private int page = 1;
    /**
     * Read once in initData and reused for every list request and for the reward signature; it is
     * not re-read when the user logs in later.
     */
    private String userid = "";
    private View headerView;
    private LinearLayout ll_jc;
    private TabLayout tabLayout;
    private LinearLayout mRecommendTitle;
    private RecyclerView mRecommendTaskRecyclerView;
    private HomeRecommendAdapter mAdapter;
    /**
     * Backing list of the recommended-task strip. It is cleared before each request and refilled
     * only from the "newapirecommtaskapi" reply.
     */
    private List<RecommendTask> mTaskData = new ArrayList<>();
    private TextView mMoreTask;
    ImageView tv_yq;
    private MarqueeTextView marqueeTv;
    private LinearLayout mHelpStu, mEarlySign, mRank;
    /**
     * Kept as a field so onResume can make it focusable again and the submit listener can clear
     * its focus.
     */
    public SearchView searchView;
    private String TAG = "IndexFragment";

    /**
     * Restores focusability on every resume, because initView and the submit handler call
     * clearFocus on the search view.
     */
    @Override
    public void onResume() {
        super.onResume();
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
    }

    @Override
    protected int layoutResID() {
        return R.layout.index_fragment;
    }

    /**
     * Index of the selected tab: 0, 1 or 2. The tab listener writes it; loadData, the item click
     * listener and the task-list branch of onSuccess read it.
     */
    public int position;

    private ImageView iv_avatar, iv_dongtai;

    /**
     * The presenters must exist before initView runs, because initView triggers no requests itself
     * but loadData, getNewList and getUserInfo do. Requests are sent only after the views and
     * adapters exist that their replies will fill.
     */
    @Override
    protected void initData() {

        taskPresenter = new TaskPresenter(this);
        userPresenter = new UserPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        // On phones whose info string contains "oppo", the refresh layout is pushed down by the
        // status-bar height so the list does not sit under it.
        if (AppInfoUtils.getPhoneInfo().contains("oppo")) {
            int statusHeight = Utils.getStatusHeight(getContext());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            layoutParams.setMargins(0, statusHeight, 0, 0);
            refreshLayout.setLayoutParams(layoutParams);
        }

        // initView must come first, because initListener attaches listeners to the adapter that
        // initView creates.
        initView();
        initListener();
        loadData(true, position);
        getNewList();
        getUserInfo();
    }

    /**
     * Only posts a "login_out" event when no user id is stored; it neither blocks nor cancels the
     * action that called it.
     */
    private void islogin() {
        if ("".equals(SPUtils.getInstance().getString("userid"))) {
            RxBus.getInstance().post(new RxEvent("login_out"));
        }
    }

    /**
     * Clears the strip's data before asking for page 1 with up to 100 items, so the strip shows
     * nothing until the reply arrives.
     */
    private void getRecommendTask() {
        mTaskData.clear();
        taskPresenter.newapirecommtaskapi(1, 100, "newapirecommtaskapi");
    }

    /**
     * Asks for page 1 of 10 news items; the reply, tagged "newlist", fills the marquee in
     * onSuccess.
     */
    public void getNewList() {
        if (taskPresenter != null)
            taskPresenter.getNewlist(userid, "1", "10", "newlist");

    }

    /**
     * The reply, tagged "userinfoapi", is only cached in SPUtils by onSuccess; nothing on this
     * screen reads it back.
     */
    private void getUserInfo() {
        if (userPresenter != null)
            userPresenter.userinfoapi("userinfoapi");
    }


    /**
     * Inflates the list header and binds its tiles to this fragment's onClick. It sets up search,
     * tabs, the banner and the recommend strip, then starts loading the reward video ad.
     */
    private void initView() {
        tv_yq.setOnClickListener(this);
        ivTop.setOnClickListener(this);
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_head_update, null, false);
        index_auto_scroll_view = headerView.findViewById(R.id.index_auto_scroll_view);
        cpi_indicator = headerView.findViewById(R.id.cpi_indicator);
        ll_jlsp = headerView.findViewById(R.id.ll_jlsp);
        ll_jlsp.setOnClickListener(this);
        ll_xs = headerView.findViewById(R.id.ll_xs);
        ll_xs.setOnClickListener(this);
        ll_yx = headerView.findViewById(R.id.ll_yx);
        ll_yx.setOnClickListener(this);
        ll_rm = headerView.findViewById(R.id.ll_rm);
        ll_rm.setOnClickListener(this);
        ll_qd = headerView.findViewById(R.id.ll_qd);
        ll_qd.setOnClickListener(this);
        ll_money = headerView.findViewById(R.id.ll_money);
        ll_money.setOnClickListener(this);
        ll_xyx = headerView.findViewById(R.id.ll_xyx);
        ll_xyx.setOnClickListener(this);

        iv_dongtai = headerView.findViewById(R.id.iv_dongtai);
        Glide.with(getContext()).asGif().load(R.drawable.dongtai).into(iv_dongtai);
        mMoreTask = headerView.findViewById(R.id.tv_more_task);
        mMoreTask.setOnClickListener(this);
        marqueeTv = headerView.findViewById(R.id.marqueeTv);

        mHelpStu = headerView.findViewById(R.id.ll_help_stu);
        mHelpStu.setOnClickListener(this);
        mEarlySign = headerView.findViewById(R.id.ll_early_sign);
        mEarlySign.setOnClickListener(this);
        mRank = headerView.findViewById(R.id.ll_rank);
        mRank.setOnClickListener(this);

        iv_avatar = headerView.findViewById(R.id.iv_avatar);
        Glide.with(getContext()).applyDefaultRequestOptions(GlideUtils.getRoundAvatarOptions()).load(R.drawable.hb_icon).into(iv_avatar);
        // 搜索按钮的点击响应事件
        TextView et_search = headerView.findViewById(R.id.et_search);
        et_search.setOnClickListener(this);

        // setIconified(false) together with onActionViewExpanded keeps the query box always
        // expanded instead of showing only a search icon.
        searchView = headerView.findViewById(R.id.searchView);
        searchView.setIconified(false);   //设为false才能显示查询框
        searchView.onActionViewExpanded();  //设置searchview 默认为展开样式
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //点击确认，关闭键盘
                Log.e("", "=====query=" + query);

                query.toString();
                // The typed query is passed to the search screen as the "key" extra; returning
                // false leaves the SearchView's default submit handling in place.
                startActivity(new Intent(getActivity(), SearchTastListActivityNew.class).putExtra("key", query));
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("", "=====newText=" + newText);
                return false;
            }
        });
        // Reaches into the SearchView's own child views by their ids to shrink the text to 12sp
        // and make the input plate transparent.
        TextView txt = searchView.findViewById(R.id.search_src_text);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        //去掉他的背景
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        //更改提示文本
        searchView.setQueryHint("请输入搜索关键字");
        //清除焦点,视情况设定
        searchView.clearFocus();

        ll_jc = headerView.findViewById(R.id.ll_jc);
        ll_jc.setOnClickListener(this);
        ll_xw = headerView.findViewById(R.id.ll_xw);
        ll_xw.setOnClickListener(this);
        tabLayout = headerView.findViewById(R.id.tb_top);
        // Tab indices 0, 1 and 2 match the values of position that loadData maps to the top,
        // latest and high-reward list requests.
        tabLayout.addTab(tabLayout.newTab().setText("置顶悬赏"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("最新悬赏"), 1);
        tabLayout.addTab(tabLayout.newTab().setText("高价悬赏"), 2);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Drops any "see more" footer left by an earlier empty reply before the new tab's
                // first page loads.
                if (adapter.getFooterLayout() != null)
                    adapter.getFooterLayout().removeAllViews();
                position = tab.getPosition(); //悬赏配置
                if (position == 0) {
                    MobUtils.onMobEvent(getActivity(), "INDEX_TOP_REWARD");
                } else if (1 == position) {
                    MobUtils.onMobEvent(getActivity(), "INDEX_LATEST_REWARD");
                } else {
                    MobUtils.onMobEvent(getActivity(), "INDEX_HIGH_REWARD");
                }
                // Switching tabs always reloads from page 1 of the new tab and replaces mData.
                loadData(true, position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });


        imageAdatper = new ImagePagerAdapter(context, mBannerData);
        index_auto_scroll_view.setAdapter(imageAdatper);
        cpi_indicator.setViewPager(index_auto_scroll_view);
        index_auto_scroll_view.startAutoScroll();
        // The banner advances every 4000 ms; it starts with an empty list and fills when the
        // "banner" reply arrives.
        index_auto_scroll_view.setInterval(4000);
        index_auto_scroll_view.setSlideBorderMode(2);
        adapter = new TaskListAdapter(mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The whole header becomes row 0 of the task RecyclerView, so it scrolls away together
        // with the tasks.
        adapter.setHeaderView(headerView);

        // 推荐任务
        mRecommendTitle = headerView.findViewById(R.id.ll_recommend_title);
        mRecommendTaskRecyclerView = headerView.findViewById(R.id.rv_recommend_task);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecommendTaskRecyclerView.setLayoutManager(layoutManager1);
        mAdapter = new HomeRecommendAdapter(mTaskData);
        // i indexes mTaskData directly, so the detail screen gets that task's id as a string and
        // its avatar URL.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            RecommendTask task = mTaskData.get(i);
            Intent intent = new Intent(this.context, TaskDetailActivity.class);
            intent.putExtra("t_id", task.getT_id() + "");
            intent.putExtra("t_avatar", task.getAvatarurl());
            startActivity(intent);
            MobUtils.onMobEvent(getContext(), "RECOMMEND_TASK");
        });
        mRecommendTaskRecyclerView.setAdapter(mAdapter);

        // Loading starts here, not on tap, so the ad may already be cached when the user taps the
        // video tile.
        loadRewardVideoAd();
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Row 0 is the header, so the button shows only once the first visible row is a
                // task row.
                LinearLayoutManager header = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = header.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 0) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnItemClickListener((adapterView, view, position) -> {
            // The click position indexes mData, so position 0 on tab 1 or 2 is the placeholder
            // entry. Tab 1 opens the full list with sort type 2 and tab 2 with sort type 4; on tab
            // 0, row 0 is a real task.
            if (position == 0 && (this.position == 1 || this.position == 2)) {
                int sortType = 1 == this.position ? 2 : 4;
                Intent intent = new Intent(context, TastListActivity.class);
                intent.putExtra("extra_sort_class", sortType);
                startActivity(intent);
                return;
            }

            // Any other row is a real task and opens its detail screen.
            TaskListEntity.TaskBean item = adapter.getItem(position);

            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", item.getT_id() + "");
            intent.putExtra("t_avatar", item.getAvatarurl());
            startActivity(intent);
            MobUtils.onMobEvent(getContext(), "INDEX_TASK");

        });
        // A pull-to-refresh clears the footer and reloads page 1 of the current tab.
        refreshLayout.setOnRefreshListener(refreshlayout -> {

            if (adapter.getFooterLayout() != null)
                adapter.getFooterLayout().removeAllViews();
            loadData(true, position);


        });
        // Load-more asks for the next page of the same tab; the reply is appended to mData.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(false, position);
        });
    }

    /**
     * Shows the progress dialog, records the mode and adjusts page. It then sends three requests:
     * the banner, the list for positon, and the recommended tasks. All three list variants share
     * the "task_jiri_list" tag, so onSuccess handles them the same way.
     */
    private void loadData(boolean isRefresh, int positon) {

        showProgressDialog();
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;

        } else {
            // Example: after a refresh page is 1, and two load-mores send "2" and then "3". The
            // counter is not rolled back when a request fails or returns nothing.
            page++;

        }

        if (taskPresenter != null) {
            // The banner is requested again on every refresh and every load-more, not only the
            // first time.
            taskPresenter.getBanner("banner");
            // A positon outside 0 to 2 sends no list request, so no "task_jiri_list" reply comes
            // back for it.
            if (positon == 0)
                taskPresenter.getJinRiList(userid, "0", page + "", "30", "task_jiri_list"); //悬赏配置
            else if (positon == 1)
                taskPresenter.getGuanfangList(userid, page + "", "30", "task_jiri_list"); //悬赏配置
            else if (positon == 2)
                taskPresenter.taskmaxmoneylistapi(String.valueOf(page), "30", "task_jiri_list"); //悬赏配置

            // This also runs on load-more, so the recommend strip is cleared and reloaded whenever
            // a page is added.
            getRecommendTask();
        }
    }

    /**
     * Ends both the refresh and the load-more animations, because the caller does not know which
     * one is running, then closes the progress dialog.
     */
    private void disLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {
        // Runs for every tap before the switch, so the login check fires even when the tap then
        // navigates.
        islogin();
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(context, SearchTastListActivityNew.class));
                break;
            case R.id.ll_jlsp:
                // Does nothing but log if the reward video ad has not finished loading yet.
                showRewardVideoAd();

                break;
            case R.id.ll_rm:
                DayRankActivity.Companion.intentTo(getContext(), "1");
                break;
            case R.id.ll_xyx: //小懒游戏
                startActivity(new Intent(context, LittleGameActivity.class));
                MobUtils.onMobEvent(getContext(), "LITTLE_GAME");
                break;
            case R.id.ll_xs: //任务大厅
                startActivity(new Intent(context, TastListActivity.class));
                MobUtils.onMobEvent(getContext(), "TASK_HALL");
                break;
            case R.id.ll_jc: //新手教程
                startActivity(new Intent(context, NewTeachActivity.class));
                MobUtils.onMobEvent(getContext(), "NEWER_TUTORIAL");
                break;
            case R.id.ll_yx://游戏大厅
                startActivity(new Intent(context, GameCenterActivity.class));
                MobUtils.onMobEvent(getContext(), "GAME_HALL");
                break;
            case R.id.ll_qd: //每日签到
                startActivityForResult(new Intent(context, DayPacketActivity.class), 200);
                MobUtils.onMobEvent(getContext(), "DAY_PACKET");
                break;
            case R.id.ll_money: //新手任务
                startActivityForResult(new Intent(context, NewTaskActivity.class), 200);
                MobUtils.onMobEvent(getContext(), "NEWER_RED_PACKET");
                break;
            case R.id.ll_xw:
                startActivity(new Intent(getContext(), NewsActivity.class));
                MobUtils.onMobEvent(getContext(), "NEWS");
                break;
            case R.id.ll_wx: //微信赚钱
                AdManager.getInstance(getActivity()).setBackGroundColor("#FFE148");
                AdManager.getInstance(getActivity()).setWeChatTaskTitle("微信赚钱");
                AdManager.getInstance(getActivity()).openWeChatTaskSetList(getActivity());
                break;
            case R.id.iv_top:
                // Jumps straight back to the header row, without animation.
                recyclerView.scrollToPosition(0);
                ivTop.setVisibility(View.GONE);
                break;
            case R.id.ll_ph:
                startActivity(new Intent(context, RankActivity.class));
                break;
            case R.id.ll_help_stu:
                startActivity(new Intent(context, PublicWelfareActivity.class));
                MobUtils.onMobEvent(getContext(), "HELP_STUDENTS");
                break;
            case R.id.ll_early_sign:
                DayRankActivity.Companion.intentTo(getContext(), "1");
                MobUtils.onMobEvent(getContext(), "INDEX_DAILY_RING");
                break;
            case R.id.tv_yq:
                startActivity(new Intent(context, MyPendingActivity.class));
                MobUtils.onMobEvent(getContext(), "INDEX_FOLLOW_UP");
                break;
            case R.id.ll_rank:
                startActivity(new Intent(context, WeekRankActivity.class));
                MobUtils.onMobEvent(getContext(), "RANKING_LIST");
                break;
            case R.id.tv_more_task:
                startActivity(new Intent(context, RecommendActivity.class));
                MobUtils.onMobEvent(getContext(), "RECOMMEND_TASK");
                break;
        }
    }

    /*---------------------------GDT 激励视频begin-------------------------------------*/
    private RewardVideoAD rewardVideoAD;


    @Override
    public void onADLoad() {


    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
        rewardVideoAD.showAD();
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    /**
     * Called when a reward is earned. It builds a seconds timestamp, takes the transaction id from
     * the map, and hashes userid + transId + timestamp + secret with MD5. It then reports all of
     * these; the server's reply arrives as "videojiangli" and its message is shown as a toast.
     */
    @Override
    public void onReward(Map<String, Object> map) {
        // Integer division drops the milliseconds: for example, 12345678 ms gives "12345".
        String mTimeStamp = "" + System.currentTimeMillis() / 1000;
        String mTransId = (String) map.get("transId");
        String secret = "YOUR_SIGN_SECRET";
        String sign = userid + mTransId + mTimeStamp + secret;
        String mSign = SignUtil.MD5(sign);

        Log.i(TAG, "onReward " + map.get("transId"));
        taskPresenter.getVideoReception(userid, mTransId, mTimeStamp, mSign, "videojiangli");
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    /**
     * Shows the error code and message to the user for a long toast, formatted with the device
     * locale.
     */
    @Override
    public void onError(AdError adError) {
        String str = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Toast.makeText(this.getContext(), str, Toast.LENGTH_LONG).show();
    }

    /*---------------------------穿山甲--------------------------------------*/
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * Builds an ad request for a vertical reward video with the configured code id and starts
     * loading it; the result arrives through mRewardVideoListener.
     */
    private void loadRewardVideoAd() {

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //请求广告
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Must run before the load call, because mRewardVideoListener is still null until
        // initListeners assigns it.
        initListeners();
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);

    }

    private void initListeners() {
        // Both the load callback and the cached-with-ad callback store the ad, so whichever fires
        // last provides the instance that showRewardVideoAd plays.
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i("Const.TAG", "reward load success");
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("Const.TAG", "reward cached success");
                //缓存成功的回调
            }

            @Override
            public void onError(int code, String message) {
                //请求失败回调
                Log.i("Const.TAG", "reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i("Const.TAG", "reward cached success 2");
                mTTRewardVideoAd = ad;
            }

        };

        // Attached to the ad only when it is shown. Every callback here only logs; no reward is
        // sent to the server from this listener.
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i("Const.TAG", "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("Const.TAG", "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i("Const.TAG", "reward close");
                //广告关闭
            }

            @Override
            public void onVideoComplete() {
                Log.i("Const.TAG", "reward onVideoComplete");
                //视频播放完成
            }

            @Override
            public void onVideoError() {
                Log.i("Const.TAG", "reward onVideoError");
                //视频播放失败
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {
                Log.i("Const.TAG", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                Log.i("Const.TAG", "reward onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("Const.TAG", "reward onSkippedVideo");
            }
        };
    }

    /**
     * Attaches the interaction listener and plays the stored ad over the hosting activity. The ad
     * is not cleared or reloaded afterwards, so later taps play the same instance.
     */
    private void showRewardVideoAd() {
        if (mTTRewardVideoAd == null) {
            Log.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(getActivity());
    }
/*---------------------------穿山甲--------------------------------------*/


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Runs for every reply. Since one loadData sends several requests, the first reply to
        // arrive closes the dialog and the refresh animation.
        disLoad();
        if ("banner".equals(actionType)) {
            // An empty or null banner list keeps the banners already shown rather than blanking
            // the carousel.
            List<BannerEntity.HomeBean> bannerData = (List<BannerEntity.HomeBean>) data;
            if (bannerData != null && bannerData.size() > 0) {
                mBannerData.clear();
                mBannerData.addAll(bannerData);
                imageAdatper.notifyDataSetChanged();
            }
        }
        if ("videojiangli".equals(actionType)) {

            ToastUtils.showLongToast(msg);
        }

        if ("userinfoapi".equals(actionType)) {
            UserInfo info = (UserInfo) data;
            // Membership is stored as a boolean that is true only when isMember() returns 1; the
            // other fields are cached as they come.
            SPUtils.getInstance().put("is_vip", info.isMember() == 1);
            SPUtils.getInstance().put("vip_name", info.getMemberName());
            SPUtils.getInstance().put("vip_type", info.getMemberType());
            SPUtils.getInstance().put("real_task_percent", info.getRealTaskPercent());
            SPUtils.getInstance().put("vip_stop_time", info.getStoptime());

            SPUtils.getInstance().put("newavatar", info.getAvatarurl());
            SPUtils.getInstance().put("isRealName", info.isRealName());
            SPUtils.getInstance().put("realName", info.getRealname());
            SPUtils.getInstance().put("idCard", info.getIdcard());
        }

        if ("newlist".equals(actionType)) {
            List<NewEntity.MessageBean> list = (List<NewEntity.MessageBean>) data;
            if (list != null && list.size() > 0) {
                // Copies each title into an array for the marquee; any tap on it opens the full
                // news list. An empty reply leaves the marquee as it was.
                String[] newStr = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    newStr[i] = list.get(i).getTitle();
                }
                marqueeTv.setTextArraysAndClickListener(newStr, new MarqueeTextViewClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, NewListActivity.class));
                    }
                });
            }
        }
        if ("task_jiri_list".equals(actionType)) {
            List<TaskListEntity.TaskBean> list = (List<TaskListEntity.TaskBean>) data;
            // A non-empty page replaces mData on a refresh and is appended on load-more.
            if (list != null && list.size() > 0) {
                if (isRefresh) {
                    mData.clear();
                    // The placeholder is inserted only on tabs 1 and 2 and only on a refresh, so
                    // it always sits at index 0, where the item click listener expects it.
                    if (position == 1 || position == 2)
                        mData.add(new TaskListEntity.TaskBean(1));
                    mData.addAll(list);

                } else {
                    mData.addAll(list);
                }
            } else {
                // An empty or null page clears the list only on a refresh; on load-more the loaded
                // rows stay. In both cases it shows a toast and a "see more" footer.
                if (isRefresh)
                    mData.clear();
                ToastUtils.showLongToast("没有更多数据了");
                TextView tv = new TextView(context);
                // -1 is the match-parent width; the height is 50dp converted to pixels for the
                // current screen.
                tv.setLayoutParams(new LinearLayout.LayoutParams(-1, UIUtils.dip2Px(context, 50)));
                tv.setGravity(Gravity.CENTER);
                tv.setText("查看更多悬赏");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, TastListActivity.class));
                    }
                });
                // Setting the footer here is undone only by the tab and refresh handlers, which
                // empty the footer layout before reloading.
                adapter.setFooterView(tv);
            }
            adapter.notifyDataSetChanged();
        }
        if ("newapirecommtaskapi".equals(actionType)) {
            List<RecommendTask> data1 = (List<RecommendTask>) data;
            // A non-empty reply replaces the strip and shows its title row; an empty one clears it
            // and hides the title, so no empty strip is shown.
            if (data1.size() > 0) {
                mTaskData.clear();
                for (RecommendTask d : data1) {
                    mTaskData.add(d);
                }
                mAdapter.notifyDataSetChanged();
                mRecommendTitle.setVisibility(View.VISIBLE);
            } else {
                mTaskData.clear();
                mAdapter.notifyDataSetChanged();
                mRecommendTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures only stop the loading indicators; the lists, page and banners keep their previous
     * state.
     */
    @Override
    public void onFailed(String code, String msg) {
        disLoad();
    }
}
