/*
 * Shows an invite ranking list, fetched once through a TaskPresenter when the fragment
 * initializes, with a link that opens RankMouthTwoActivity. The reply arrives in onSuccess under
 * the tag top_invite and reaches TopMouthAdapter through the mData list. The fragment registers
 * for RxBus events, but the one event it matches triggers no action.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopMouthAdapter;
import com.norteren.noobmoney.entity.GoldPromotionEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.RankMouthTwoActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.rxbus.RxEvent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class RankFragment extends BaseFragment implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_up_month)
    TextView tv_up_month;
    @BindView(R.id.tvTitle)

    TextView tvTitle;

    @BindView(R.id.back)

    ImageView back;

    private TaskPresenter taskPresenter;
    private TopMouthAdapter topInviteAdapter;
    /**
     * List handed to the adapter on each reply.
     */
    private List<GoldPromotionEntity.InviteweekrankBean> mData = new ArrayList<>();


    @Override
    protected int layoutResID() {
        return R.layout.fragment_mouth_rank;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The presenter is created here because getData, called at the end of this method, uses
        // it.
        taskPresenter = new TaskPresenter(this);
        topInviteAdapter = new TopMouthAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topInviteAdapter);
        tv_up_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RankMouthTwoActivity.class);
                context.startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        // The progress dialog is closed in both onSuccess and onFailed.
        showProgressDialog();
        taskPresenter.getInviteList("1", "0", "top_invite");
    }

    @Override
    protected void receiveEvent(RxEvent event) {
        switch (event.busName) {
            case "refresh_user_info":
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object result, String type) {
        dismissProgressDialog();
        if ("top_invite".equals(type)) {
            List<GoldPromotionEntity.InviteweekrankBean> data = (List<GoldPromotionEntity.InviteweekrankBean>) result;
            // A null or empty reply keeps the previous rows, and only a non-empty list replaces
            // them. The adapter is refreshed either way.
            if (data != null && data.size() > 0) {
                mData.clear();
                mData.addAll(data);
            }
            topInviteAdapter.refresh(mData);
        }
    }

    /**
     * A failure only closes the progress dialog; no message is shown and the list is left
     * unchanged.
     */
    @Override
    public void onFailed(String type, String msg) {
        dismissProgressDialog();
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

}
