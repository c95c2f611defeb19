package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.shouguan.bean.ShouGuanAdBean;

/**
 * 进行中的任务（进程内）
 */
public class TaskCache {

    /** 前台 Activity 类名（拿不到时由调用方兜底） */
    public static String topActivity = "";

    private static ShouGuanAdBean shouGuanBean;
    private static SgTaskInfo taskInfo;

    public static ShouGuanAdBean getShouGuanBean() {
        return shouGuanBean;
    }

    public static void setShouGuanBean(ShouGuanAdBean bean) {
        shouGuanBean = bean;
    }

    public static SgTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public static void setTaskInfo(SgTaskInfo info) {
        taskInfo = info;
    }
}
