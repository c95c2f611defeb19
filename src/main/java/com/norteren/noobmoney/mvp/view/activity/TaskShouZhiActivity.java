/*
 * Builds a tabbed screen in initData. Four channel entries are made, each paired with a
 * TaskShouZhiFragment whose arguments carry that entry's status code, and both lists are passed to
 * a ShouZhiAdapter behind a ViewPager tied to the TabLayout. The caller picks the opening page
 * through the from_type extra that startAction writes.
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
import com.norteren.noobmoney.mvp.view.fragment.TaskShouZhiFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskShouZhiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.channel_tab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;
    private List<ShouZhiChannelEntity> tabNameList = new ArrayList<>();
    private List<Fragment> newsFragmentList = new ArrayList<>();

    /**
     * from_type is a zero-based page index, e.g. 3 opens the fourth entry, whose status is "4".
     */
    public static void startAction(Context context, int from_type) {
        Intent intent = new Intent(context, TaskShouZhiActivity.class);
        intent.putExtra("from_type", from_type);
        context.startActivity(intent);
    }

    @Override
    public Boolean isfits() {
        return true;
    }

    @Override
    public boolean ismain() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_shou_zhi;
    }

    @Override
    protected void initData() {
        tvTitle.setText("现金明细");
        // A missing extra yields 0, which opens the first page.
        int from_type = getIntent().getIntExtra("from_type", 0);
        tabNameList.add(new ShouZhiChannelEntity("充值", "1"));
        tabNameList.add(new ShouZhiChannelEntity("发布", "2"));
        tabNameList.add(new ShouZhiChannelEntity("退款", "3"));
        tabNameList.add(new ShouZhiChannelEntity("提现", "4"));

        // Fragments and tabs are created in tabNameList order, so page i holds the fragment whose
        // argument is the status of entry i.
        for (int i = 0; i < tabNameList.size(); i++) {
            TaskShouZhiFragment fragment = new TaskShouZhiFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TaskShouZhiFragment.Channels, tabNameList.get(i).getStatus());
            fragment.setArguments(bundle);
            newsFragmentList.add(fragment);
            channelTab.addTab(channelTab.newTab().setText(tabNameList.get(i).getTitle()));
        }
        ShouZhiAdapter adapter = new ShouZhiAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);
        // The limit equals the page count, 4, so all pages stay loaded instead of being rebuilt on
        // swipe.
        viewpger.setOffscreenPageLimit(newsFragmentList.size());
        viewpger.setAdapter(adapter);
        channelTab.setupWithViewPager(viewpger);
        // Runs after the adapter is attached so the index refers to an existing page.
        viewpger.setCurrentItem(from_type);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
