package com.norteren.noobmoney.fragment;

import butterknife.Unbinder;

/**
 * Base of the older fragments in this package: the app's BaseFragment, plus the unbinder that those
 * binding their own onCreateView's views keep.
 */
public abstract class BaseFragment extends com.norteren.noobmoney.mvp.view.fragment.BaseFragment {

    protected Unbinder unbinder;
}
