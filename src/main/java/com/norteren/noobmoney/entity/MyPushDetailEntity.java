package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 我发布的任务详情: taskinfo (one entry) and the steps taskstep.
 */
public class MyPushDetailEntity {

    private String code;
    private String rinfo;
    private List<TaskinfoBean> taskinfo;
    private List<TaskstepBean> taskstep;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<TaskinfoBean> getTaskinfo() {
        return taskinfo;
    }

    public List<TaskstepBean> getTaskstep() {
        return taskstep;
    }

    /**
     * The task as published. title, the limit ids, isrepeat and isinfo are read directly.
     */
    public static class TaskinfoBean {

        private int c_id;
        private String catename;
        private String taskname;
        private String text;
        private String money;
        private String paymoney;
        private String totalmoney;
        private String tasknum;
        private int lastnumber;
        private int top;
        /** 1: 二维码 (openurlurl is a picture), 2: 链接 */
        private int opentype;
        private String openurlurl;
        private String infomsg;
        private String createtime;

        public String title;
        public String limittime_id1;
        public String limittime_id2;
        public String limittime_id3;
        public String isrepeat;
        /** "0": no extra information is asked from the worker */
        public String isinfo;

        public int getC_id() {
            return c_id;
        }

        public String getCatename() {
            return catename;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getText() {
            return text;
        }

        public String getMoney() {
            return money;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getTasknum() {
            return tasknum;
        }

        public int getLastnumber() {
            return lastnumber;
        }

        public int getTop() {
            return top;
        }

        public int getOpentype() {
            return opentype;
        }

        public String getOpenurlurl() {
            return openurlurl;
        }

        public String getInfomsg() {
            return infomsg;
        }

        public String getCreatetime() {
            return createtime;
        }
    }

    /**
     * One step: its text and picture; flag 0 marks a step without a picture to submit.
     */
    public static class TaskstepBean {

        private String text;
        private String pictureurl;
        private int flag;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public int getFlag() {
            return flag;
        }
    }
}
