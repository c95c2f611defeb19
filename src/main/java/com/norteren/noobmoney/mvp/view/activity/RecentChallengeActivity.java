/*
 * Shows the recent check-in challenges in a list. initData attaches an adapter over mData, shows a
 * progress indicator and asks TaskPresenter for the records. The presenter answers through the
 * IView callbacks, which hide the progress and then either append the returned records and refresh
 * the list, or toast the failure message.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.RecentChallengeAdapter;
import com.norteren.noobmoney.entity.v2.RecentChallenge;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 早起打卡-最近挑战
 **/
public class RecentChallengeActivity extends BaseActivity implements IView {
    public static final String TAG = "RecentChallengeActivity";
    private TaskPresenter mPresenter;
    protected RecyclerView mRecyclerView;
    private RecentChallengeAdapter mAdapter;
    private List<RecentChallenge> mData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_early_up_recent_challenge;
    }

    @Override
    protected void initData() {
        mAdapter = new RecentChallengeAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new TaskPresenter(this);
        showProgress();
        // The tag passed last comes back as actionType in onSuccess, where it selects the branch
        // that fills the list.
        mPresenter.dakarecordlistapi(1, 5, "dakarecordlistapi");
    }

    protected void onViewClicked(View view) {
        switch (view.getId()) {
            // A raw resource id; a click on that view finishes the activity, and any other id
            // falls through.
            case 2131297000:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        if ("dakarecordlistapi".equals(actionType)) {
            List<RecentChallenge> temp = (List<RecentChallenge>) data;
            // A null or empty result leaves mData and the list untouched; new records are
            // appended, never substituted.
            if (null != temp && 0 != temp.size()) {
                mData.addAll(temp);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        // An empty message gives no toast; only the progress is dismissed.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils.showShortToast(msg);
    }
}
