package com.norteren.noobmoney.activity;

/**
 * The event page under the name the older fragments of fragment/ open: the app's MyEventActivity.
 */
public class MyEventActivity extends com.norteren.noobmoney.mvp.view.activity.MyEventActivity {
}
