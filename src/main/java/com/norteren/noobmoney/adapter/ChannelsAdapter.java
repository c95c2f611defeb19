package com.norteren.noobmoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.entity.ShouZhiChannelEntity;

import java.util.List;

/**
 * Pager of tab pages: the fragment at each index, titled by the channel at the same index.
 */
public class ChannelsAdapter extends FragmentPagerAdapter {
    private final List<?> channels;
    private final List<Fragment> fragments;

    public ChannelsAdapter(FragmentManager fm, List<?> channels, List<Fragment> fragments) {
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
        Object channel = channels.get(position);
        if (channel instanceof MyTaskChannelEntity) {
            return ((MyTaskChannelEntity) channel).getTitle();
        }
        if (channel instanceof ShouZhiChannelEntity) {
            return ((ShouZhiChannelEntity) channel).getTitle();
        }
        return String.valueOf(channel);
    }
}
