/*
 * Offers two buttons that open task screens, one through the WowanIndex activity and the other
 * through TooMeeManager.
 */
package com.norteren.noobmoney.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.lz.playmy.WowanIndex;
import com.toomee.mengplus.manager.TooMeeManager;

public class TaskTwoFragment extends BaseFragment {


    @Override
    protected int layoutResID() {
        return R.layout.fragment_task_two;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_task, R.id.btn_task2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_task:
                Intent youzi = new Intent();
                // setClass uses the context only for its package name, so the application context
                // is enough here, and the launch itself goes through the fragment's startActivity.
                youzi.setClass(context.getApplicationContext(), WowanIndex.class);
                startActivity(youzi);
                break;
            case R.id.btn_task2:
                TooMeeManager.start(context);
                break;
        }
    }
}
