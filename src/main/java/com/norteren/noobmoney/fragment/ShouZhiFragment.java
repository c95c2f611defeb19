/*
 * Lists the user's money records for one type, given in the arguments under Channels, ten per page
 * with pull-to-refresh and load-more. getData(true) goes back to page 1 and replaces the rows,
 * while getData(false) asks for the next page and appends. Both share the page counter and mData.
 * A response whose code is not "100" shows the server message instead of rows. Every load ends by
 * stopping the spinner and both refresh animations, and the last request is cancelled with the
 * view.
 */
package com.norteren.noobmoney.fragment;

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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShouZhiFragment extends BaseFragment {

    public static String Channels = "channels";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    private ShouZhiListAdapter adapter;
    private String type;
    private String userid;
    private Call<ShouZhiEntity> shouZhi;

    /**
     * 1-based page of the last request. Refresh sets it to 1, and load-more raises it before
     * sending.
     */
    private int page = 1;

    private List<ShouZhiEntity.UsermoneyBean> mData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_shou_zhi;
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();

        if (bundle != null) {
            type = bundle.getString(Channels);
        }

        userid = SPUtils.getInstance().getString("userid");
        getData(true);

        adapter = new ShouZhiListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> getData(true));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));

    }

    private void getData(boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        } else {
            // The page advances before the request is sent and is rolled back if the request
            // fails, so the next load-more asks for the same page again.
            page++;
        }
        avi.show();
        // Page number and page size go out as strings. For example, the second load-more after a
        // refresh asks for page 3 with size "10".
        shouZhi = RetrofitHelper.getInstance().getShouZhi(userid, type, "" + page, "10");

        shouZhi.enqueue(new Callback<ShouZhiEntity>() {
            @Override
            public void onResponse(Call<ShouZhiEntity> call, Response<ShouZhiEntity> response) {
                if (response != null) {
                    ShouZhiEntity body = response.body();
                    if (body != null) {
                        if ("100".equals(body.getCode())) {
                            List<ShouZhiEntity.UsermoneyBean> usermoney = body.getUsermoney();
                            if (usermoney != null && usermoney.size() > 0) {

                                // A refresh swaps in the new rows, and a load-more appends them
                                // after the ones already shown. A page with no rows changes
                                // nothing here.
                                if (isRefresh) {
                                    mData.clear();
                                    mData.addAll(usermoney);
                                } else {
                                    mData.addAll(usermoney);
                                }
                            }
                            // Visibility follows the total rows held, not the page just loaded. So
                            // an empty later page keeps the earlier rows visible and the image
                            // hidden.
                            if (empty != null) {
                                if (mData.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                } else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                            }
                            adapter.refresh(mData);
                        } else {
                            ToastUtils.showShortToastSafe(body.getRinfo());
                        }
                    }
                }
                if (avi != null && refreshLayout != null) {
                    avi.hide();
                    refreshLayout.finishRefresh();
                    // Both animations are finished because either gesture may have started this
                    // request.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call<ShouZhiEntity> call, Throwable t) {
                Log.e("ShouZhiFragment", String.valueOf(t.getMessage()));
                // Only load-more moved the page forward, so only it is undone, and a failed
                // refresh stays on page 1.
                if (!isRefresh) {
                    page--;
                }
                ToastUtils.showShortToastSafe(t.getMessage());
                if (avi != null && refreshLayout != null) {
                    avi.hide();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shouZhi != null) {
            shouZhi.cancel();
        }
    }
}
