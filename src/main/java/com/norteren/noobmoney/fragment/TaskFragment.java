/*
 * Home screen of tasks: a list of every task below a header of shortcut cards. initView inflates
 * the header, makes the fragment its click handler and sets up the adapter and refresh listeners.
 * loadData then fetches the list in a single request with no paging. Row taps open the task detail
 * screen. Header taps go through onClick to WowanIndex, TooMeeManager, a QQ group card, an event
 * web page or the host activity's goRecommend. startQQ uses checkApkExist to check that QQ is
 * installed before opening a QQ link.
 */
package com.norteren.noobmoney.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.activity.MainActivity;
import com.norteren.noobmoney.activity.MyEventActivity;
import com.norteren.noobmoney.activity.TaskDetailActivity;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.ToastUtils;
import com.lz.playmy.WowanIndex;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.toomee.mengplus.manager.TooMeeManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TaskListAdapter adapter;
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    private View headerView;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initData() {
        initView();
        loadData();
    }

    private void initView() {
        // Inflated without a parent because the adapter places it as the header row.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_head, null, false);
        headerView.findViewById(R.id.cardview_yaoqing).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_kuaisu).setOnClickListener(this);
        headerView.findViewById(R.id.btn_kuaisu).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_gaoe).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_xingyun).setOnClickListener(this);
        headerView.findViewById(R.id.cardview_qq).setOnClickListener(this);

        adapter = new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setHeaderView(headerView);


        adapter.setOnItemClickListener((adapterView, view, position, id) -> {

            // Position 0 is the header row and is skipped, and every other position is resolved to
            // a task through adapter.getItem.
            if (position != 0) {

                TaskListEntity.TaskBean taskBean = adapter.getItem(position);

                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("t_id", "" + taskBean.getT_id());
                startActivity(intent);
            }

        });
        //设置刷新

        refreshLayout.setOnRefreshListener(refreshlayout -> loadData());
        // Load-more reloads the whole list rather than a next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
    }


    private Call<TaskListEntity> taskListCall;

    private void loadData() {
        taskListCall = RetrofitHelper.getInstance().getTaskList();

        taskListCall.enqueue(new Callback<TaskListEntity>() {
            @Override
            public void onResponse(Call<TaskListEntity> call, Response<TaskListEntity> response) {
                if (response != null) {
                    TaskListEntity body = response.body();
                    if (body != null) {

                        // Rows are replaced only when the list is non-empty. A code other than
                        // "100" shows the server's message and keeps the current rows.
                        if (body.getCode().equals("100")) {
                            List<TaskListEntity.TaskBean> task = body.getTask();
                            if (task != null && task.size() > 0) {
                                mData.clear();
                                mData.addAll(task);
                            }
                            adapter.refresh(mData);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // After every response, successful or failed, load-more is turned off and refresh
                // on, so from then on only pull-to-refresh reloads.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }

            @Override
            public void onFailure(Call<TaskListEntity> call, Throwable t) {
                ToastUtils.showShortToastSafe(t.getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The button and the card in the header share one action.
            case R.id.btn_kuaisu:
            case R.id.cardview_kuaisu://快速赚钱
                Intent youzi = new Intent();
                youzi.setClass(context, WowanIndex.class);
                startActivity(youzi);
                break;
            case R.id.cardview_gaoe://高额收益
                TooMeeManager.start(context);
                break;
            case R.id.cardview_qq:
                // Type 3 builds the group card link for the given number.
                startQQ(context, 3, "123456789");
                break;
            case R.id.cardview_xingyun://幸运抽奖

                String url = "http://engine.liulianqc.com/index/activity?appKey=YOUR_APP_KEY&adslotId=485";

                startActivity(new Intent(context, MyEventActivity.class).putExtra("MY_EVENT_BUNDLE_KEY_URL", url));
                break;
            case R.id.cardview_yaoqing:
                // The cast expects the host to be MainActivity. getActivity is null once the
                // fragment is detached, and then the tap does nothing.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.goRecommend();
                }

                break;
        }
    }

    /**
     * Picks the QQ link by type: 1 opens a chat, 2 a personal card and 3 a group card, each with
     * the number after uin=. If QQ is not installed, it only shows a long toast.
     */
    public void startQQ(Context mContext, int type, String qqnum) {
        boolean isInstall = checkApkExist(mContext, "com.tencent.mobileqq");
        if (isInstall) {
            String url = "";
            switch (type) {
                case 1:
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnum;
                    break;
                case 2:
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=person&source=qrcode";

                    break;
                case 3:
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=group&source=qrcode";
                    break;
            }
            // The activity is started through the passed context, not through the fragment.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        } else {
            ToastUtils.showLongToast("本机未安装QQ应用");
        }
    }

    /**
     * Null or empty names return false at once. Otherwise it is installed exactly when the package
     * manager knows the package. Apps removed but still keeping their data do not match.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
