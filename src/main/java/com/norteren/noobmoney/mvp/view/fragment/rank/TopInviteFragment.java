/*
 * Shows an invite ranking in a RecyclerView, loaded once, the first time the fragment is both
 * prepared and visible. The arguments "type" and "mouth" are read in handlerArguments before that
 * load. In initData they decide whether the header banner appears and which label it shows, and
 * both are passed to TaskPresenter.getInviteList. The result comes back through onSuccess with the
 * tag "top_invite" and is pushed into the adapter.
 */
package com.norteren.noobmoney.mvp.view.fragment.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TopInviteAdapter;
import com.norteren.noobmoney.entity.v2.InviteMonthRank;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.activity.rank.TopInviteActivity;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

public class TopInviteFragment extends BaseNewFragment implements IView {
    /**
     * Not assigned in this class; it must be non-null by the time initData runs, or
     * setLayoutManager throws.
     */
    RecyclerView recyclerView;
    private List<InviteMonthRank> mData = new ArrayList<>();
    private TopInviteAdapter topInviteAdapter;
    private View headerView;
    private TaskPresenter taskPresenter;
    private String type = "0";
    private String mouth = "0";





    @Override
    protected void handlerArguments(Bundle arguments) {
        super.handlerArguments(arguments);
        if (arguments != null) {
            // A missing key makes getString return null, which replaces the "0" default. Null
            // never equals "1", so the checks below treat it like "0", but it is still passed to
            // the presenter as null.
            type = arguments.getString("type");
            mouth = arguments.getString("mouth");
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // The flag is set before initData, so later visibility changes do not build a second
        // presenter or request the data again.
        mHasLoadedOnce = true;

        initData();
    }



    protected void initData() {
        taskPresenter = new TaskPresenter(this);


        headerView = LayoutInflater.from(context).inflate(R.layout.layout_top_invite, null, false);

        TextView tvBanner = headerView.findViewById(R.id.tv_shangzhou);
        // Only type "1" hides the banner; any other value, null included, shows it.
        if ("1".equals(type)) {
            tvBanner.setVisibility(View.GONE);
        } else {
            tvBanner.setVisibility(View.VISIBLE);
        }
        // mouth "1" selects the last-month label; every other value gives the last-week label.
        tvBanner.setText("1".equals(mouth) ? "查看上月排行" : "查看上周排行");
        tvBanner.setOnClickListener(v -> {
            Intent intent = new Intent(context, TopInviteActivity.class);
            startActivity(intent);
        });
        topInviteAdapter = new TopInviteAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topInviteAdapter);
        topInviteAdapter.setHeaderView(headerView);

        getData();
    }

    private void getData() {
        showProgressDialog();
        // "top_invite" is echoed back as actionType; onSuccess ignores responses carrying any
        // other tag.
        taskPresenter.getInviteList(mouth, type, "top_invite");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {

        dismissProgressDialog();

        if ("top_invite".equals(actionType)) {
            List<InviteMonthRank> list = (List<InviteMonthRank>) data;

            // A null or empty result keeps the rows already in mData, and the adapter is still
            // refreshed with them. The unchecked cast assumes the presenter delivers a List of
            // InviteMonthRank for this tag.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
            }

            topInviteAdapter.refresh(mData);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // On failure only the dialog is closed; the list keeps whatever it showed before.
        dismissProgressDialog();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_top_invite;
    }
}
