/*
 * Shows cash history split across three tabs, each a ShouZhiFragment filtered by a status string.
 * initData builds the tab list and one fragment per tab in the same order and hands both to
 * ShouZhiAdapter. It then links the TabLayout to the ViewPager and opens the tab the caller asked
 * for.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ShouZhiAdapter;
import com.norteren.noobmoney.entity.ShouZhiChannelEntity;
import com.norteren.noobmoney.mvp.view.fragment.ShouZhiFragment;

import java.util.ArrayList;
import java.util.List;

public class ShouZhiActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.channelTab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;

    /**
     * Starts this screen; type is the zero-based tab to open, e.g. 2 opens "提现".
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, ShouZhiActivity.class);
        intent.putExtra("from_type", type);
        context.startActivity(intent);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_shou_zhi;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    /**
     * Tab titles with their status codes, and the fragment for each tab, indexed in parallel.
     */
    private List<ShouZhiChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    protected void initData() {
        tvTitle.setText("现金明细");
        // Defaults to the first tab when the extra is missing.
        int position = getIntent().getIntExtra("from_type", 0);
        tabNameList.add(new ShouZhiChannelEntity("任务", "1"));
        tabNameList.add(new ShouZhiChannelEntity("好友", "2"));
        tabNameList.add(new ShouZhiChannelEntity("提现", "3"));
        for (int i = 0; i < tabNameList.size(); i++) {
            ShouZhiFragment newsFragment = new ShouZhiFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its channel only through this argument: "1", "2" or "3" in tab
            // order.
            bundle.putString(ShouZhiFragment.Channels, tabNameList.get(i).getStatus());
            newsFragment.setArguments(bundle);
            newsFragmentList.add(newsFragment);
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        ShouZhiAdapter newsPagerAdapter = new ShouZhiAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        // The limit equals the page count (3), so every tab's fragment stays alive once created.
        viewpger.setOffscreenPageLimit(newsFragmentList.size());
        viewpger.setAdapter(newsPagerAdapter);
        // Ties tab taps and swipes together both ways; the start tab is set after this so both
        // widgets show it.
        channelTab.setupWithViewPager(viewpger);
        // ViewPager clamps an out-of-range from_type to the nearest page, e.g. 5 opens the last
        // tab.
        viewpger.setCurrentItem(position);
    }

    @OnClick({R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
        }
    }
}
