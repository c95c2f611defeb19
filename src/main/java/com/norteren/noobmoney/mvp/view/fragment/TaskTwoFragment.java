/*
 * Screen with three buttons. Two of them, btn_task2 and tv_start, open WowanIndex, and the click
 * wiring comes from the @OnClick method through the matching view binding.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.content.Intent;
import android.view.View;

import com.norteren.noobmoney.R;
import com.lz.playmy.WowanIndex;

import butterknife.OnClick;

public class TaskTwoFragment extends BaseFragment {


    @Override
    protected int layoutResID() {
        return R.layout.fragment_task_two;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_task, R.id.btn_task2, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_task:
                break;
            case R.id.btn_task2:
            // btn_task2 falls through to tv_start, so both start WowanIndex. The intent is built
            // from the application context, not the fragment's.
            case R.id.tv_start:
                Intent intent = new Intent();
                intent.setClass(context.getApplicationContext(), WowanIndex.class);
                startActivity(intent);
                break;
        }
    }
}
