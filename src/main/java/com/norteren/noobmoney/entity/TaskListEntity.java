package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 任务列表, under task.
 */
public class TaskListEntity {

    private String code;
    private String rinfo;
    private List<TaskBean> task;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<TaskBean> getTask() {
        return task;
    }

    /**
     * One task of a list. finishnumber and title are read directly. A list may also hold a row
     * made with TaskBean(itemType) that stands for something other than a task.
     */
    public static class TaskBean {

        private int t_id;
        private String taskname;
        private String avatarurl;
        private String money;
        private int lastnumber;
        /** the user's state for this task */
        private int receive;
        /** member level the task is for, 0: everyone */
        private int viptask;
        private transient int itemType;

        public int finishnumber;
        public String title;

        public TaskBean() {
        }

        public TaskBean(int itemType) {
            this.itemType = itemType;
        }

        /** 0 for a task; the value given to TaskBean(itemType) for any other row */
        public int getItemType() {
            return itemType;
        }

        public int getT_id() {
            return t_id;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getMoney() {
            return money;
        }

        public int getLastnumber() {
            return lastnumber;
        }

        public int getReceive() {
            return receive;
        }

        public int getViptask() {
            return viptask;
        }
    }
}
