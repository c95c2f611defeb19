package com.norteren.noobmoney.mvp.view.activity;

import android.widget.TextView;

import com.norteren.noobmoney.R;

/**
 * 提现闯关赛 (home banner code "12"). Nothing in the app tells what the race holds (no layout,
 * entity or endpoint of it): the plainest screen, its title and a back button over an empty page.
 */
public class ChallengeActivity extends BaseActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_challenge;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现闯关赛");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
