/*
 * Shows a user's money records for one type, fetched ten rows per page through Retrofit. The first
 * time the fragment is visible, lazyLoad calls initData. initData reads the type from the
 * arguments and the user id from SPUtils, sends the first request, and wires pull-to-refresh and
 * load-more to getData. Each getData call moves the shared page counter and enqueues a request.
 * Its callback merges rows into mData, hands the whole list to the adapter, toggles the empty
 * image and stops the refresh widgets.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ShouZhiListAdapter;
import com.norteren.noobmoney.entity.ShouZhiEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShouZhiFragment extends BaseNewFragment{

    /**
     * Argument key under which the caller passes the list type string.
     */
    public static String Channels="channels";
    @BindView(R.id.new_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView empty;

    /**
     * Page most recently requested. getData moves it before each request, and the callback rolls
     * it back when a load-more fails.
     */
    private int page = 1;
    private String type;
    private String userid;
    /**
     * Rows gathered across all pages. The adapter is always refreshed with this whole list, never
     * with a single page.
     */
    private List<ShouZhiEntity.UsermoneyBean> mData = new ArrayList<>();
    private ShouZhiListAdapter adapter;
    /**
     * Only the latest request is held, so onDestroyView cancels just that one.
     */
    private Call<ShouZhiEntity> shouZhi;

    @Override
    protected void lazyLoad() {
        // Loads at most once. The view must be prepared and visible, and mHasLoadedOnce stops
        // later visibility changes from fetching again.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initData();
    }

    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(Channels);
        }
        userid = SPUtils.getInstance().getString("userid");
        // The first request goes out before the adapter exists. Retrofit on Android delivers the
        // callback later on the main thread, after initData has assigned the adapter.
        getData(true);
        adapter = new ShouZhiListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));
    }

    private void getData(boolean isRefresh) {

        // A refresh resets to page 1, while load-more advances page before the request, e.g. 1 ->
        // 2. A failed load-more steps it back, so the next attempt asks for page 2 again.
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        showProgressDialog();
        shouZhi = RetrofitHelper.getInstance().getShouZhi(userid,type,page+"","10");
        shouZhi.enqueue(new retrofit2.Callback<ShouZhiEntity>() {
            @Override
            public void onResponse(Call<ShouZhiEntity> call, Response<ShouZhiEntity> response) {
                boolean loaded = false;
                if (null != response) {
                    ShouZhiEntity mTaskBeanList = response.body();
                    if (null != mTaskBeanList) {
                        // Only a body code of "100" counts as success. Any other code shows its
                        // rinfo text as a toast and leaves loaded false.
                        if ("100".equals(mTaskBeanList.getCode())) {
                            List<ShouZhiEntity.UsermoneyBean> moneyBeans = mTaskBeanList.getUsermoney();
                            // A null or empty page leaves mData untouched but still counts as
                            // loaded. For example, a load-more to page 4 that returns no rows
                            // keeps page at 4.
                            if (null != moneyBeans && moneyBeans.size() > 0) {
                                if (isRefresh) {
                                    mData.clear();
                                    mData.addAll(moneyBeans);
                                } else {
                                    mData.addAll(moneyBeans);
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
                            loaded = true;
                        } else {
                            ToastUtils.showShortToastSafe(mTaskBeanList.getRinfo());
                        }
                    }
                }

                // Undoes the advance when a load-more did not get a successful body. For example,
                // page 3 goes back to 2, while a refresh keeps page 1.
                if (!loaded && !isRefresh) {
                    page = page - 1;
                }

                // Both finishers are called because one callback serves both refresh and
                // load-more. The null check covers a callback that arrives after the bound views
                // are gone.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ShouZhiEntity> call, Throwable t) {
                // Log.e throws on a null message, so the message is passed through String.valueOf.
                Log.e("applog", String.valueOf(t.getMessage()));
                if (!isRefresh) {
                    page = page - 1;
                }
                ToastUtils.showShortToastSafe(t.getMessage());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消请求数据
        if (null != shouZhi)
            shouZhi.cancel();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_shou_zhi;
    }

}
