/*
 * Shows a back button and a tab strip above swipeable pages, one page per channel. initData builds
 * four channel entries, each pairing a tab title with a status string. It then makes one
 * ShouZhiFragment per entry, with that status in the fragment's arguments, and hands both lists to
 * ShouZhiAdapter so the tabs and pages line up by index. The back button closes the screen.
 */
package com.norteren.noobmoney.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ShouZhiAdapter;
import com.norteren.noobmoney.entity.ShouZhiChannelEntity;
import com.norteren.noobmoney.fragment.ShouZhiFragment;

import java.util.ArrayList;
import java.util.List;

public class ShouZhiActivity extends BaseActivity {

    @BindView(R.id.channelTab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;
    /**
     * Channel titles and status values; entry i here matches page i in newsFragmentList, so both
     * lists must be filled in the same order.
     */
    private List<ShouZhiChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_shou_zhi;
    }

    @Override
    protected void initData() {
        tabNameList.add(new ShouZhiChannelEntity("全部", "0"));
        tabNameList.add(new ShouZhiChannelEntity("任务", "1"));
        tabNameList.add(new ShouZhiChannelEntity("好友", "2"));
        tabNameList.add(new ShouZhiChannelEntity("提现", "5"));
        //为每个标题创建一个列表页面

        for (int i = 0; i < tabNameList.size(); i++) {

            ShouZhiFragment newsListFragment = new ShouZhiFragment();
            Bundle bundle = new Bundle();
            // Each page learns which status to show only through this argument under the
            // ShouZhiFragment.Channels key.
            bundle.putString(ShouZhiFragment.Channels, tabNameList.get(i).getStatus());
            newsListFragment.setArguments(bundle);
            newsFragmentList.add(newsListFragment);
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        ShouZhiAdapter adapter = new ShouZhiAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // them.
        viewpger.setOffscreenPageLimit(newsFragmentList.size());
        viewpger.setAdapter(adapter);
        channelTab.setupWithViewPager(viewpger);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
