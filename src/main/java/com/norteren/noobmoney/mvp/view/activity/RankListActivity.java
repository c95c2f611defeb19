/*
 * Leaderboard screen with a single tab whose page is a WeekRankFragment, shown in a ViewPager
 * through ChannelsAdapter. The tab list and the fragment list are paired by index, so each has
 * exactly one entry.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.mvp.view.fragment.rank.WeekRankFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RankListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.channel_tab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;

    /**
     * Each entry's title feeds the tab at the same index as its fragment in newsFragmentList.
     */
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tvTitle.setText("排行榜");
        // Three-argument entry: title, a "1" value and a descriptive text. It is the only tab.
        tabNameList.add(new MyTaskChannelEntity("待完成", "1", "任务完成时间内不提交，任务自动失效"));


        WeekRankFragment weekRankFragment = new WeekRankFragment();

        newsFragmentList.add(weekRankFragment);

        ChannelsAdapter adapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the adapter, so one tab appears for the
        // single page.
        channelTab.setupWithViewPager(viewpger);


        // With one tab the limit is 1, which keeps the single page alive.
        viewpger.setOffscreenPageLimit(tabNameList.size());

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
