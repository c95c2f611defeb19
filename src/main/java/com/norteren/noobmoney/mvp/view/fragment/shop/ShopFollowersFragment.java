/*
 * Shows a paged list of a shop's fans, picked by the "SUID" argument, and lets the user follow or
 * unfollow each fan from their row. lazyLoad builds the adapter and a ShopPresenter one time, then
 * asks for page 1. Every presenter reply comes back through onSuccess or onFailed and is routed by
 * its action string. Page replies are appended to mData, which the adapter also displays, and they
 * move page forward. Follow replies update the row that was remembered in followPosition.
 */
package com.norteren.noobmoney.mvp.view.fragment.shop;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.ShopFollowingAdapter;
import com.norteren.noobmoney.entity.v2.ShopFollower;
import com.norteren.noobmoney.mvp.presenter.ShopPresenter;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

public class ShopFollowersFragment extends BaseNewFragment implements IView, BaseQuickAdapter.RequestLoadMoreListener {
    protected RecyclerView mRecyclerView;
    private List<ShopFollower> mData = new ArrayList<>();
    private ShopFollowingAdapter mAdapter;
    private ShopPresenter mPresenter;
    /**
     * A value of -1 means no shop id was passed, and in that case no fans request is ever sent.
     */
    private int suId = -1;
    /**
     * This is the next page to request, starting at 1. It rises only after a non-empty page
     * arrives, so a failed request is retried for the same page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Holds the row of the most recent follow button press so that changeStatus knows which row to
     * update when the reply arrives.
     */
    private int followPosition = -1;


    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_shop;
    }

    /**
     * 可以在此方法中请求数据刷新界面
     */
    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce is set right away, so the setup below runs at most once, even if the
        // fragment becomes visible again.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            if (getArguments() != null) {
                suId = getArguments().getInt("SUID", -1);
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                mAdapter = new ShopFollowingAdapter(mData);
                mAdapter.setEnableLoadMore(true);
                mAdapter.setOnLoadMoreListener(this, mRecyclerView);
                // isFollow is the row's current state. When it is true, an unfollow request is
                // sent; when it is false, a follow request is sent. Each request is tagged with
                // the action name that onSuccess matches on.
                mAdapter.setOnFollowClickListener((position, isFollow) -> {
                    showProgressDialog();
                    followPosition = position;
                    if (isFollow){
                        mPresenter.shopcancelfollowapi(String.valueOf(mData.get(position).getU_id()),"shopcancelfollowapi");
                    } else {
                        mPresenter.shopsavefollowapi(String.valueOf(mData.get(position).getU_id()),"shopsavefollowapi");
                    }

                });
                mRecyclerView.setAdapter(mAdapter);
                // The presenter is created here, before the first request. The click lambda reads
                // mPresenter only when a button is pressed, which happens after this line has run.
                mPresenter = new ShopPresenter(this);
                if (suId != -1) {
                    mPresenter.shopfindfansapi(String.valueOf(suId), page, pageSize, "shopfindfansapi");
                }
            }
        }
    }

    @Override
    public void onSuccess(String idx, String msg, Object obj, String action) {
        if ("shopfindfansapi".equals(action)) {
            // The cast depends on the presenter delivering a list of ShopFollower for this action.
            List<ShopFollower> resultList = (List<ShopFollower>) obj;
            if (resultList != null && resultList.size() > 0) {
                mData.addAll(resultList);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
                // For example, with page 1 and pageSize 10, a reply of either 10 rows or 3 rows
                // moves page to 2, so later scrolling asks for page 2.
                page++;
            } else {
                // Only an empty or null reply stops paging. Passing true hides the "no more"
                // footer instead of showing it.
                mAdapter.loadMoreEnd(true);
            }
        } else if ("shopsavefollowapi".equals(action)){
            dismissProgressDialog();
            // An idx of "100" counts as success. Any other code shows the server's message and
            // leaves the row unchanged.
            if ("100".equals(idx)){
                Toast.makeText(context,"关注成功",Toast.LENGTH_SHORT).show();
                changeStatus(true);
            } else {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        }  else if ("shopcancelfollowapi".equals(action)){
            dismissProgressDialog();
            if ("100".equals(idx)){
                changeStatus(false);
            } else {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailed(String idx, String message) {
        dismissProgressDialog();
        // Failed follow requests also arrive here, so the load-more footer is marked as failed
        // only while a page load is actually running.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores 1 or 0 in the row at followPosition, then redraws only that row.
     */
    private void changeStatus(boolean isFollow){
        if (isFollow){
            mData.get(followPosition).setIsfollowing(1);
        } else {
            mData.get(followPosition).setIsfollowing(0);
        }
        mAdapter.notifyItemChanged(followPosition);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.shopfindfansapi(String.valueOf(suId), page, pageSize, "shopfindfansapi");
    }
}
