/*
 * Monthly ranking screen with two tabs. initData sets the title, hides the back icon, builds the
 * tab names and creates a TopInviteFragment and a TopKtouFragment. It then joins them to the
 * ViewPager through ChannelsAdapter and the TabLayout. Tabs and pages are matched by their
 * positions in tabNameList and newsFragmentList.
 */
package com.norteren.noobmoney.mvp.view.fragment;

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
import com.norteren.noobmoney.mvp.view.fragment.rank.TopInviteFragment;
import com.norteren.noobmoney.mvp.view.fragment.rank.TopKtouFragment;

import java.util.ArrayList;
import java.util.List;

public class MonthRankFragment extends BaseFragment {

    TextView tvTitle;
    ImageView ivBack;
    TabLayout channelTab;
    ViewPager viewpger;

    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();


    @Override
    protected int layoutResID() {
        return R.layout.fragment_month_rank;
    }

    @Override
    protected void initData() {

        tvTitle.setText("本月排行榜");
        ivBack.setVisibility(View.GONE);
        tabNameList.add(new MyTaskChannelEntity("金牌推广"));
        tabNameList.add(new MyTaskChannelEntity("最佳用户"));
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText((tabNameList.get(i).getTitle())));
        }

        // Both child fragments receive this same Bundle, with "type" set to "0" and "mouth" set to
        // "1".
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("mouth", "1");

        TopInviteFragment topInviteFragment = new TopInviteFragment();
        topInviteFragment.setArguments(bundle);
        TopKtouFragment topKtouFragment = new TopKtouFragment();
        topKtouFragment.setArguments(bundle);


        // Added in the same order as the tab names, since the adapter pairs the two lists by
        // index.
        newsFragmentList.add(topInviteFragment);
        newsFragmentList.add(topKtouFragment);


        ChannelsAdapter channelAdapter = new ChannelsAdapter(getChildFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(channelAdapter);
        channelTab.setupWithViewPager(viewpger);


        //设置最大预加载
        viewpger.setOffscreenPageLimit(tabNameList.size());
        viewpger.setCurrentItem(0);

    }


}
