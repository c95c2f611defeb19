package com.drabevia.sdk.mduisdk.report;

import android.app.Activity;
import android.net.Uri;

import com.drabevia.sdk.mduisdk.ConfigKeys;
import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.SignUtils;
import com.drabevia.sdk.mduisdk.utils.HttpUtils;

/**
 * 游戏（CPL）任务页的事件上报
 */
public class EventTracker {

    private final Activity activity;

    public EventTracker(Activity activity) {
        this.activity = activity;
    }

    /** 下载、打开、卸载等事件 */
    public void trackEvent(String event, String packageName, String adId, String pageUrl) {
        String params = commonParams() + "&event=" + event + "&package=" + packageName + "&adid=" + adId
                + "&pageurl=" + Uri.encode(pageUrl);
        HttpUtils.post(ApiUrls.getMonitorUrl(), SignUtils.signedBody(params), null);
    }

    /** 安装状态：1 安装，2 卸载 */
    public void trackInstallState(String adId, int state) {
        String params = commonParams() + "&adid=" + adId + "&state=" + state;
        HttpUtils.post(ApiUrls.getAddRecordUrl(), SignUtils.signedBody(params), null);
    }

    private String commonParams() {
        ConfigStore store = ConfigStore.getInstance(activity);
        return ApiUrls.getCommonParams(activity, store.get(ConfigKeys.KEY_CID), store.get(ConfigKeys.KEY_CUID));
    }
}
