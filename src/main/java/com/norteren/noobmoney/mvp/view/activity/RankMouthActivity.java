/*
 * Shows an invite ranking fetched with TaskPresenter.getInviteList("1", "0", ...) in a vertical
 * RecyclerView through TopMouthAdapter. The top-right text opens RankMouthTwoActivity, which uses
 * the same layout and adapter but requests with "1" as the second argument. Results come back
 * through IView.onSuccess under the "top_invite" action type.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopMouthAdapter;
import com.norteren.noobmoney.entity.GoldPromotionEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RankMouthActivity extends BaseActivity implements IView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the rows last shown. It starts empty and is replaced only by a non-empty response.
     */
    private List<GoldPromotionEntity.InviteweekrankBean> mData = new ArrayList<>();
    private TopMouthAdapter topInviteAdapter;
    private TaskPresenter taskPresenter;


    @Override
    protected int layoutResID() {
        return R.layout.activity_mouth_rank;
    }

    @Override
    protected void initData() {
        tvTitle.setText("本月排行榜");
        tvRight.setText("上月排行");
        // The presenter is created before getData so the request has an IView to report to.
        taskPresenter = new TaskPresenter(this);

        topInviteAdapter = new TopMouthAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topInviteAdapter);
        getData();

        // The lambda refers to the activity itself, so the Intent starts from this screen.
        tvRight.setOnClickListener((v) -> {
            startActivity(new Intent(this,RankMouthTwoActivity.class));
        });
    }


    private void getData() {
        showProgress();
        // The last argument is the action type that onSuccess matches on.
        taskPresenter.getInviteList("1", "0", "top_invite");
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();

        if ("top_invite".equals(actionType)) {
            List<GoldPromotionEntity.InviteweekrankBean> be = (List<GoldPromotionEntity.InviteweekrankBean>) data;
            // A null or empty reply leaves the previous rows in place, and the adapter is
            // refreshed with them anyway. On the first load that is an empty list.
            if (be != null && be.size() > 0) {
                mData.clear();
                mData.addAll(be);
            }
            topInviteAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Failure only hides the progress indicator; the list keeps whatever it showed before.
        dismissProgress();
    }
}
