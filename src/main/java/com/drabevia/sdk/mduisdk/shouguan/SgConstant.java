package com.drabevia.sdk.mduisdk.shouguan;

import com.drabevia.sdk.mduisdk.HostConfig;

/**
 * 手管任务接口
 */
public class SgConstant {

    private static final String BASE = "http://" + HostConfig.host() + "/api/sgtask/";

    public static final String USER_TASK_URL = BASE + "usertask";
    public static final String SUBMIT_TASK_URL = BASE + "submittask";
    public static final String ORDER_OK_URL = BASE + "orderok";
}
