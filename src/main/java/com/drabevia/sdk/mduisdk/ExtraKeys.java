package com.drabevia.sdk.mduisdk;

/**
 * Intent extra 的键，以及页面读取的配置键（与 ConfigKeys 同一份存储）
 */
public class ExtraKeys {

    /** TbsWebActivity：标题 / 链接 */
    public static final String TBS_TITLE = "tbs_title";
    public static final String TBS_URL = "tbs_url";
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";

    public static final String CID = ConfigKeys.KEY_CID;
    public static final String CUID = ConfigKeys.KEY_CUID;
    public static final String CPL_TITLE = "cpl_title";
    public static final String H5_URL = "cpah5_url";
    public static final String VIDEO_ACTIVE_DURATION = "video_active_duration";
    public static final String VIDEO_WEBVIEW_TYPE = "video_webview_type";
    public static final String SUBMIT_EVENTS = "submit_events";
}
