/*
 * Builds the tabbed task hall. Once visible, it asks TaskPresenter for the task categories under
 * the action tag "task_type". The IView callback onSuccess copies the returned categories into
 * mData and calls initView. initView creates one TaskListFragment per category, passing the
 * category id as a string argument, and hands the fragments to a ViewPager linked to the
 * TabLayout. A failed request is only logged.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ChannelsTaskAdapter;
import com.norteren.noobmoney.entity.CateListEntity;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TaskAllFragment extends BaseNewFragment implements IView {

    @BindView(R.id.tv_center_title)
    TextView tvTitle;
    @BindView(R.id.channel_tab)
    TabLayout channelTab;
    @BindView(R.id.viewpger)
    ViewPager viewpger;


    private List<CateListEntity.CatelistBean> mData = new ArrayList<>();
    private TaskPresenter taskPresenter;
    private List<Fragment> newsFragmentList = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        // The presenter is created here, so it exists only once the lazy-load conditions have
        // passed.
        taskPresenter = new TaskPresenter(this);
        initData();
    }

    protected void initData() {
        tvTitle.setText("赚钱大厅");
        taskPresenter.getCatelist("task_type");
    }

    private void initView() {
        if (null != mData && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                TaskListFragment fragment = new TaskListFragment();
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation, so 7 becomes "7".
                bundle.putString(TaskListFragment.Channels_id, mData.get(i).getC_id() + "");
                fragment.setArguments(bundle);
                newsFragmentList.add(fragment);
                channelTab.addTab(channelTab.newTab().setText(mData.get(i).getCatename()));
            }
            ChannelsTaskAdapter taskAdapter = new ChannelsTaskAdapter(getChildFragmentManager(), mData, newsFragmentList);
            viewpger.setAdapter(taskAdapter);
            channelTab.setupWithViewPager(viewpger);
            // The off-screen limit equals the category count, so every page's fragment stays alive
            // once created. With five categories, all five are kept.
            viewpger.setOffscreenPageLimit(mData.size());
            viewpger.setCurrentItem(0);
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_task_all;
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("task_type".equals(actionType)) {
            // The unchecked cast relies on the presenter passing a CatelistBean list for this tag.
            // A null or empty list leaves the pager unbuilt.
            List<CateListEntity.CatelistBean> catelistBeanList = (List<CateListEntity.CatelistBean>) data;
            if (null != catelistBeanList && catelistBeanList.size() > 0) {
                mData.clear();
                mData.addAll(catelistBeanList);
                initView();
            }
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        Logger.e("applog", "msg=" + msg);
    }
}
