/*
 * Shows a task list that can be filtered by category and sorted by one of five toggles, paging
 * through results fetched by TaskPresenter. lazyLoad must run first: it creates the presenter,
 * requests the categories, builds the adapters and listeners in initView, and then requests page
 * one. Category clicks, the sort toggles, the all button, pull-to-refresh and load-more each
 * change the shared query state (c_id, sortclasses, sorttype, page) and then call getData, which
 * sends that state to the presenter. Replies come back through onSuccess or onFailed, keyed by
 * action type. The isRefresh field set by the latest getData decides whether the returned rows
 * replace mData or extend it.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskCategoryAdapter;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.mvp.view.widget.CheckableTextView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardHallFragment  extends BaseNewFragment implements IView {

    public static final String EXTRA_SORt_CLASS = "extra_sort_class";
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tv_all_show;
    TextView tv_title;
    MyGridView rv_list;
    CheckableTextView checkableTextViewTime;
    CheckableTextView checkableTextViewRQ;
    CheckableTextView checkableTextViewPRICE;
    CheckableTextView checkableTextViewHot;
    CheckableTextView checkableTextViewCheckFast;

    private View headerView;
    /**
     * Category rows for the grid. onSuccess clears and refills this same object before notifying
     * the adapter built from it in initView, so it is never reassigned.
     */
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    private TaskCategoryAdapter taskCategoryAdapter;
    private TaskListAdapter adapter;
    private TaskPresenter taskPresenter;
    /**
     * Task rows gathered across pages: replaced on a refresh, extended on load-more.
     */
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    /**
     * Mode of the most recent getData call, read back by onSuccess and onFailed. With two requests
     * in flight, both replies follow the later call's mode.
     */
    private boolean isRefresh = true;
    private String userid = "";
    /**
     * 1-based page number, sent to the presenter with a fixed page size of 10.
     */
    private int page = 1;
    /**
     * Category id sent with each task query; "0" is the value the all button restores.
     */
    private String c_id = "0";

    /**
     * Sort key sent with each query: 1 by default, or 2, 3, 4, 7 or 6 from the five toggles in
     * onViewClicked; sorttype below is its direction flag, 1 or 2.
     */
    private int sortclasses=1;
    private int sorttype=1;
    private ImageView iv_back;

    @Override
    protected void lazyLoad() {
        taskPresenter = new TaskPresenter(this);
        userid= SPUtils.getInstance().getString("userid");
        taskPresenter.getCatelist("task_type");
        initView();
        // When sortclasses already differs from 1, the matching toggle is checked with direction 2
        // before the first load: 2 checks the time toggle, and any other value checks the price
        // toggle.
        if (sortclasses != 1) {
            sorttype = 2;
            if (sortclasses == 2) {
                checkableTextViewTime.setChecked(true);
                checkableTextViewPRICE.setChecked(false);
            } else {
                checkableTextViewPRICE.setChecked(true);
                checkableTextViewTime.setChecked(false);

            }
            checkableTextViewRQ.setChecked(false);
            checkableTextViewHot.setChecked(false);
            checkableTextViewCheckFast.setChecked(false);
        }
        // Page one is requested only after initView has created the list adapter that onSuccess
        // refreshes.
        getData(true);
        refreshType(true);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets to all categories: clears the grid selection (-1), restores c_id "0" and the
            // default sort 1/1, then reloads page one.
            case R.id.tv_all_show:
                refreshType(true);
                taskCategoryAdapter.setSelectedPosition(-1);
                taskCategoryAdapter.notifyDataSetChanged();
                c_id = "0";
                sortclasses = 1;
                sorttype = 1;
                getData(true);
                break;
            // Each sort toggle works the same way: clicking it while checked unchecks it with
            // sorttype 1, otherwise it is checked with sorttype 2. The other four are unchecked,
            // and sortclasses is set to this toggle's key before page one is reloaded; for
            // example, tapping an unchecked price toggle sends sortclasses 4 and sorttype 2.
            case R.id.ctv_show:
                if (checkableTextViewTime.isChecked()) {
                    sorttype = 1;
                    checkableTextViewTime.setChecked(false);

                } else {
                    sorttype = 2;
                    checkableTextViewTime.setChecked(true);
                }
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewHot.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);
                sortclasses = 2;
                getData(true);
                break;
            case R.id.ck_rq:
                if (checkableTextViewRQ.isChecked()) {
                    sorttype = 1;
                    checkableTextViewRQ.setChecked(false);

                } else {
                    sorttype = 2;
                    checkableTextViewRQ.setChecked(true);
                }
                checkableTextViewTime.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewHot.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);

                sortclasses = 3;
                getData(true);
                break;
            case R.id.ck_price:
                if (checkableTextViewPRICE.isChecked()) {
                    sorttype = 1;
                    checkableTextViewPRICE.setChecked(false);

                } else {
                    sorttype = 2;
                    checkableTextViewPRICE.setChecked(true);
                }
                checkableTextViewRQ.setChecked(false);
                checkableTextViewTime.setChecked(false);
                checkableTextViewHot.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);

                sortclasses = 4;
                getData(true);
                break;

            case R.id.ck_hot:
                if (checkableTextViewHot.isChecked()) {
                    sorttype = 1;
                    checkableTextViewHot.setChecked(false);

                } else {
                    sorttype = 2;
                    checkableTextViewHot.setChecked(true);
                }
                checkableTextViewTime.setChecked(false);
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);

                sortclasses = 7;
                getData(true);
                break;
            // This toggle maps the other way round: checking it sends sorttype 1 and unchecking it
            // sends 2.
            case R.id.ck_check_fast:
                if (checkableTextViewCheckFast.isChecked()) {
                    sorttype = 2;
                    checkableTextViewCheckFast.setChecked(false);

                } else {
                    sorttype = 1;
                    checkableTextViewCheckFast.setChecked(true);
                }
                checkableTextViewTime.setChecked(false);
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewHot.setChecked(false);
                sortclasses = 6;
                getData(true);
                break;


        }
    }

    public boolean flag = true;

    /**
     * Records in flag whether the all filter is active, and colours tv_all_show red when it is and
     * hint colour when it is not.
     */
    private void refreshType(boolean bl) {
        if (bl) {
            flag = true;
            tv_all_show.setTextColor(getResources().getColor(R.color.red));//字体颜色为：红色
        } else {
            flag = false;
            tv_all_show.setTextColor(getResources().getColor(R.color.hint_color));
        }
    }

    //刷新时加载第一页，否则加载下一页
    private void getData(boolean isRefresh) {
        // Stored so the reply handlers know whether to replace or append rows, and whether to roll
        // page back after a failure.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The user id is read again on every call rather than reusing the value read in lazyLoad.
        userid= SPUtils.getInstance().getString("userid");

        // Arguments go as strings: user, category, page, page size 10, sort key, direction, and
        // the action type that onSuccess matches on.
        taskPresenter.getTasklist(userid, c_id, page + "", "10"
                , sortclasses + "", sorttype + "", "task_list");
    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        disLoading();
        if ("task_type".equals(actionType)) {
            List<CateListEntity.CatelistBean> list1 = (List<CateListEntity.CatelistBean>) data;
            // Categories are replaced only by a non-empty reply; an empty or null reply keeps the
            // current grid.
            if (list1 != null && list1.size() > 0) {
                list.clear();
                list.addAll(list1);
                taskCategoryAdapter.notifyDataSetChanged();
            }
        }
        if ("task_list".equals(actionType)) {
            List<TaskListEntity.TaskBean> list1 = (List<TaskListEntity.TaskBean>) data;
            // An empty or null page leaves mData unchanged, so a refresh that returns nothing
            // keeps the earlier rows unless mData was cleared first, as the category click does.
            // The adapter is refreshed either way.
            if (list1 != null && list1.size() > 0) {
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(list1);
                } else {
                    mData.addAll(list1);
                }

            }
            adapter.refresh(mData);

        }

    }

    @Override
    public void onFailed(String code, String msg) {
        // Undoes the increment of a failed load-more so the next attempt asks for the same page:
        // if page 3 fails, page drops back to 2 and the next load-more requests 3 again.
        if (!isRefresh) {
            page--;
        }
        disLoading();

    }


    private void initView() {
        tv_title.setText("悬赏大厅");
        taskCategoryAdapter = new TaskCategoryAdapter(context, list);
        rv_list.setAdapter(taskCategoryAdapter);
        rv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category highlights it, sends its c_id, clears the RQ, price and
                // time toggles, dims the all button and reloads page one with sortclasses 1;
                // sorttype is left as it was.
                CateListEntity.CatelistBean taskBean = (CateListEntity.CatelistBean) parent.getAdapter().getItem(position);
                taskCategoryAdapter.setSelectedPosition(position);

                taskCategoryAdapter.notifyDataSetChanged();
                c_id = taskBean.getC_id() + "";
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewTime.setChecked(false);
                flag = false;
                refreshType(flag);
                sortclasses = 1;
                // mData is emptied before the request, so an empty reply for the new category
                // shows no rows instead of the previous category's rows.
                mData.clear();
                getData(true);
            }
        });


        adapter = new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapterView, view, i, l) -> {
            // Opens the detail screen for the tapped task, passing its t_id as a string extra.
            TaskListEntity.TaskBean taskBean = (TaskListEntity.TaskBean) adapter.getItem(i);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", taskBean.getT_id() + "");
            startActivity(intent);
        });

        // Pull-to-refresh reloads page one with the current filters; load-more fetches the next
        // page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(true);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(false);

        });
    }

    /**
     * Stops both the refresh and load-more indicators, whichever one started the request. The null
     * check covers replies that arrive after unbind has set refreshLayout to null.
     */
    private void disLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_task_list_fragment;
    }

}
