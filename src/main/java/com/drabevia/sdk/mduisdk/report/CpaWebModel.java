package com.drabevia.sdk.mduisdk.report;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import com.drabevia.sdk.mduisdk.CommonCallBack;
import com.drabevia.sdk.mduisdk.ConfigKeys;
import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.SignUtils;
import com.drabevia.sdk.mduisdk.utils.HttpUtils;

/**
 * H5 任务页的链接参数读取与事件、奖励上报
 */
public class CpaWebModel {

    private final Activity activity;

    public CpaWebModel(Activity activity) {
        this.activity = activity;
    }

    /** 链接参数，没有时为 "" */
    public String getParam(Uri uri, String key) {
        String value = getUriParam(uri, key);
        return value == null ? "" : value;
    }

    /** 链接参数，没有时为 null */
    public String getUriParam(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /** 上报页面事件（click / install / activate） */
    public void reportEvent(String domain, String adKey, String event, CommonCallBack callBack) {
        String params = commonParams() + "&domain=" + domain + "&adkey=" + adKey + "&event=" + event;
        HttpUtils.post(ApiUrls.getUserH5AdMonitorUrl(), SignUtils.signedBody(params), callBack);
    }

    /** 上报奖励；应答 {code:1, data:{price, exdw}} */
    public void reportReward(String domain, String adKey, String type, String packageName, CommonCallBack callBack) {
        String params = commonParams() + "&domain=" + domain + "&adkey=" + adKey + "&type=" + type
                + "&package=" + packageName;
        HttpUtils.post(ApiUrls.getOutsideTaskOkUrl(activity), SignUtils.signedBody(params), callBack);
    }

    private String commonParams() {
        ConfigStore store = ConfigStore.getInstance(activity);
        return ApiUrls.getCommonParams(activity, store.get(ConfigKeys.KEY_CID), store.get(ConfigKeys.KEY_CUID))
                + "&token=" + store.get("token") + "&model=" + Build.MODEL.replaceAll(" ", "");
    }
}
