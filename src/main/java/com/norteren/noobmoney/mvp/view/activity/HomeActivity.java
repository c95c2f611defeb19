package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.fragment.IndexFragment;
import com.norteren.noobmoney.mvp.view.fragment.MyFollowFragment;
import com.norteren.noobmoney.mvp.view.fragment.MyFragmentUpdate;
import com.norteren.noobmoney.mvp.view.fragment.RewardHallFragment;
import com.norteren.noobmoney.mvp.view.fragment.TuijianFragment;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;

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
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            if (fragments[index] == null) {
                return;
            }
            transaction.add(R.id.home_container, fragments[index], "tab" + index);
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
            case 0:
                return new IndexFragment();
            case 1:
                return new RewardHallFragment();
            case 2:
                return new MyFollowFragment();
            case 3:
                return new TuijianFragment();
            case 4:
                return new MyFragmentUpdate();
            default:
                return null;
        }
    }

    @Override
    protected boolean isRegistRxBus() {
        return true;
    }

    /** "login_out" (log out in the profile tab, a lost session): the session is dropped and the login screen shows. */
    @Override
    protected void receiveEvent(RxEvent rxEvent) {
        if ("login_out".equals(rxEvent.busName)) {
            SPUtils.getInstance().remove("userid");
            SPUtils.getInstance().remove("recode");
            SPUtils.getInstance().remove("newavatar");
            SPUtils.getInstance().remove("vip_type");
            SPUtils.getInstance().remove("vip_name");
            SPUtils.getInstance().remove("is_vip");
            SPUtils.getInstance().remove("vip_stop_time");
            SPUtils.getInstance().remove("vip_expire_7");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
