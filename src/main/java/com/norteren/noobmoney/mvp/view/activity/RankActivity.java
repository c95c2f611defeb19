/*
 * Monthly leaderboard screen with two tabs, each backed by a fragment shown in a ViewPager through
 * ChannelsAdapter. Tab titles come from tabNameList and pages from newsFragmentList, paired by
 * index, so both lists must be filled in the same order and to the same length.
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RankActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.channel_tab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;

    /**
     * Entry i names the tab whose page is newsFragmentList entry i.
     */
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initData() {
        tvTitle.setText("本月排行榜");
        tabNameList.add(new MyTaskChannelEntity("最佳用户"));
        tabNameList.add(new MyTaskChannelEntity("金牌推广"));


        // These tabs are temporary: setupWithViewPager below removes all tabs and re-creates them
        // from the adapter's page titles.
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }

        // One Bundle object is handed to both fragments, so both receive type "0" and mouth "1".
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("mouth", "1");
        TopKtouFragment homeFragment = new TopKtouFragment();
        homeFragment.setArguments(bundle);
        TopInviteFragment newsFragment = new TopInviteFragment();
        newsFragment.setArguments(bundle);
        newsFragmentList.add(homeFragment);
        newsFragmentList.add(newsFragment);
        ChannelsAdapter adapter = new ChannelsAdapter(getSupportFragmentManager(),tabNameList, newsFragmentList);
        viewpger.setAdapter(adapter);
        channelTab.setupWithViewPager(viewpger);


        // The limit equals the tab count (2), so the pager keeps both fragments alive while the
        // user switches tabs.
        viewpger.setOffscreenPageLimit(tabNameList.size());

        // Opens on the first tab, the fragment that was added first.
        viewpger.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean ismain() {
        return true;
    }
}
