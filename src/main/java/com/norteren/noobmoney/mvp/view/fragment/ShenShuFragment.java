/*
 * Shows a refreshable list of orders for one task and status through ShenShuAdapter, with no
 * load-more and no row buttons. lazyLoad creates the TaskPresenter and runs initData once.
 * initData reads the arguments, requests page 1, then sets up the adapter, pull-to-refresh and row
 * clicks. Each "shenhe_list" reply replaces all of mData and hands it to adapter.refresh. A
 * "shehe" RxBus event reloads the list when status is "3".
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ShenShuAdapter;
import com.norteren.noobmoney.entity.ShenHeEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.ShenHeDetailActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShenShuFragment extends BaseNewFragment implements IView {
    /**
     * These are the same argument keys that ShenHeFragment uses, without the alert key.
     */
    public static String Channels = "mypush";
    public static String t_id = "t_id";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    private ShenShuAdapter adapter;
    private TaskPresenter taskPresenter;
    private String status = "";
    private String taskId;

    @Override
    protected int layoutResID() {
        // Uses the same layout as ShenHeFragment, so the bound ids match.
        return R.layout.fragment_shen_he;
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        // Guarded so the presenter exists before the first getData and setup runs once.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        taskPresenter = new TaskPresenter(this);
        initData();
    }

    protected void initData() {
        Bundle extras = getArguments();
        if (extras != null) {
            status = extras.getString(Channels);
            taskId = extras.getString(t_id);
        }
        getData(true);
        adapter = new ShenShuAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(true);
        });
        // Rows with status 1 do not open the detail screen; other rows open it with their o_id and
        // this fragment's status.
        adapter.setOnItemClickListener((adapterView, view, i, l) -> {
            ShenHeEntity.OrderlistBean item = (ShenHeEntity.OrderlistBean) adapter.getItem(i);
            if (item.getStatus() == 1) {
                return;
            }
            ShenHeDetailActivity.startAct(context, item.getO_id() + "", status);
        });
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        switch (event.busName) {
            case "shehe":
                // Only a status "3" list reloads on "shehe".
                if ("3".equals(status)) {
                    getData(true);
                }
                break;
        }
    }

    private boolean isRefresh = true;

    /**
     * A refresh resets page to 1, and every request is tagged "shenhe_list".
     */
    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        showProgressDialog();
        if (taskPresenter != null)
            taskPresenter.getShenHeList(taskId, status, page, PAGE_SIZE, "shenhe_list");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String action_type) {
        disLoading();
        if ("shenhe_list".equals(action_type)) {
            // The reply is used as a plain list of rows. Each reply replaces every row, so only
            // the rows of the last reply are shown.
            List<ShenHeEntity.OrderlistBean> list = (List<ShenHeEntity.OrderlistBean>) data;
            mData.clear();
            if (list != null && list.size() > 0) {
                mData.addAll(list);
            }
            if (empty != null) {
                // The empty image is shown exactly when no rows remain after the reply.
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
    public void onFailed(String code, String message) {
        // A failure only stops the indicators; the current rows stay and no message is shown.
        disLoading();
    }

    private void disLoading() {
        dismissProgressDialog();
        // refreshLayout may be null once the view is unbound, so late replies skip it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * mData is rebuilt on every reply. PAGE_SIZE rows are requested each time.
     */
    private List<ShenHeEntity.OrderlistBean> mData = new ArrayList<>();
    private int page = 1;
    public static final int PAGE_SIZE = 10;
}
