package com.drabevia.sdk.mduisdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.ConfigKeys;
import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.DeviceInfo;
import com.drabevia.sdk.mduisdk.net.SignUtils;

import java.net.URLEncoder;

/**
 * 任务页面的地址
 */
public class UrlConfig {

    /** 游戏（CPL）任务列表：服务器下发的 cpl_url，未下发时用 CPL 页面主机（系统属性 mduisdk.cplhost）上的列表页 */
    public static String getCplUrl(Context context) {
        ConfigStore store = ConfigStore.getInstance(context);
        String url = store.get("cpl_url");
        if (TextUtils.isEmpty(url)) {
            url = "http://" + System.getProperty("mduisdk.cplhost", "ad.sdkvendor.example") + "/cpl/list.html?";
        }
        String cid = store.get(ConfigKeys.KEY_CID);
        String cuid = store.get(ConfigKeys.KEY_CUID);
        return url + "&cid=" + cid + "&cuid=" + cuid + "&imei=" + DeviceInfo.getImei(context)
                + "&token=" + store.get("token") + "&sdkversion=" + AdManager.sdkVersion
                + "&sign=" + URLEncoder.encode(SignUtils.encrypt(ApiUrls.getCommonParams(context, cid, cuid)));
    }

    /** 截图任务页 */
    public static String getTaskUrl(Context context) {
        return ApiUrls.getTaskUrl(context);
    }
}
