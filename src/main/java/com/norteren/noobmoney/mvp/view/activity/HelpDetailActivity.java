/*
 * Shows a paged list of funding records from publicWelfareRecordApi, 10 per page, and adds new
 * records into mFundingList, the list that backs the adapter. initData requests the first page,
 * and each load-more callback repeats the same request with the current page. Here onSuccess sets
 * the load-more state before adding the rows. An empty response on any page shows a toast and ends
 * load-more.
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
import com.norteren.noobmoney.adapter.FundingSourceAdapter;
import com.norteren.noobmoney.entity.v2.FundingDetail;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailActivity extends BaseActivity implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected TextView mTitle;

    private List<FundingDetail> mFundingList = new ArrayList<>();
    private FundingSourceAdapter mAdapter;
    private TaskPresenter mPresenter;
    /**
     * Starts at 1 and advances only after a response that holds a full page.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;

    @Override
    protected int layoutResID() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initData() {
        mTitle.setText("帮助明示");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new FundingSourceAdapter(mFundingList);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new TaskPresenter(this);
        // The action tag sent here comes back as actionType, and onSuccess handles only this tag.
        mPresenter.publicWelfareRecordApi(1, page, PAGE_SIZE, "public_welfare_to");
    }

    protected void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("public_welfare_to".equals(actionType)) {
            List<FundingDetail> list = (List<FundingDetail>) data;
            if (list != null && list.size() != 0) {
                // For example, 10 records on page 2 set the next request to page 3, while 7
                // records end load-more.
                if (list.size() == PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                    page++;
                } else {
                    mAdapter.loadMoreEnd();
                }
                for (FundingDetail funding : list) {
                    // Relies on FundingDetail equality to skip records that are already in the
                    // list.
                    if (!mFundingList.contains(funding)) {
                        mFundingList.add(funding);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShortToast("暂无数据！");
                // false keeps the end-of-list footer visible instead of hiding it.
                mAdapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Marks load-more as failed so it can be retried, and the retry asks for the same page
        // because page is unchanged.
        mAdapter.loadMoreFail();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.publicWelfareRecordApi(1, page, PAGE_SIZE, "public_welfare_to");
    }
}
