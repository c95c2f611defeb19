package com.norteren.noobmoney.activity;

/**
 * Base of the older screens in this package: the app's BaseActivity (layout from layoutResID(), views
 * bound, then initData()).
 */
public abstract class BaseActivity extends com.norteren.noobmoney.mvp.view.activity.BaseActivity {
}
