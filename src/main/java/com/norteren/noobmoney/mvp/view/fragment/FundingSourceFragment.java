/*
 * Paged list of funding records, loaded through TaskPresenter under the action key
 * "public_welfare_from". lazyLoad calls initData once the fragment is prepared and visible.
 * initData reads the type argument, labels the direction column, sets up the list with a load-more
 * adapter and requests the current page of 10. onSuccess merges new records into mFundingList and
 * moves page forward only after a full page, so load-more requests and retries ask for the page
 * that has not yet come back full.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class FundingSourceFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 10;
    protected RecyclerView mRecyclerView;

    private List<FundingDetail> mFundingList = new ArrayList<>();
    private FundingSourceAdapter mAdapter;


    private TaskPresenter mPresenter;
    /**
     * Next page to request; onSuccess advances it only after a full page, so a failed request is
     * retried at the same page. For example, page 1 returns 10 records and page becomes 2.
     */
    private int page = 1;

    //1 时显示拨款方，否则显示收款方
    private int type;
    protected TextView mDirection;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_funding_resource;
    }

    protected void initData() {
        if (getArguments() != null) {
            // getInt falls back to 0 when the key is absent, which takes the 收款方 branch below.
            type = getArguments().getInt("type");
        }
        if (1 == type) {
            mDirection.setText("拨款方");
        } else {
            mDirection.setText("收款方");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new FundingSourceAdapter(mFundingList);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);


        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new TaskPresenter(this);
        mPresenter.publicWelfareRecordApi(type, page, PAGE_SIZE, "public_welfare_from");
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.publicWelfareRecordApi(type, page, PAGE_SIZE, "public_welfare_from");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("public_welfare_from".equals(actionType)) {
            List<FundingDetail> records = (List<FundingDetail>) data;
            // A null or empty reply shows a toast and closes load-more, leaving both page and the
            // list unchanged.
            if (records == null || records.size() == 0) {
                ToastUtils.showShortToast("暂无数据！");
                mAdapter.loadMoreEnd(false);
            } else {
                // Exactly 10 records may mean more exist, so loading stays open and page moves on;
                // fewer records end loading.
                if (records.size() == PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                    page++;
                } else {
                    mAdapter.loadMoreEnd();
                }
                for (FundingDetail funding : records) {
                    // Skips records already in the list, as judged by FundingDetail's equals, so a
                    // re-requested page does not add rows twice; the whole adapter is then
                    // refreshed because the list was changed directly.
                    if (!mFundingList.contains(funding)) {
                        mFundingList.add(funding);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Failures mark load-more as failed; those with no message show nothing.
        mAdapter.loadMoreFail();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {

            initData();

        }
    }


}
