/*
 * Shows a ranked list under a header row. initData sets up the RecyclerView, adapter and header
 * and then calls getData, which asks TaskPresenter for rows tagged "top_push". The presenter
 * answers through onSuccess or onFailed, and the progress indicator shown before the request is
 * dismissed in both. The result arrives as a map whose "data" entry holds the rows; they are
 * copied into mData before the adapter is refreshed.
 */
package com.norteren.noobmoney.mvp.view.activity.rank;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopTouAdapter;
import com.norteren.noobmoney.entity.v2.CommissionMonthRank;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.BaseActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopUserActivity extends BaseActivity implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View headerView;
    private TaskPresenter taskPresenter;
    private String type = "1";
    private List<CommissionMonthRank> mData = new ArrayList<>();
    private TopTouAdapter topPushAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void initData() {
        tvTitle.setText("上月最佳用户排行榜");
        taskPresenter = new TaskPresenter(this);
        // Inflated without a parent and handed to the adapter as the header once its tv_shangzhou
        // view is hidden.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_top_tou, null, false);
        headerView.findViewById(R.id.tv_shangzhou).setVisibility(View.GONE);
        topPushAdapter = new TopTouAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topPushAdapter);
        topPushAdapter.setHeaderView(headerView);
        getData();
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_top_user;
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        // Only the back layout is bound to this handler, so each click here closes the screen.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    private void getData() {
        showProgress();
        taskPresenter.getCommissionMonthRankForIndexApi(type, "top_push");
    }

    @Override
    public void onSuccess(String code, String msg, Object object, String action) {
        dismissProgress();
        if ("top_push".equals(action)) {
            // Unchecked cast: for this action the presenter must deliver a map, or the cast fails
            // with a ClassCastException.
            Map<String, List<CommissionMonthRank>> map = (Map<String, List<CommissionMonthRank>>) object;
            List<CommissionMonthRank> list = map.get("data");
            // When the "data" entry is missing or empty, the earlier rows stay and are shown
            // again.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }
            topPushAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        // Failures are only logged under "dev_tag"; the user sees nothing but the indicator
        // closing.
        Logger.e("dev_tag", "msg = " + msg);
    }

}
