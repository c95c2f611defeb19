/*
 * Fragment that only inflates the fragment_funding_destination layout; its initData hook does
 * nothing.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import com.norteren.noobmoney.R;

public class FundingDestinationFragment extends BaseFragment {


    @Override
    protected int layoutResID() {
        return R.layout.fragment_funding_destination;
    }

    @Override
    protected void initData() {

    }
}
