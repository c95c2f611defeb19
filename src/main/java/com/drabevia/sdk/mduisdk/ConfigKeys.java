package com.drabevia.sdk.mduisdk;

/**
 * 配置项的键（存于 ConfigStore）与默认接口地址
 */
public class ConfigKeys {

    public static final String KEY_CID = "cid";
    public static final String KEY_CUID = "cuid";
    public static final String KEY_SECRET = "secret";
    public static final String KEY_CIMEI = "cimei";
    public static final String KEY_NEWS_URL = "news_url";
    public static final String KEY_WECHAT_URL = "wechat_url";
    public static final String KEY_NOVEL_URL = "novel_url";
    public static final String KEY_CPA_URL = "cpa_url";
    public static final String KEY_AD_DETAIL_URL = "ad_detail_url";

    /** 统计事件：打开使用情况访问权限设置页 / 确认已设置 */
    public static final String USAGE_PERMISSION_OPEN = "usage_permission_open";
    public static final String USAGE_PERMISSION_CONFIRM = "usage_permission_confirm";

    public static String getDefaultMdicUrl() {
        return "http://" + HostConfig.host() + "/api/ads/mdic";
    }

    public static String getDefaultAppInitUrl() {
        return "http://" + HostConfig.host() + "/api/ads/appinit";
    }

    public static String getDefaultAddRecordUrl() {
        return "http://" + HostConfig.host() + "/api/ads/addrecord";
    }

    public static String getDefaultMonitorUrl() {
        return "http://" + HostConfig.host() + "/api/ads/monitor";
    }
}
