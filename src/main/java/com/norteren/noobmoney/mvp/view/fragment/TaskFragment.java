/*
 * Drives the home task screen: a RecyclerView of today's tasks with a header of banner and
 * shortcut tiles, plus a message-count badge in the title bar. initData creates TaskPresenter and
 * UserPresenter with this fragment as their IView, builds the header and listeners, and loads
 * data. onResume reloads the list and the badge each time. Requests carry action tags ("banner",
 * "task_jiri_list", "message_num"), and onSuccess dispatches on the tag. Header clicks all route
 * through onClick, and request code 200 comes back through onActivityResult.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvilia.task.openapi.DyAdApi;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.BannerEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.helper.BannerHolderCreator;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.mvp.view.activity.DianCaiActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.HotTopActivity;
import com.norteren.noobmoney.mvp.view.activity.MessageActivity;
import com.norteren.noobmoney.mvp.view.activity.MyEventActivity;
import com.norteren.noobmoney.mvp.view.activity.MyTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.NewTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.PushTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.QianDaoActivity;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.pcegg.PcEggActivity;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.xq.XqActivity;
import com.lz.playmy.WowanIndex;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.toomee.mengplus.manager.TooMeeManager;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment implements View.OnClickListener, IView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.new_recycleview)
    RecyclerView recyclerView;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_message)
    RelativeLayout llMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_corner)
    TextView tvCorner;
    @BindView(R.id.tv_center_title)
    TextView tvTitle;

    private View headerView;
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    private List<BannerEntity.HomeBean> mBannerData = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    private MZBannerView banner;

    private TaskListAdapter adapter;
    /**
     * Mode of the latest loadData call. onSuccess reads it to choose between replacing and
     * appending rows.
     */
    private boolean isRefresh = true;
    /**
     * Last page that returned rows. loadData requests the page after it, and onSuccess advances it
     * only on a non-empty load-more.
     */
    private int page = 1;
    private TaskPresenter taskPresenter;
    private UserPresenter userPresenter;
    /**
     * Empty until initData reads the stored user id, which then goes with every request.
     */
    private String userid = "";

    @Override
    public void onResume() {
        super.onResume();
        // Both calls check for null presenters, so a resume before initData has created them sends
        // nothing.
        getRedrot();
        loadData(true);
    }

    @Override
    protected void initData() {
        tvTitle.setText("小白赚钱");
        llMessage.setVisibility(View.VISIBLE);
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setOnClickListener(this);

        taskPresenter = new TaskPresenter(this);
        userPresenter = new UserPresenter(this);

        userid = SPUtils.getInstance().getString("userid");
        initView();
        initListener();
        loadData(true);
    }

    private void getRedrot() {
        if (userPresenter != null) {
            userPresenter.getRedrot(userid, "message_num");
        }
    }

    private void setRedrot(String red) {
        // An empty string or "0" hides the badge. Any other value, such as "5", is shown as it is.
        if (TextUtils.isEmpty(red) || "0".equals(red)) {
            tvCorner.setVisibility(View.GONE);
        } else {
            tvCorner.setVisibility(View.VISIBLE);
            tvCorner.setText(red);
        }
    }

    private void initView() {
        // Inflated without a parent. setHeaderView later places it as row 0 of the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_head, null, false);
        headerView.findViewById(R.id.cardview_yaoqing).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_kuaisu).setOnClickListener(this);
        headerView.findViewById(R.id.btn_kuaisu).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_gaoe).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_xingyun).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_qq).setOnClickListener(this);
        banner = headerView.findViewById(R.id.banner);
        headerView.findViewById(R.id.ll_check_in).setOnClickListener(this);
        headerView.findViewById(R.id.ll_push_task).setOnClickListener(this);
        headerView.findViewById(R.id.ll_fast_task).setOnClickListener(this);
        headerView.findViewById(R.id.ll_invite_friends).setOnClickListener(this);
        headerView.findViewById(R.id.ll_shiwan).setOnClickListener(this);
        headerView.findViewById(R.id.ll_my_push).setOnClickListener(this);
        headerView.findViewById(R.id.iv_home_invite).setOnClickListener(this);
        headerView.findViewById(R.id.iv_home_gaoe).setOnClickListener(this);
        headerView.findViewById(R.id.iv_game1).setOnClickListener(this);
        headerView.findViewById(R.id.iv_game2).setOnClickListener(this);

        // The banner position indexes mBannerData, which setBanner built its pages from in the
        // same order. The url field picks the action: each of "0" through "4" runs a fixed action,
        // and a value starting with "http" opens MyEventActivity with that address.
        banner.setBannerPageClickListener((view, position) -> {
            if (null != mBannerData && mBannerData.size() > 0) {
                BannerEntity.HomeBean data = mBannerData.get(position);
                if ("0".equals(data.getUrl())) {
                    //高E广告
                    TooMeeManager.start(context);
                } else if ("1".equals(data.getUrl())) {
                    //玩蛙id=1
                    Intent intent = new Intent();
                    intent.setClass(context.getApplicationContext(), WowanIndex.class);
                    startActivity(intent);
                } else if ("2".equals(data.getUrl())) {
                    // getActivity returns null once the fragment is detached, and then nothing
                    // happens.
                    HomeActivity activity = (HomeActivity) getActivity();
                    if (activity != null) {
                        activity.goRecommend(3);
                    }
                } else if("3".equals(data.getUrl())){
                    //QQ
                    ComUtils.startQQ(context, 3, "12345678");
                } else if("4".equals(data.getUrl())){
                    startActivity(new Intent(context,HotTopActivity.class));
                } else if (data.getUrl().startsWith("http")) {
                    //url内部超链接
                    String url = data.getUrl();
                    // An address containing "userid=" gets the stored id appended, so one ending
                    // "?userid=" with id 42 becomes "?userid=42". This local userid shadows the
                    // field and is read again from SPUtils.
                    if (url.contains("userid=")) {
                        String userid = SPUtils.getInstance().getString("userid");
                        url = url + userid;
                    }
                    Intent intent1 = new Intent(context, MyEventActivity.class);
                    intent1.putExtra("MY_EVENT_BUNDLE_KEY_URL", url);
                    startActivity(intent1);
                }
            }

        });

        adapter = new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setHeaderView(headerView);
    }

    private void initListener() {
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // position 0 is the header view
            if (position == 0) {
                return;
            } else {
                TaskListEntity.TaskBean taskBean = (TaskListEntity.TaskBean) adapter.getItem(position);
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("t_id", taskBean.getT_id() + "");
                startActivity(intent);
            }
        });
        // Both gestures go through loadData. The mode flag it stores decides how onSuccess merges
        // the response.
        refreshLayout.setOnRefreshListener(refreshlayout -> loadData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
    }

    private void loadData(boolean isRefresh) {
        showProgressDialog();
        this.isRefresh = isRefresh;
        // With page at 3, a load-more requests 4 while page stays 3 until rows arrive. A refresh
        // resets both to 1 at once.
        int requestPage = page + 1;
        if (isRefresh) {
            page = 1;
            requestPage = 1;
        }
        if (taskPresenter != null) {
            // The banner is fetched again with every list load, whether refresh or load-more.
            taskPresenter.getBanner("banner");
            taskPresenter.getJinRiList(userid, "0", requestPage + "", "10", "task_jiri_list");
        }
    }

    /**
     * Called after every response. Whichever of the banner, list or badge responses comes back
     * first ends both animations and dismisses the dialog.
     */
    private void disLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        dismissProgressDialog();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_task;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game1:
                PcEggActivity.startActivity(context, "", userid);
                break;
            case R.id.iv_game2:
                XqActivity.startActivity(context, "YOUR_APP_ID", "YOUR_APP_KEY", userid);
                break;
            case R.id.iv_message:
                //消息中心
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.ll_fast_task:
                DyAdApi.getDyAdApi().jumpAdList(context,userid,0);
                DyAdApi.getDyAdApi().setTitleBarColor(R.color.maincolor);
                DyAdApi.getDyAdApi().setTitle(getString(R.string.app_name));
                break;
            //签到
            case R.id.ll_check_in:
                // Request code 200 is shared with NewTaskActivity, and onActivityResult treats
                // both alike.
                startActivityForResult(new Intent(context, QianDaoActivity.class), 200);
                break;
            case R.id.cardview_kuaisu:
            case R.id.btn_kuaisu:
                Intent intent = new Intent();
                intent.setClass(context, WowanIndex.class);
                startActivity(intent);
                break;
            //高E，弹窗广告
            case R.id.cardview_gaoe:
                TooMeeManager.start(context);
                break;
            //QQ
            case R.id.cardview_qq:
                ComUtils.startQQ(context, 3, "12345678");
                break;
            case R.id.cardview_xingyun:
                Intent intent1 = new Intent(context, MyEventActivity.class);
                intent1.putExtra("MY_EVENT_BUNDLE_KEY_URL", "http://engine.liulianqc.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");
                startActivity(intent1);
                break;
            case R.id.cardview_yaoqing:
                HomeActivity activity = (HomeActivity) getActivity();
                if (activity != null) {
                    activity.goRecommend(3);
                }
                break;
            case R.id.iv_home_invite:
                startActivityForResult(new Intent(context, NewTaskActivity.class), 200);
                break;
            case R.id.iv_home_gaoe:
                startActivity(new Intent(context,HotTopActivity.class));
                break;
            //邀请好友
            case R.id.ll_invite_friends:
                startActivity(new Intent(context, DianCaiActivity.class));
                break;
            //发布任务
            case R.id.ll_push_task:
                startActivity(new Intent(context, PushTaskActivity.class));
                break;
            //试玩赚钱
            case R.id.ll_shiwan:
                TooMeeManager.start(context);
                break;
            case R.id.ll_my_push:
                startActivity(new Intent(context, MyTaskActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 200:
                // Only RESULT_OK from either screen calls goRecommend(2) on the host. Any other
                // result does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    if (activity != null) {
                        activity.goRecommend(2);
                    }
                }
                break;
            default:

                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // banner stays null until initView runs, so start and pause are skipped before then.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing on stop halts automatic page turning while the fragment is not visible.
        if (banner != null) {
            banner.pause();
        }
    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("banner".equals(actionType)) {
            List<BannerEntity.HomeBean> homeBeans = (List<BannerEntity.HomeBean>) data;
            if (null != homeBeans && homeBeans.size() > 0) {
                // A null or empty banner list keeps the previous data, so setBanner redraws the
                // old pages instead of hiding them.
                mBannerData.clear();
                mBannerData.addAll(homeBeans);
            }
            setBanner(mBannerData);
        }
        if ("task_jiri_list".equals(actionType)) {
            List<TaskListEntity.TaskBean> taskBeanList = (List<TaskListEntity.TaskBean>) data;
            if (null != taskBeanList && taskBeanList.size() > 0) {
                // A refresh replaces the rows. A load-more appends them and only then advances
                // page, for example from 3 to 4.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(taskBeanList);
                } else {
                    mData.addAll(taskBeanList);
                    page = page + 1;
                }
            } else {
                // An empty result leaves mData and page unchanged and shows a "no more data"
                // toast. This happens on refresh too.
                ToastUtils.showLongToast("没有更多数据了");
            }
            adapter.refresh(mData);
        }
        if("message_num".equals(actionType)){
            // The badge count arrives as a String under this tag.
            String redrot= (String) data;
            setRedrot(redrot);
        }
        disLoad();
    }

    private void setBanner(List<BannerEntity.HomeBean> datas) {
        images.clear();
        // Each item adds its picture url in list order, which matches the position the click
        // listener uses.
        if (datas.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                imgList.add(datas.get(i).getPictureurl());
            }
            BannerHolderCreator bannerHolderCreator = new BannerHolderCreator();
            banner.setPages(imgList, bannerHolderCreator);
            // Pages turn every 5000 ms, with a 2000 ms transition between them.
            banner.setDelayedTime(5000);
            banner.setDuration(2000);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // A failure for any of the three tags only stops the indicators. The existing rows and
        // page stay as they were.
        disLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in unbinder, and onDestroyView releases it, clearing the bound view
        // fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
