/*
 * Builds a three-tab leaderboard screen whose title reads as last month's ranking. initData fills
 * the tab names, creates one ranking fragment per tab, and hands both lists to a ChannelsAdapter
 * that drives the ViewPager linked to the TabLayout. RankTwoActivity_ViewBinding fills the view
 * fields before initData reads them, and routes the back view's clicks to onViewClicked.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.mvp.view.fragment.rank.TopInviteFragment;
import com.norteren.noobmoney.mvp.view.fragment.rank.TopKtouFragment;
import com.norteren.noobmoney.mvp.view.fragment.rank.TopPushFragment;

import java.util.ArrayList;
import java.util.List;

public class RankTwoActivity extends BaseActivity {
    TextView tvTitle;
    TabLayout channelTab;
    ViewPager viewpger;
    /**
     * Tab titles, kept in the same order as newsFragmentList because both lists go to the adapter
     * side by side.
     */
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initData() {
        tvTitle.setText("上月排行榜");
        tabNameList.add(new MyTaskChannelEntity("超级发布者"));
        tabNameList.add(new MyTaskChannelEntity("最佳投手"));
        tabNameList.add(new MyTaskChannelEntity("金牌推广"));
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        // This one Bundle instance becomes the arguments of all three fragments, so each receives
        // type "1" and mouth "1".
        Bundle mRankBundle = new Bundle();
        mRankBundle.putString("type", "1");
        mRankBundle.putString("mouth", "1");
        TopPushFragment topPushFragment = new TopPushFragment();
        topPushFragment.setArguments(mRankBundle);
        TopKtouFragment topKtouFragment = new TopKtouFragment();
        topKtouFragment.setArguments(mRankBundle);
        TopInviteFragment topInviteFragment = new TopInviteFragment();
        topInviteFragment.setArguments(mRankBundle);
        newsFragmentList.add(topPushFragment);
        newsFragmentList.add(topKtouFragment);
        newsFragmentList.add(topInviteFragment);
        ChannelsAdapter channelsAdapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(channelsAdapter);
        channelTab.setupWithViewPager(viewpger);
        // The limit equals the tab count, 3 here, so starting from page 0 all three pages are
        // created up front and kept rather than rebuilt on swipes.
        viewpger.setOffscreenPageLimit(tabNameList.size());
        viewpger.setCurrentItem(0);
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    /**
     * Called through the binding's click listener; only the view with id iv_finish closes the
     * screen, and any other view is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            finish();
        }
    }
}
