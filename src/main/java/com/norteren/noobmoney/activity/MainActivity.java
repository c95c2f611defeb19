package com.norteren.noobmoney.activity;

import com.norteren.noobmoney.mvp.view.activity.HomeActivity;

/**
 * The tab screen under the name the older fragments of fragment/ cast their host to: the app's
 * HomeActivity, whose goRecommend() without an index opens the invite tab (3), as the current
 * fragments ask for it.
 */
public class MainActivity extends HomeActivity {

    public void goRecommend() {
        goRecommend(3);
    }
}
