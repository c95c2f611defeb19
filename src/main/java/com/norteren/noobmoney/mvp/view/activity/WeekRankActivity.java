/*
 * Shows a weekly ranking screen of four tabs, each backed by a ranking fragment in a ViewPager.
 * initData builds the tab titles and the fragment list in matching index order and hands both to
 * ChannelsAdapter. The header's right-hand text opens a separate ranking screen for the previous
 * week.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.mvp.view.activity.v2.RankFDFragment;
import com.norteren.noobmoney.mvp.view.activity.v2.RankTGFragment;
import com.norteren.noobmoney.mvp.view.activity.v2.RankYXFragment;
import com.norteren.noobmoney.mvp.view.activity.v2.RankZDFragment;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;

import java.util.ArrayList;
import java.util.List;

public class WeekRankActivity extends BaseActivity {

    protected ImageView mBack;
    protected TextView mTitle;
    protected TextView mTvRight;
    protected TabLayout channelTab;
    protected ViewPager viewpger;
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();
    @Override
    protected int layoutResID() {
        return R.layout.activity_week_rank;
    }

    @Override
    protected void initData() {
        // The title reads "weekly ranking" and the right-hand text reads "last week's data".
        mTitle.setText("周排行");
        mTvRight.setText("上周数据");
        mTvRight.setTextColor(getResources().getColor(R.color.black));
        // The tab order here must match the order of the fragments added below, because the
        // adapter pairs the two lists by index: promotion, orders, games, then posted tasks.
        tabNameList.add(new MyTaskChannelEntity("推广排行", "3"));
        tabNameList.add(new MyTaskChannelEntity("做单排行", "2"));
        tabNameList.add(new MyTaskChannelEntity("游戏排行", "5"));
        tabNameList.add(new MyTaskChannelEntity("发单排行", "1"));
        // All four fragments share this one Bundle, so each is told to show the current week.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLastWeek",false);
        BaseNewFragment mfd = new RankFDFragment();
        mfd.setArguments(bundle);
        BaseNewFragment mzd = new RankZDFragment();
        mzd.setArguments(bundle);
        BaseNewFragment mtg = new RankTGFragment();
        mtg.setArguments(bundle);
        BaseNewFragment myx = new RankYXFragment();
        myx.setArguments(bundle);
        // Insertion order, not creation order, decides the page order, and it must line up with
        // tabNameList.
        newsFragmentList.add(mtg);
        newsFragmentList.add(mzd);
        newsFragmentList.add(myx);
        newsFragmentList.add(mfd);
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        ChannelsAdapter adapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        //给对内容适配器
        viewpger.setAdapter(adapter);
        // setupWithViewPager removes the tabs added above and repopulates the TabLayout from the
        // adapter, so the tab labels then come from ChannelsAdapter.
        channelTab.setupWithViewPager(viewpger);
        // A limit equal to the tab count (4) keeps every ranking page alive, so switching tabs
        // does not recreate fragments.
        viewpger.setOffscreenPageLimit(tabNameList.size());
        viewpger.setCurrentItem(0);

        mTvRight.setOnClickListener(v -> {
            // Passing true, in contrast to the isLastWeek=false arguments used here, opens the
            // previous-week version of the screen.
            com.norteren.noobmoney.mvp.view.activity.v2.WeekRankActivity.Companion.intentTo(this,true);
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
