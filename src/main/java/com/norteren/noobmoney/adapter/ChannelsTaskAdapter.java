package com.norteren.noobmoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norteren.noobmoney.entity.CateListEntity;

import java.util.List;

/**
 * Pages of the task hall: one fragment per task category, the category's name on its tab.
 */
public class ChannelsTaskAdapter extends FragmentPagerAdapter {

    private final List<CateListEntity.CatelistBean> channels;
    private final List<Fragment> fragments;

    public ChannelsTaskAdapter(FragmentManager fm, List<CateListEntity.CatelistBean> channels, List<Fragment> fragments) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getCatename();
    }
}
