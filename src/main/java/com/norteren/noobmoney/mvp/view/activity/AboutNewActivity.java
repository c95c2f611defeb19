package com.norteren.noobmoney.mvp.view.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.norteren.noobmoney.R;

/** "About" (from the profile tab): the plainest screen its name supports, the app's name and version. */
public class AboutNewActivity extends BaseActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_us_contact;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_mobile)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // no version to show
        }
        ((TextView) findViewById(R.id.tv_mail)).setText("V" + version);
    }
}
