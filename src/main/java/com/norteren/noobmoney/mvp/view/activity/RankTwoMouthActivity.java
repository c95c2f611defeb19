/*
 * Shows a two-tab variant of the last-month leaderboard. Tab names and fragments are added in
 * matching order, passed to a ChannelsAdapter, and the ViewPager is linked to the TabLayout. A
 * separate binding class fills the view fields and routes the back view to onViewClicked.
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
import com.norteren.noobmoney.mvp.view.fragment.rank.TopPushFragment;

import java.util.ArrayList;
import java.util.List;

public class RankTwoMouthActivity extends BaseActivity {
    TextView tvTitle;
    TabLayout channelTab;
    ViewPager viewpger;
    /**
     * Holds the two tab titles; index i here belongs with index i of newsFragmentList, so the two
     * lists must grow together.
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
        tabNameList.add(new MyTaskChannelEntity("金牌推广"));
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        // Both fragments share this one Bundle as their arguments, each reading type "1" and mouth
        // "1".
        Bundle mRankBundle = new Bundle();
        mRankBundle.putString("type", "1");
        mRankBundle.putString("mouth", "1");
        TopPushFragment topPushFragment = new TopPushFragment();
        topPushFragment.setArguments(mRankBundle);
        TopInviteFragment topInviteFragment = new TopInviteFragment();
        topInviteFragment.setArguments(mRankBundle);
        newsFragmentList.add(topPushFragment);
        newsFragmentList.add(topInviteFragment);
        ChannelsAdapter channelsAdapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(channelsAdapter);
        channelTab.setupWithViewPager(viewpger);
        // With a limit of 2 for two pages, both fragments stay alive instead of being recreated
        // when the user swipes between them.
        viewpger.setOffscreenPageLimit(tabNameList.size());
        viewpger.setCurrentItem(0);
    }

    /**
     * Only the view with id iv_finish finishes the activity; clicks carrying other ids do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            finish();
        }
    }
}
