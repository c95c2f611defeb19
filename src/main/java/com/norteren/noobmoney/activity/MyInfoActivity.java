package com.norteren.noobmoney.activity;

import com.norteren.noobmoney.mvp.view.activity.MyInfoActivityUpdate;

/**
 * The profile editor under the name the older MyFragment of fragment/ opens: the app's
 * MyInfoActivityUpdate.
 */
public class MyInfoActivity extends MyInfoActivityUpdate {
}
