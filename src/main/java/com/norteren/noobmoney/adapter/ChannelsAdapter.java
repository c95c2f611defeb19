package com.norteren.noobmoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norteren.noobmoney.entity.MyTaskChannelEntity;

import java.util.List;

/**
 * Pages of a tab bar: one fragment per tab, titled by the tab's {@link MyTaskChannelEntity}.
 */
public class ChannelsAdapter extends FragmentPagerAdapter {

    private final List<MyTaskChannelEntity> channels;
    private final List<Fragment> fragments;

    public ChannelsAdapter(FragmentManager fm, List<MyTaskChannelEntity> channels, List<Fragment> fragments) {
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
        return channels.get(position).getTitle();
    }
}
