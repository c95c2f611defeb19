package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 任务详情: taskinfo, the steps taskstep, and the share texts tasktitle / tasktext; ordertype is
 * the user's state for this task.
 */
public class TaskDetailEntity {

    private String code;
    private String rinfo;
    private TaskinfoBean taskinfo;
    private List<TaskstepBean> taskstep;
    private String tasktitle;
    private String tasktext;
    private String ordertype;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public TaskinfoBean getTaskinfo() {
        return taskinfo;
    }

    public List<TaskstepBean> getTaskstep() {
        return taskstep;
    }

    public String getTasktitle() {
        return tasktitle;
    }

    public String getTasktext() {
        return tasktext;
    }

    public String getOrdertype() {
        return ordertype;
    }

    /**
     * The task. autopasstime and nick (of the publisher) are read directly.
     */
    public static class TaskinfoBean {

        private int t_id;
        /** the publisher */
        private int u_id;
        private String avatar;
        private String user;
        private String taskname;
        private String money;
        private int lastnumber;
        private int finishnumber;
        private String avesubmittime;
        private String picture;
        private String terminal;
        private String submit;
        private String text;
        private String info;
        /** 1: 二维码, 2: 链接 */
        private int opentype;
        private String openurlurl;
        /** "1": the publisher can be contacted in the chat */
        private String connecttype;

        public String autopasstime;
        public String nick;

        public int getT_id() {
            return t_id;
        }

        public int getU_id() {
            return u_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser() {
            return user;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getMoney() {
            return money;
        }

        public int getLastnumber() {
            return lastnumber;
        }

        public int getFinishnumber() {
            return finishnumber;
        }

        public String getAvesubmittime() {
            return avesubmittime;
        }

        public String getPicture() {
            return picture;
        }

        public String getTerminal() {
            return terminal;
        }

        public String getSubmit() {
            return submit;
        }

        public String getText() {
            return text;
        }

        public String getInfo() {
            return info;
        }

        public int getOpentype() {
            return opentype;
        }

        public String getOpenurlurl() {
            return openurlurl;
        }

        public String getConnecttype() {
            return connecttype;
        }
    }

    public static class TaskstepBean {

        private String text;
        private String pictureurl;

        public String getText() {
            return text;
        }

        public String getPictureurl() {
            return pictureurl;
        }
    }
}
