package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 我发布的任务 (悬赏管理), under task.
 */
public class MyPushEntity {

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
     * One published task. The counters waitnumber .. badnumber, the times and topmoney are read
     * directly.
     */
    public static class TaskBean {

        private int t_id;
        private int c_id;
        private String taskname;
        private String createtime;
        private String status2name;
        /** 1..6: state of the task (上架中, 待上架, ...) */
        private int statussee;
        private int finishnumber;
        private int number;
        private int lastnumber;
        private int islock;
        private int top;
        private String toplasttime;

        /** submissions waiting for review */
        public int waitnumber;
        public int donumber;
        public int badnumber;
        public String downtime;
        public String autopasstime;
        /** price of one unit of 置顶 time */
        public double topmoney;

        public int getT_id() {
            return t_id;
        }

        public int getC_id() {
            return c_id;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus2name() {
            return status2name;
        }

        public int getStatussee() {
            return statussee;
        }

        public int getFinishnumber() {
            return finishnumber;
        }

        public int getNumber() {
            return number;
        }

        public int getLastnumber() {
            return lastnumber;
        }

        public int getIslock() {
            return islock;
        }

        public int getTop() {
            return top;
        }

        public String getToplasttime() {
            return toplasttime;
        }
    }
}
