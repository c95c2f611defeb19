/*
 * Invite ranking page reached from RankMouthActivity's top-right text. It fetches with
 * TaskPresenter.getInviteList("1", "1", ...) and shows the rows in a vertical RecyclerView through
 * TopMouthAdapter, using the same layout and row handling as that screen.
 */
package com.norteren.noobmoney.mvp.view.activity;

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

public class RankMouthTwoActivity extends BaseActivity implements IView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Rows currently shown. It starts empty and is replaced only when a response carries at least
     * one row.
     */
    private List<GoldPromotionEntity.InviteweekrankBean> mData = new ArrayList<>();
    private TopMouthAdapter topInviteAdapter;
    private TaskPresenter taskPresenter;


    @Override
    protected int layoutResID() {
        // Same layout as RankMouthActivity. The tv_right view there is not bound or given a
        // listener on this screen.
        return R.layout.activity_mouth_rank;
    }

    @Override
    protected void initData() {
        tvTitle.setText("上月排行榜");
        taskPresenter = new TaskPresenter(this);

        topInviteAdapter = new TopMouthAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topInviteAdapter);
        getData();

    }

    @Override
    public Boolean isfits() {
        return true;
    }

    private void getData() {
        showProgress();
        // The only difference from RankMouthActivity's request is the second argument, "1" instead
        // of "0".
        taskPresenter.getInviteList("1", "1", "top_invite");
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
            // A null or empty list keeps the old rows; refresh still runs so the adapter matches
            // mData.
            if (be != null && be.size() > 0) {
                mData.clear();
                mData.addAll(be);
            }
            topInviteAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Failure only hides the progress indicator.
        dismissProgress();
    }

    @Override
    public boolean ismain() {
        return true;
    }
}
