package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment that knows whether it is shown to the user (a page of a ViewPager, or a fragment
 * shown/hidden by a transaction) and calls lazyLoad each time it becomes visible.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible) {
            onFragmentPause();
        }
    }

    private void changeVisibility(boolean visible) {
        isVisible = visible;
        if (visible) {
            lazyLoad();
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * Loads the fragment's data; called whenever it becomes visible, so implementations check
     * themselves whether the view is ready and whether they have loaded already.
     */
    protected abstract void lazyLoad();

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }
}
