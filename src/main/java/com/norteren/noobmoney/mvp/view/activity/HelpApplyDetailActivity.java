/*
 * Shows a paged list of apply details that it fetches through TaskPresenter, and adds each page
 * into mApplyList, the list that backs the adapter. initData sets up the RecyclerView and adapter,
 * then asks for page 1. After that, the adapter's load-more callback asks for the current page
 * each time. onSuccess compares the returned size with PAGE_SIZE to decide whether more pages
 * exist. currentPage moves forward only after a full page arrives, so a failed request that is
 * retried asks for the same page again.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.HelpApplyDetailAdapter;
import com.norteren.noobmoney.entity.v2.ApplyDetail;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpApplyDetailActivity extends BaseActivity implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    protected TextView mTitle;
    protected RecyclerView mRecyclerView;
    /**
     * This is the same list instance the adapter was built with, so rows appear by adding to it
     * and then calling notifyDataSetChanged.
     */
    private List<ApplyDetail> mApplyList = new ArrayList<>();
    private HelpApplyDetailAdapter mAdapter;
    private TaskPresenter mPresenter;
    private static final int PAGE_SIZE = 20;
    /**
     * Starts at 1 and is incremented only in onSuccess, after a full page has arrived.
     */
    private int currentPage = 1;

    @Override
    protected int layoutResID() {
        return R.layout.activity_help_apply_detail;
    }

    @Override
    protected void initData() {
        mTitle.setText("申请明示");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new HelpApplyDetailAdapter(mApplyList);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new TaskPresenter(this);
        getDataFromServer();
    }

    private void getDataFromServer() {
        // The action tag passed here comes back as actionType in onSuccess, which ignores any
        // other tag.
        mPresenter.publicWelfareApplyDetail("", currentPage, PAGE_SIZE, "public_welfare_detail");
    }

    protected void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("public_welfare_detail".equals(actionType)) {
            // Unchecked cast that assumes the presenter delivers a List of ApplyDetail for this
            // tag.
            List<ApplyDetail> infos = (List<ApplyDetail>) data;
            if (infos != null && infos.size() != 0) {
                for (ApplyDetail info : infos) {
                    // contains depends on how ApplyDetail defines equality, so a row that an
                    // earlier page already returned is skipped rather than shown twice.
                    if (!mApplyList.contains(info)) {
                        mApplyList.add(info);
                    }
                }
                // A full page of 20 means more may follow: for example, 20 rows on page 1 set the
                // next request to page 2, while 13 rows end load-more for good.
                if (infos.size() == PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
            } else if (currentPage == 1) {
                ToastUtils.showShortToast("暂无数据！");
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Failures with no message are silent; load-more is marked failed so it can be retried.
        mAdapter.loadMoreFail();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        getDataFromServer();
    }
}
