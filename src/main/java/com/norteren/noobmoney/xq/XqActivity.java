package com.norteren.noobmoney.xq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norteren.noobmoney.mvp.view.activity.WebActivity;
import com.norteren.noobmoney.util.PcEggUtil;
import com.norteren.noobmoney.util.SignUtil;

/**
 * XiQu offer wall (TaskFragment's second game card): the wall's page for the app id and user, signed
 * with MD5(appid + userid + deviceid + appkey). Nothing beside it tells more, so it is a plain web page.
 */
public class XqActivity extends WebActivity {

    /** The wall's list page (the offer-wall provider's server). */
    static final String WALL_URL = "https://h5.xiqu.example/ad/list";

    public static void startActivity(Context context, String appid, String appkey, String userid) {
        Intent intent = new Intent(context, XqActivity.class);
        intent.putExtra("appid", appid);
        intent.putExtra("appkey", appkey);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    @Override
    protected String pageTitle() {
        return "试玩赚钱";
    }

    @Override
    protected String pageUrl() {
        String appid = getIntent().getStringExtra("appid");
        String userid = getIntent().getStringExtra("userid");
        String deviceid = PcEggUtil.getDeviceId(this);
        return Uri.parse(WALL_URL).buildUpon()
                .appendQueryParameter("appid", appid)
                .appendQueryParameter("userid", userid)
                .appendQueryParameter("deviceid", deviceid)
                .appendQueryParameter("sign", SignUtil.MD5(appid + userid + deviceid + getIntent().getStringExtra("appkey")))
                .build().toString();
    }
}
