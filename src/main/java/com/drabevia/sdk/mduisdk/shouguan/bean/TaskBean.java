package com.drabevia.sdk.mduisdk.shouguan.bean;

import java.util.List;

/**
 * 一类手管任务：任务类型、对应的广告与金币任务（广告/任务对象来自手管 SDK）
 */
public class TaskBean {

    private int task_type;
    private List<?> adEntitys;
    private List<?> coinTasks;

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getAdEntitys() {
        return (List<T>) adEntitys;
    }

    public void setAdEntitys(List<?> adEntitys) {
        this.adEntitys = adEntitys;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getCoinTasks() {
        return (List<T>) coinTasks;
    }

    public void setCoinTasks(List<?> coinTasks) {
        this.coinTasks = coinTasks;
    }
}
