/*
 * Shows a push ranking list that loads once, the first time the fragment is prepared and visible.
 * The "mouth" argument decides whether the image banner appears, which label the text banner
 * carries and which activity a tap on it opens. The "type" argument hides the text banner when it
 * is "1". Both are sent to TaskPresenter.getPushList, and the "top_push" response is cast to a
 * list of TaskweekrankBean and shown in the adapter.
 */
package com.norteren.noobmoney.mvp.view.fragment.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopPushAdapter;
import com.norteren.noobmoney.entity.TaskMoneyEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.RankTwoActivity;
import com.norteren.noobmoney.mvp.view.activity.RankTwoMouthActivity;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TopPushFragment extends BaseNewFragment implements IView {
    RecyclerView recyclerView;
    private List<TaskMoneyEntity.TaskweekrankBean> mData = new ArrayList<>();
    private TopPushAdapter topPushAdapter;
    private View headerView;
    private TaskPresenter taskPresenter;
    private String type = "0";
    private String mouth = "0";

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;

        initData();
    }



    protected void initData() {
        taskPresenter = new TaskPresenter(this);

        // Arguments are read here, inside initData, so they take effect only on the first lazy
        // load; a missing key leaves null, which counts as "not 1".
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            mouth = bundle.getString("mouth");
        }
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_top_push, null, false);

        ImageView ivBanner = headerView.findViewById(R.id.iv_banner);
        // mouth "1" hides the image banner; any other value, null included, shows it.
        if ("1".equals(mouth)) {
            ivBanner.setVisibility(View.GONE);
        } else {
            ivBanner.setVisibility(View.VISIBLE);
        }

        TextView tvBanner = headerView.findViewById(R.id.tv_shangzhou);

        if ("1".equals(type)) {
            tvBanner.setVisibility(View.GONE);
        } else {
            tvBanner.setVisibility(View.VISIBLE);
        }

        tvBanner.setText("1".equals(mouth) ? "查看上月排行" : "查看上周排行");

        tvBanner.setOnClickListener(v -> {

            // The destination is chosen when the banner is tapped, from mouth, which no longer
            // changes after initData: "1" opens RankTwoMouthActivity and anything else opens
            // RankTwoActivity.
            if ("1".equals(mouth)) {
                Intent intent = new Intent(context, RankTwoMouthActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, RankTwoActivity.class);
                startActivity(intent);
            }

        });

        topPushAdapter = new TopPushAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topPushAdapter);
        topPushAdapter.setHeaderView(headerView);

        getData();
    }

    private void getData() {
        showProgressDialog();
        // Both mouth and type are forwarded, so each fragment instance asks for the period and
        // category its arguments name.
        taskPresenter.getPushList(mouth, type, "top_push");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {

        dismissProgressDialog();

        if ("top_push".equals(actionType)) {
            List<TaskMoneyEntity.TaskweekrankBean> list = (List<TaskMoneyEntity.TaskweekrankBean>) data;

            // A null or empty result leaves the previous rows in place; the adapter is refreshed
            // either way.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }

            topPushAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgressDialog();
        // Failures close the dialog and are logged under the "ranklog" tag; the list is not
        // cleared.
        Logger.e("ranklog", "msg = " + msg);
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_top_push;
    }
}
