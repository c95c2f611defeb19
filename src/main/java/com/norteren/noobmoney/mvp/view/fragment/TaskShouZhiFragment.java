/*
 * Shows a paged list of the user's money records (UsermoneyBean rows) of one type, with
 * pull-to-refresh and load-more. Loading starts once, lazily: initData reads the type from the
 * arguments and the user id from SPUtils, then getData sends getTaskShouZhi through Retrofit and
 * handles the reply in an inline callback. The page field moves forward only when a response
 * actually carries rows. The shouZhi field keeps the most recent call so that onDestroyView can
 * cancel it.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ShouZhiListAdapter;
import com.norteren.noobmoney.entity.ShouZhiEntity;
import com.norteren.noobmoney.net.RetrofitHelper;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskShouZhiFragment extends BaseNewFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Argument key under which callers pass the record type.
     */
    public static String Channels = "channels";
    /**
     * Holds only the latest call; each getData overwrites it.
     */
    private Call<ShouZhiEntity> shouZhi;
    private String type, userid;
    /**
     * Last page that returned rows; getData works out the next page from it.
     */
    private int page = 1;
    private ShouZhiListAdapter adapter;
    private List<ShouZhiEntity.UsermoneyBean> mData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_shou_zhi;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            initData();
        }
    }

    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(Channels);
        }
        // The user id is read once here and reused by every later refresh and load-more.
        userid = SPUtils.getInstance().getString("userid");
        // The request goes out before the adapter is built. enqueue returns before the reply is
        // handled, so the adapter assigned below exists by the time the callback uses it.
        getData(true);
        adapter = new ShouZhiListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));
    }

    private void getData(boolean isRefresh) {
        // A refresh requests page 1, and load-more requests the next page; the counter moves only
        // when rows arrive. For example, a refresh followed by one load-more requests pages 1 and
        // 2, 10 rows each.
        final int requestPage = isRefresh ? 1 : page + 1;
        showProgressDialog();
        shouZhi = RetrofitHelper.getInstance().getTaskShouZhi(userid, type, requestPage + "", "10");
        shouZhi.enqueue(new Callback<ShouZhiEntity>() {
            @Override
            public void onResponse(Call<ShouZhiEntity> call, Response<ShouZhiEntity> response) {
                // Only code "100" updates the list; any other code shows rinfo in a toast and
                // leaves the rows alone. A null body skips every update, but the indicators below
                // are still stopped.
                if (response != null) {
                    ShouZhiEntity entity = response.body();
                    if (entity != null) {
                        if ("100".equals(entity.getCode())) {
                            List<ShouZhiEntity.UsermoneyBean> usermoneyBeans = entity.getUsermoney();
                            if (usermoneyBeans != null && usermoneyBeans.size() > 0) {
                                // The page is kept only when rows arrive. Example: at page 2 a
                                // load-more asks for 3; if that reply is empty, page stays 2 and
                                // the next load-more asks for 3 again.
                                page = requestPage;
                                // An empty refresh reply skips this block, so the previous rows
                                // stay.
                                if (isRefresh){
                                    mData.clear();
                                    mData.addAll(usermoneyBeans);
                                }else {
                                    mData.addAll(usermoneyBeans);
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
                        } else {
                            ToastUtils.showShortToastSafe(entity.getRinfo());
                        }
                    }
                }
                // Reached on every reply path, so the spinner and dialog never stay up after a
                // response.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ShouZhiEntity> call, Throwable t) {
                // On a transport error the message is logged and shown. page is left unchanged
                // because it only moves on success.
                Log.e("xuke", String.valueOf(t.getMessage()));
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
        // Cancels only the latest request. Retrofit reports the cancellation through onFailure,
        // whose null check guards refreshLayout.
        if (shouZhi != null) shouZhi.cancel();
    }
}
