/*
 * Loads one list of income records the first time the fragment is prepared and visible, showing a
 * progress dialog. It asks TaskPresenter for page 1 of 20 with the "type" argument, under the
 * action key "dakamoneylistapi". onSuccess closes the dialog, appends any non-empty result to
 * mRecords and refreshes the adapter; onFailed only closes the dialog. No later pages are
 * requested.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.MyChallengeIncomeAdapter;
import com.norteren.noobmoney.entity.v2.MyIncomeRecord;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

public class MyChallengeIncomeFragment extends BaseNewFragment implements IView {

    protected RecyclerView mRecyclerView;

    private List<MyIncomeRecord> mRecords = new ArrayList<>();
    private MyChallengeIncomeAdapter mAdapter;
    private TaskPresenter mPresenter;

    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_challenge_income;
    }


    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgressDialog();
        if ("dakamoneylistapi".equals(actionType)) {//闯关收益列表
            List<MyIncomeRecord> records = (List<MyIncomeRecord>) data;
            // A null or empty reply leaves the list and the adapter unchanged.
            if (records != null && records.size() > 0) {
                mRecords.addAll(records);
                mAdapter.refresh(mRecords);
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgressDialog();
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce, raised just below, limits this setup and the request to the first call
        // that passes.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mAdapter = new MyChallengeIncomeAdapter(mRecords);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new TaskPresenter(this);
        Bundle arguments = getArguments();
        // Expects arguments to be set; getInt returns 0 if "type" is absent.
        type = arguments.getInt("type");

        showProgressDialog();
        mPresenter.dakamoneylistapi(type, 1, 20, "dakamoneylistapi");
    }
}
