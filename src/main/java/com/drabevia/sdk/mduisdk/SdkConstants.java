package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.net.ConfigStore;

/**
 * 截图任务页读取的配置键；SP_NAME 即 ConfigStore 的存储文件
 */
public class SdkConstants {

    public static final String SP_NAME = ConfigStore.SP_NAME;
    public static final String CID = ConfigKeys.KEY_CID;
    public static final String CUID = ConfigKeys.KEY_CUID;
    public static final String ACCOUNT_ID = "account_id";
    public static final String SUBMMITPOS = "submit_pos";
    public static final String TASK_DURATION = "task_duration";
    public static final String SUBMMITPOS_H5 = "submit_pos_h5";
    public static final String DURATION_H5 = "duration_h5";
    public static final String SHOW_LOCATION = "show_location";
}
