/*
 * Shows a ranking list under a header row. initData builds the RecyclerView, adapter and header
 * and then calls getData, which asks TaskPresenter for the rows. The presenter answers through the
 * IView callbacks onSuccess or onFailed. The request is tagged "top_invite", so onSuccess handles
 * only that result, and the progress indicator opened in getData is closed in both callbacks.
 * mData keeps the rows between responses and is what the adapter is given.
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
import com.norteren.noobmoney.adapter.TopInviteAdapter;
import com.norteren.noobmoney.entity.v2.InviteMonthRank;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.BaseActivity;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

public class TopInviteActivity extends BaseActivity implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View headerView;

    private TaskPresenter taskPresenter;
    /**
     * Passed unchanged to the presenter as the type argument of the list request.
     */
    private String type = "1";
    private List<InviteMonthRank> mData = new ArrayList<>();
    private TopInviteAdapter topInviteAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void initData() {
        tvTitle.setText("上月金牌推广排行榜");
        taskPresenter = new TaskPresenter(this);
        // Inflated with a null parent so it stays detached until the adapter places it as the list
        // header; its tv_shangzhou view is hidden first.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_top_invite, null, false);
        TextView tvShangzhou = headerView.findViewById(R.id.tv_shangzhou);
        tvShangzhou.setVisibility(View.GONE);
        topInviteAdapter = new TopInviteAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topInviteAdapter);
        topInviteAdapter.setHeaderView(headerView);

        // Called last so the adapter and header are in place before a response is handled.
        getData();

    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_top_invite;
    }

    @OnClick({R.id.layout_back})
    protected void onViewClicked() {
        finish();
    }

    private void getData() {
        showProgress();
        taskPresenter.getInviteList(null,type,"top_invite");
    }

    @Override
    public void onSuccess(String code, String msg, Object object, String action) {
        dismissProgress();
        if ("top_invite".equals(action)) {
            List<InviteMonthRank> list = (List<InviteMonthRank>) object;
            // A null or empty result leaves the earlier rows in mData, so the list is refreshed
            // with the old contents rather than cleared.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }
            topInviteAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Only closes the progress indicator; nothing is shown to the user and the list keeps what
        // it had.
        dismissProgress();
    }
}
