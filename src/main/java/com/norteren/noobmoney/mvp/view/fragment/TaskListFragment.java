/*
 * Shows a paged list of tasks for one channel, fetched through TaskPresenter and drawn by
 * TaskListAdapter. Loading starts lazily: lazyLoad creates the presenter, and initData then wires
 * the list, row clicks and pull-to-refresh/load-more, all of which go through getData. getData
 * sets the shared isRefresh and page fields and sends a "task_list" request. The presenter answers
 * through onSuccess or onFailed, which read the same fields to replace or append rows, or to roll
 * the page back, and which always stop the loading indicators.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskListAdapter;
import com.norteren.noobmoney.entity.TaskListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class TaskListFragment extends BaseNewFragment implements IView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TaskListAdapter adapter;
    /**
     * Rows collected across pages. A refresh replaces them and a load-more appends to them, and
     * the whole list is handed to the adapter each time.
     */
    private List<TaskListEntity.TaskBean> mData = new ArrayList<>();

    /**
     * Mode of the latest request, kept so the callbacks know whether to clear mData or roll back
     * page.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Defaults to "1". If arguments exist but lack the Channels_id key, Bundle.getString returns
     * null and c_id becomes null.
     */
    private String c_id = "1";
    private TaskPresenter taskPresenter;
    public static String Channels_id = "Channels_id";
    private String userid;

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        Logger.e("xuke","sssss");
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void lazyLoad() {
        // Runs only the first time all three flags hold. Setting mHasLoadedOnce first stops later
        // visibility changes from loading again.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            // The presenter must exist before initData, because getData calls it straight away.
            taskPresenter = new TaskPresenter(this);
            initData();
        }
    }

    protected void initData() {
        adapter = new TaskListAdapter(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            c_id = bundle.getString(Channels_id);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData(true);
        adapter.setOnItemClickListener((adapterView, view, position, l) -> {
            // The tapped row's t_id is sent to the detail screen as a string, made by
            // concatenating it with "".
            TaskListEntity.TaskBean item = (TaskListEntity.TaskBean) adapter.getItem(position);
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("t_id", "" + item.getT_id());
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));
    }

    /**
     * Example: a refresh sets page to 1 and the next load-more sets it to 2; if that load-more
     * fails, onFailed brings it back to 1.
     */
    private void getData(boolean isRe) {
        isRefresh = isRe;
        if (isRefresh) page = 1;
        else page++;
        showProgressDialog();
        userid = SPUtils.getInstance().getString("userid");
        // Asks for 10 rows per page. The "task_list" tag is how onSuccess recognises this
        // response.
        taskPresenter.getTasklist(userid, c_id, page + "", "10", "", "","task_list");

    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // The dialog and indicators are cleared for every actionType, before the result is
        // checked.
        disLoading();
        if ("task_list".equals(actionType)) {
            List<TaskListEntity.TaskBean> mTask = (List<TaskListEntity.TaskBean>) data;
            // A null or empty result leaves mData as it was, even on a refresh, so the old rows
            // stay on screen.
            if (mTask != null && mTask.size() > 0) {
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(mTask);
                } else {
                    mData.addAll(mTask);
                }
            }
            if (empty != null) {
                if (mData.size() > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
            adapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        disLoading();
        // Only a failed load-more moves the page back, so the next load-more asks for the same
        // page again.
        if (!isRefresh) page--;
    }

    /**
     * Ends both the refresh and load-more animations, whichever of them started. The null check
     * covers a layout that is not bound.
     */
    private void disLoading() {
        dismissProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
