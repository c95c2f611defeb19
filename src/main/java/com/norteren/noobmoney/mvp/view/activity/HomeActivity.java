package com.norteren.noobmoney.mvp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.fragment.RewardHallFragment;
import com.norteren.noobmoney.mvp.view.fragment.TuijianFragment;

/**
 * The main screen: five bottom tabs (home, task hall, following, invite, mine), each a fragment made
 * when it is first shown.
 */
public class HomeActivity extends BaseActivity {

    private final Fragment[] fragments = new Fragment[5];
    private RadioGroup tabs;

    @Override
    protected int layoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        tabs = findViewById(R.id.home_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> show(group.indexOfChild(group.findViewById(checkedId))));
        goRecommend(0);
    }

    /** Switches to the bottom tab at index (0 home, 1 task hall, 2 following, 3 invite, 4 mine). */
    public void goRecommend(int index) {
        ((RadioButton) tabs.getChildAt(index)).setChecked(true);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            if (fragments[index] == null) {
                return;
            }
            transaction.add(R.id.home_container, fragments[index]);
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment == fragments[index]) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // The fragments' views exist before they hear of their visibility: some load in lazyLoad
        // without checking that their view is ready (RewardHallFragment).
        transaction.commitNowAllowingStateLoss();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.setUserVisibleHint(fragment == fragments[index]);
            }
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new RewardHallFragment();
            case 3:
                return new TuijianFragment();
            default:
                return null;
        }
    }
}
