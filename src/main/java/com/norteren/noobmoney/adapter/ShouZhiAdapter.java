package com.norteren.noobmoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the money-record tabs: the fragment at each index, titled by the channel at the same index.
 */
public class ShouZhiAdapter extends ChannelsAdapter {

    public ShouZhiAdapter(FragmentManager fm, List<?> channels, List<Fragment> fragments) {
        super(fm, channels, fragments);
    }
}
