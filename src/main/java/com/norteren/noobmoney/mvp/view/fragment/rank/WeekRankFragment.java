/*
 * Hosts four weekly ranking pages in a ViewPager paired with a TabLayout, all built in lazyLoad
 * the first time the fragment is prepared and visible. Tab titles and page fragments sit in two
 * parallel lists, and ChannelsAdapter receives both, so index i of one must describe index i of
 * the other. The right-hand title text opens WeekRankActivity for last week's data.
 */
package com.norteren.noobmoney.mvp.view.fragment.rank;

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
import com.norteren.noobmoney.mvp.view.activity.v2.WeekRankActivity;
import com.norteren.noobmoney.mvp.view.fragment.BaseNewFragment;

import java.util.ArrayList;
import java.util.List;

public class WeekRankFragment extends BaseNewFragment {
    protected ImageView mBack;
    protected TextView mTitle;
    protected TextView mTvRight;
    protected TabLayout channelTab;
    protected ViewPager viewpger;
    private List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();



    @Override
    protected void lazyLoad() {
        // Without this guard a second pass would append four more entries to each list and add
        // duplicate tabs.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        mBack.setVisibility(View.GONE);
        mTitle.setText("周排行");
        mTvRight.setText("上周数据");
        mTvRight.setTextColor(getResources().getColor(R.color.black));
        // The order of these entries fixes the tab order, and newsFragmentList below must follow
        // it: TG first, then ZD, YX and FD.
        tabNameList.add(new MyTaskChannelEntity("推广排行", "3"));
        tabNameList.add(new MyTaskChannelEntity("做单排行", "2"));
        tabNameList.add(new MyTaskChannelEntity("游戏排行", "5"));
        tabNameList.add(new MyTaskChannelEntity("发单排行", "1"));

        // One bundle with isLastWeek false is passed to all four pages, so each shows the current
        // week.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLastWeek", false);
        RankFDFragment rankFDFragment = new RankFDFragment();
        rankFDFragment.setArguments(bundle);
        RankZDFragment rankZDFragment = new RankZDFragment();
        rankZDFragment.setArguments(bundle);
        RankTGFragment rankTGFragment = new RankTGFragment();
        rankTGFragment.setArguments(bundle);
        RankYXFragment rankYXFragment = new RankYXFragment();
        rankYXFragment.setArguments(bundle);

        // The pages are added in a different order from their construction, so that they line up
        // with the titles: 推广 goes to RankTGFragment, 做单 to RankZDFragment, 游戏 to RankYXFragment
        // and 发单 to RankFDFragment.
        newsFragmentList.add(rankTGFragment);
        newsFragmentList.add(rankZDFragment);
        newsFragmentList.add(rankYXFragment);
        newsFragmentList.add(rankFDFragment);

        for (int i = 0; i < tabNameList.size(); ++i) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }

        // The child fragment manager is used rather than the activity's manager, so the pages are
        // owned by this fragment, not by the activity.
        ChannelsAdapter adapter = new ChannelsAdapter(getChildFragmentManager(), tabNameList, newsFragmentList);
        viewpger.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles shown from here on
        // come from ChannelsAdapter rather than from the loop above.
        channelTab.setupWithViewPager(viewpger);
        // The limit equals the page count (4), so every page stays alive and switching tabs never
        // recreates them.
        viewpger.setOffscreenPageLimit(tabNameList.size());
        viewpger.setCurrentItem(0);

        // The activity is opened with true, while the pages embedded here all received isLastWeek
        // false.
        mTvRight.setOnClickListener(v -> WeekRankActivity.Companion.intentTo(getActivity(),true));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_week_rank;
    }
}
