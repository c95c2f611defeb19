/*
 * Lists a shop's tasks page by page for the "SUID" argument and opens TaskDetailActivity when a
 * task row is tapped. lazyLoad builds the adapter and ShopPresenter once and requests page 1. Each
 * scroll to the bottom asks for the next page through onLoadMoreRequested. onSuccess appends
 * results to mData, which the adapter shares, and advances page, while onFailed shows the error.
 */
package com.norteren.noobmoney.mvp.view.fragment.shop;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.ShopTaskAdapter;
import com.norteren.noobmoney.entity.v2.TaskData;
import com.norteren.noobmoney.mvp.presenter.ShopPresenter;
import com.norteren.noobmoney.mvp.view.activity.TaskDetailActivity;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

public class ShopTaskFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {
    protected RecyclerView mRecyclerView;
    private List<TaskData> mData = new ArrayList<>();
    private ShopTaskAdapter mAdapter;
    private ShopPresenter mPresenter;
    /**
     * Stays at -1 when no id is passed, and then no task request is made.
     */
    private int suId = -1;
    /**
     * Moves forward only after a non-empty reply, so a failed load repeats the same page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_shop;
    }

    /**
     * 可以在此方法中请求数据刷新界面
     */
    @Override
    protected void lazyLoad() {
        // Because mHasLoadedOnce is set immediately, this setup cannot run a second time.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            if (getArguments() != null) {
                suId = getArguments().getInt("SUID", -1);
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                mAdapter = new ShopTaskAdapter(mData);
                mAdapter.setEnableLoadMore(true);
                mAdapter.setOnLoadMoreListener(this, mRecyclerView);
                // The tapped row's t_id is sent as a string, made by joining it to "", together
                // with its avatar. TaskDetailActivity reads both under these keys.
                mAdapter.setOnItemClickListener((adapter, view, position) ->{
                    TaskData taskData=mData.get(position);
                    Intent intent=new Intent(context,TaskDetailActivity.class);
                    intent.putExtra("t_id",""+taskData.getT_id());
                    intent.putExtra("t_avatar",taskData.getAvatar());
                    startActivity(intent);
                } );
                mRecyclerView.setAdapter(mAdapter);
                // Created before the first request below, and then reused for every later page
                // request.
                mPresenter = new ShopPresenter(this);
                if (suId != -1) {
                    mPresenter.shoptaskapi(String.valueOf(suId), page, pageSize, "shoptaskapi");
                }
            }
        }
    }

    @Override
    public void onSuccess(String idx, String msg, Object obj, String action) {
        if ("shoptaskapi".equals(action)) {
            // The cast assumes the presenter delivers a list of TaskData for "shoptaskapi".
            List<TaskData> resultList = (List<TaskData>) obj;
            if (resultList != null && resultList.size() > 0) {
                mData.addAll(resultList);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
                // For example, page 1 becomes 2 after a reply of any size above zero, and the next
                // scroll asks for page 2.
                page++;
            } else {
                // An empty or null reply stops paging. Without an argument, the "no more" footer
                // stays visible.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onFailed(String idx, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Only page loads report here, so the footer is marked as failed with no check.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.shoptaskapi(String.valueOf(suId), page, pageSize, "shoptaskapi");
    }
}
