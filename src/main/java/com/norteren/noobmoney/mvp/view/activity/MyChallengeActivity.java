/*
 * Shows a challenge summary in four condition views above a two-tab pager of income and payment
 * records. initData builds the tab titles, creates two MyChallengeIncomeFragment pages that differ
 * only in their "type" argument, links the pager to the tab bar, then asks TaskPresenter for the
 * summary tagged "dakalistapi". The reply arrives in onSuccess, which fills the four views;
 * onFailed only hides the progress and toasts a non-empty message. The protected view fields are
 * assigned by MyChallengeActivity_ViewBinding.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.entity.v2.MyChallenge;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.mvp.view.fragment.MyChallengeIncomeFragment;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.widget.ChallengeConditionView;

import java.util.ArrayList;
import java.util.List;

public class MyChallengeActivity extends BaseActivity implements IView {


    protected ChallengeConditionView mTotalIncome;
    protected ChallengeConditionView mTotalPay;
    protected ChallengeConditionView mContinueSign;
    protected ChallengeConditionView mPeriodIncome;
    TabLayout channelTab;
    ViewPager viewpger;

    private TaskPresenter mPresenter;
    /**
     * Tab titles; both this list and newsFragmentList go to ChannelsAdapter in the same order,
     * index 0 for income and index 1 for payment.
     */
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_challenge;
    }


    /**
     * The case value is the same literal id that MyChallengeActivity_ViewBinding attaches this
     * handler to, so the two must change together.
     */
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297000:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        tabNameList.add(new MyTaskChannelEntity("收益记录"));
        tabNameList.add(new MyTaskChannelEntity("支付记录"));
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        MyChallengeIncomeFragment fragment = new MyChallengeIncomeFragment();
        Bundle bundle = new Bundle();
        // The type argument is the only difference between the two pages: 11 for the first tab and
        // 12 for the second.
        bundle.putInt("type", 11);
        fragment.setArguments(bundle);
        MyChallengeIncomeFragment fragment1 = new MyChallengeIncomeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 12);
        fragment1.setArguments(bundle1);
        newsFragmentList.add(fragment);
        newsFragmentList.add(fragment1);

        ChannelsAdapter adapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(adapter);
        channelTab.setupWithViewPager(viewpger);
        // The offscreen limit equals the tab count, 2, so both pages stay alive once created
        // instead of being rebuilt on swipe.
        viewpger.setOffscreenPageLimit(tabNameList.size());
        viewpger.setCurrentItem(0);
        mPresenter = new TaskPresenter(this);
        showProgress();
        mPresenter.dakalistapi("dakalistapi");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        dismissProgress();
        if ("dakalistapi".equals(actionType)) {
            // The cast relies on the presenter delivering a MyChallenge for this tag; each getter
            // feeds one condition view.
            MyChallenge entity = (MyChallenge) data;
            mTotalIncome.setContent(entity.getMoney());
            mTotalPay.setContent(entity.getPaymoney());
            mContinueSign.setContent(entity.getDaynumber());
            mPeriodIncome.setContent(entity.getMoneynow());
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        dismissProgress();
        // A null or empty message skips the toast; the progress is hidden either way.
        if (TextUtils.isEmpty(msg))
            return;
        ToastUtils.showShortToast(msg);
    }
}
