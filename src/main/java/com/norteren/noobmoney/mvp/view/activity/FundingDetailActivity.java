/*
 * Shows two funding pages side by side in a swipeable ViewPager linked to a TabLayout. Each page
 * is a FundingSourceFragment that differs only by its "type" argument, 1 or 2. The back arrow
 * closes the screen.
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
import com.norteren.noobmoney.mvp.view.fragment.FundingSourceFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FundingDetailActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.channel_Tab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;

    private List<MyTaskChannelEntity> tabNameList = new ArrayList<MyTaskChannelEntity>();  //标题的名字
    private List<Fragment> fragmentList = new ArrayList<>();    //fragment

    @Override
    protected int layoutResID() {
        return R.layout.activity_funding_detail;
    }


    @Override
    protected void initData() {
        mTitle.setText("资金明示");
        tabNameList.add(new MyTaskChannelEntity("资金来源"));
        tabNameList.add(new MyTaskChannelEntity("资金流向"));

        // setupWithViewPager below rebuilds the tabs from the adapter, so the labels shown depend
        // on the page titles ChannelsAdapter returns for tabNameList.
        for (int i = 0; i < tabNameList.size(); i++) {
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }

        FundingSourceFragment fundingSourceFragment = new FundingSourceFragment();
        Bundle bundles = new Bundle();
        // Fragments are added in the same order as tabNameList, so tab i shows fragment i; the
        // fragment reads "type" to tell its two uses apart.
        bundles.putInt("type", 1);
        fundingSourceFragment.setArguments(bundles);
        fragmentList.add(fundingSourceFragment);
        FundingSourceFragment fundingSourcefloFragment = new FundingSourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        fundingSourcefloFragment.setArguments(bundle);
        fragmentList.add(fundingSourcefloFragment);
        ChannelsAdapter adapter = new ChannelsAdapter(getSupportFragmentManager(), tabNameList, fragmentList);
        viewpger.setAdapter(adapter);
        channelTab.setupWithViewPager(viewpger);        //将TabLayout和ViewPager关联起来。
        // With a limit equal to the page count (2), both pages stay loaded, so swiping between
        // them does not recreate either fragment.
        viewpger.setOffscreenPageLimit(tabNameList.size());  //设置缓存数量，可以设置更大
        viewpger.setCurrentItem(0);

    }

    @OnClick(R.id.iv_left)
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
