package com.drabevia.sdk.mduisdk;

/**
 * 用户从截图任务页开始体验的任务（回到任务页时检查完成情况）
 */
public class SgTaskInfo {

    private boolean started;
    private String type;
    private String packageName;
    private String taskId;

    public SgTaskInfo() {
    }

    public SgTaskInfo(String type, String packageName, String taskId) {
        this.started = true;
        this.type = type;
        this.packageName = packageName;
        this.taskId = taskId;
    }

    public boolean isStarted() {
        return started;
    }

    public String getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTaskId() {
        return taskId;
    }
}
