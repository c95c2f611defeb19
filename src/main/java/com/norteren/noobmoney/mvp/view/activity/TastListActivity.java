/*
 * Shows a paged, pull-to-refresh list of tasks that can be narrowed by a category grid and ordered
 * by one of five sort toggles. The fields c_id, sortclasses, sorttype and page hold the current
 * query. Each click handler updates them and calls getData, which sends them through TaskPresenter
 * with an action tag. Replies come back in onSuccess, which uses that tag to fill the category
 * list, fill the task list or run the search check. initView reads the bound views, so the binding
 * must be done before initData runs.
 */
package com.norteren.noobmoney.mvp.view.activity;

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
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.widget.CheckableTextView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TastListActivity extends BaseActivity implements IView {
    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_task_list;
    }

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
    TextView et_search;

    private TaskCategoryAdapter taskCategoryAdapter;
    /**
     * Passed to TaskCategoryAdapter's constructor and refilled in place before
     * notifyDataSetChanged is called.
     */
    private ArrayList<CateListEntity.CatelistBean> list = new ArrayList<>();
    private ImageView iv_back;
    private TaskListAdapter adapter;
    private TaskPresenter taskPresenter;
    /**
     * Tasks gathered across pages: a refresh replaces the contents and a load-more appends to
     * them.
     */
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();
    /**
     * Set by getData and read in onSuccess to choose between replacing and appending, so it
     * describes the most recent request.
     */
    private boolean isRefresh = true;
    private String userid = "";
    /**
     * Intent extra that picks the starting sort class; when it is absent the value is 1 and the
     * toggles are left untouched.
     */
    public static final String EXTRA_SORt_CLASS = "extra_sort_class";

    /**
     * Page number sent to the server, starting at 1.
     */
    private int page = 1;
    private String c_id = "0";

    /**
     * sortclasses is sent as the sort class and is set per toggle (time 2, RQ 3, price 4,
     * check-fast 6, hot 7, none 1). sorttype is 1 or 2 and follows the toggle state.
     */
    private int sortclasses = 1;
    private int sorttype = 1;
    private View headerView;

    @Override
    protected void initData() {
        taskPresenter = new TaskPresenter(this);
        userid = SPUtils.getInstance().getString("userid");
        taskPresenter.getCatelist("task_type");

        initView();

        // An extra other than 1 opens the screen pre-sorted with sorttype 2. Class 2 checks the
        // time toggle and any other value checks price. For example, extra 4 checks price and
        // requests with sortclasses 4, sorttype 2.
        int sortClass = getIntent().getIntExtra(EXTRA_SORt_CLASS, 1);
        sortclasses = sortClass;
        if(sortClass!=1){
            sorttype=2;
            if(sortclasses==2){
                checkableTextViewTime.setChecked(true);
                checkableTextViewPRICE.setChecked(false);
            }else{
                checkableTextViewPRICE.setChecked(true);
                checkableTextViewTime.setChecked(false);
            }
            checkableTextViewRQ.setChecked(false);
            checkableTextViewHot.setChecked(false);
            checkableTextViewCheckFast.setChecked(false);
        }

        // The first page uses the sort fields set above and does not wait for the category request
        // made earlier.
        getData(true);

        refreshType(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Every toggle case follows one pattern. Tapping a checked toggle unchecks it and
            // sends sorttype 1; tapping an unchecked one checks it and sends 2. The other toggles
            // are cleared and page 1 is reloaded with that toggle's sortclasses.
            case R.id.ctv_show:
                if (checkableTextViewTime.isChecked()) {
                    sorttype=1;
                    checkableTextViewTime.setChecked(false);
                } else {
                    sorttype=2;
                    checkableTextViewTime.setChecked(true);
                }
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewHot.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);
                sortclasses=2;
                getData(true);
                break;
            case R.id.ck_rq:
                if (checkableTextViewRQ.isChecked()) {
                    sorttype=1;
                    checkableTextViewRQ.setChecked(false);
                } else {
                    sorttype=2;
                    checkableTextViewRQ.setChecked(true);
                }
                checkableTextViewTime.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewHot.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);
                sortclasses=3;
                getData(true);
                break;

            case R.id.ck_price:
                if (checkableTextViewPRICE.isChecked()) {
                    sorttype=1;
                    checkableTextViewPRICE.setChecked(false);
                } else {
                    sorttype=2;
                    checkableTextViewPRICE.setChecked(true);
                }
                checkableTextViewRQ.setChecked(false);
                checkableTextViewTime.setChecked(false);
                checkableTextViewHot.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);
                sortclasses=4;
                getData(true);

                break;
            case R.id.ck_hot:
                if (checkableTextViewHot.isChecked()) {
                    sorttype=1;
                    checkableTextViewHot.setChecked(false);
                } else {
                    sorttype=2;
                    checkableTextViewHot.setChecked(true);
                }
                checkableTextViewTime.setChecked(false);
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewCheckFast.setChecked(false);
                sortclasses=7;
                getData(true);

                break;
            // This toggle reverses the pattern: checking it sends sorttype 1 and unchecking it
            // sends 2.
            case R.id.ck_check_fast:
                if (checkableTextViewCheckFast.isChecked()) {
                    sorttype=2;
                    checkableTextViewCheckFast.setChecked(false);
                } else {
                    sorttype=1;
                    checkableTextViewCheckFast.setChecked(true);
                }
                checkableTextViewTime.setChecked(false);
                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewHot.setChecked(false);
                sortclasses=6;
                getData(true);
                break;

            case R.id.iv_back:
                this.finish();
                break;
            // Resets category, sort class and sort type together, and position -1 clears the grid
            // selection. The toggles' checked states are left as they were.
            case R.id.tv_all_show:
                refreshType(true);
                taskCategoryAdapter.setSelectedPosition(-1);
                taskCategoryAdapter.notifyDataSetChanged();
                c_id = "0";
                sortclasses=1;
                sorttype=1;
                getData(true);
                break;
            default:
        }
    }

    public boolean flag = true;

    /**
     * Colors the all-categories label red when selected and in the hint color otherwise, and
     * copies the state into flag.
     */
    private void refreshType(boolean selected) {
        if (selected) {
            flag=true;
            tv_all_show.setTextColor(getResources().getColor(R.color.red));
        } else {
            flag=false;
            tv_all_show.setTextColor(getResources().getColor(R.color.hint_color));
        }
    }

    private void getData(boolean refresh) {
        isRefresh = refresh;
        // A refresh restarts at page 1 and a load-more moves to the next page. For example, after
        // two load-mores page is 3, and the next refresh sends 1 again.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        showProgress();

        userid = SPUtils.getInstance().getString("userid");

        // The page size is fixed at 10, and the tag "task_list" routes the reply to the matching
        // branch of onSuccess.
        taskPresenter.getTasklist(userid, c_id, "" + page, "10",""+sortclasses,""+sorttype, "task_list");
    }

    @Override
    public void onSuccess(String code, String rinfo, Object object, String action) {
        // Ends the progress dialog and both refresh animations for every action, including the
        // category and search replies.
        disLoading();
        if ("task_type".equals(action)) {
            // The presenter hands back an untyped object, so this cast relies on the action tag
            // matching the request that produced it.
            List<CateListEntity.CatelistBean> cateList = (List<CateListEntity.CatelistBean>) object;
            if (cateList != null && cateList.size() > 0) {
                list.clear();
                list.addAll(cateList);
                taskCategoryAdapter.notifyDataSetChanged();
            }
        }
        if ("task_list".equals(action)) {
            List<TaskListEntity.TaskBean> taskList = (List<TaskListEntity.TaskBean>) object;
            // A null or empty page leaves mData unchanged, but the adapter is still refreshed with
            // it.
            if (taskList != null && taskList.size() > 0) {
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(taskList);
                } else {
                    mData.addAll(taskList);
                }
            }
            adapter.refresh(mData);
        }
        if ("my_task".equals(action)){
            // The search screen opens only when the getMyTask reply holds at least 5 orders; a
            // null list or fewer orders shows a toast instead.
            List<MyTaskEntity.OrderlistBean> orderlist = ((MyTaskEntity)object).getOrderlist();
            if (null == orderlist){
                ToastUtils.showShortToastSafe("请多多做任务再来使用搜索哦");
                return;
            }
            int size = orderlist.size();
            if (size >= 5 ){
                startActivity(new Intent(context,SearchTastListActivityNew.class));
            }else{
                ToastUtils.showShortToastSafe("请多多做任务再来使用搜索哦");
            }
        }
    }

    /**
     * Only clears the loading indicators, so after a failed load-more page stays advanced and no
     * message is shown.
     */
    @Override
    public void onFailed(String code, String rinfo) {
        disLoading();
    }

    private void initView() {
        tv_title.setText("悬赏大厅");
        // Tapping the search field first requests the user's tasks, and the "my_task" branch of
        // onSuccess decides whether to open search.
        et_search.setOnClickListener(view ->
        {
            // Uses the userid cached in the field, which getData re-reads from SPUtils on each
            // task request.
            taskPresenter.getMyTask(userid,"4","my_task",1,10);
        });
        taskCategoryAdapter = new TaskCategoryAdapter(context, list);
        rv_list.setAdapter(taskCategoryAdapter);

        rv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a category highlights it, stores its id, and clears the time, RQ and
                // price toggles and the all-categories highlight. It then reloads page 1 with
                // sortclasses 1, while sorttype and the hot and check-fast toggles keep their
                // state.
                CateListEntity.CatelistBean item = (CateListEntity.CatelistBean) parent.getAdapter().getItem(position);
                taskCategoryAdapter.setSelectedPosition(position);
                taskCategoryAdapter.notifyDataSetChanged();
                c_id = item.getC_id() + "";

                checkableTextViewRQ.setChecked(false);
                checkableTextViewPRICE.setChecked(false);
                checkableTextViewTime.setChecked(false);

                flag = false;
                refreshType(flag);
                sortclasses=1;
                // Emptied before the request, so an empty reply shows an empty list rather than
                // the previous category's tasks.
                mData.clear();
                getData(true);
            }
        });

        adapter = new TaskListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapterView, view, position, l) -> {
            TaskListEntity.TaskBean taskBean = (TaskListEntity.TaskBean) adapter.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", taskBean.getT_id()+"");
            startActivity(intent);
        });


        // Pull-down reloads page 1 and pull-up appends the next page, both using the current
        // category and sort fields.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(false);
        });
    }

    private void disLoading() {
        dismissProgress();
        // Null-checked because the view binding's unbind sets refreshLayout to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    public boolean ismain() {
        return true;
    }
}
