package com.norteren.noobmoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norteren.noobmoney.entity.ShouZhiChannelEntity;

import java.util.List;

/**
 * Pages of the money record screens: one fragment per channel, the channel's title on its tab.
 */
public class ShouZhiAdapter extends FragmentPagerAdapter {

    private final List<ShouZhiChannelEntity> channels;
    private final List<Fragment> fragments;

    public ShouZhiAdapter(FragmentManager fm, List<ShouZhiChannelEntity> channels, List<Fragment> fragments) {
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
