package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsAdapter;
import com.norteren.noobmoney.entity.MyTaskChannelEntity;
import com.norteren.noobmoney.mvp.view.fragment.MyTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务: the user's orders in five tabs by status, each a {@link MyTaskFragment}.
 */
public class MyTaskActivity extends BaseActivity {

    private final List<MyTaskChannelEntity> tabNameList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_task_tabs;
    }

    @Override
    protected void initData() {
        TabLayout channelTab = findViewById(R.id.channelTab);
        ViewPager viewpger = findViewById(R.id.viewpger);
        ((TextView) findViewById(R.id.tv_title)).setText("我的任务");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabNameList.add(new MyTaskChannelEntity("待提交", "1", "请在任务时间内提交，超时任务自动取消"));
        tabNameList.add(new MyTaskChannelEntity("未通过", "2", "请在规定时间内重新提交，超时任务自动取消"));
        tabNameList.add(new MyTaskChannelEntity("审核中", "3"));
        tabNameList.add(new MyTaskChannelEntity("已完成", "4"));
        tabNameList.add(new MyTaskChannelEntity("被投诉", "5"));
        for (MyTaskChannelEntity channel : tabNameList) {
            MyTaskFragment fragment = new MyTaskFragment();
            Bundle bundle = new Bundle();
            bundle.putString(MyTaskFragment.Channels, channel.getStatus());
            bundle.putString(MyTaskFragment.ALERT, channel.getAlert());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewpger.setAdapter(new ChannelsAdapter(getSupportFragmentManager(), tabNameList, fragmentList));
        channelTab.setupWithViewPager(viewpger);
        viewpger.setOffscreenPageLimit(tabNameList.size());
    }
}
