package com.norteren.noobmoney.pcegg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norteren.noobmoney.mvp.view.activity.WebActivity;
import com.norteren.noobmoney.util.PcEggUtil;

/**
 * PC蛋蛋 offer wall (TaskFragment's first game card): the wall's page for the user and this device
 * (the device ids that PcEggUtil reads). Nothing beside it tells more, so it is a plain web page.
 */
public class PcEggActivity extends WebActivity {

    /** The wall's list page (the offer-wall provider's server). */
    static final String WALL_URL = "https://h5.pcegg.example/ad/list";

    public static void startActivity(Context context, String pid, String userid) {
        Intent intent = new Intent(context, PcEggActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    @Override
    protected String pageTitle() {
        return "PC蛋蛋";
    }

    @Override
    protected String pageUrl() {
        return Uri.parse(WALL_URL).buildUpon()
                .appendQueryParameter("pid", getIntent().getStringExtra("pid"))
                .appendQueryParameter("userid", getIntent().getStringExtra("userid"))
                .appendQueryParameter("deviceid", PcEggUtil.getXwDeviceId(this))
                .build().toString();
    }
}
