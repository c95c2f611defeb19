package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 我的任务 (orders the user took), under orderlist; appealtype 1 with appealnum open complaints.
 */
public class MyTaskEntity {

    private String code;
    private String rinfo;
    private int appealtype;
    private int appealnum;
    private List<OrderlistBean> orderlist;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public int getAppealtype() {
        return appealtype;
    }

    public int getAppealnum() {
        return appealnum;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    /**
     * One order. Two rows are the same order when their o_id is the same. canceltime and passtime
     * are read directly.
     */
    public static class OrderlistBean {

        private int o_id;
        private int t_id;
        /** 2: 审核不通过, 5: 投诉, ... */
        private int status;
        private int type;
        private String picture;
        private String taskname;
        private String falsetext;
        private String atext;
        private int finishnumber;
        private int lastnumber;
        private String money;
        private String finishtime;

        public String canceltime;
        public String passtime;

        public int getO_id() {
            return o_id;
        }

        public int getT_id() {
            return t_id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getPicture() {
            return picture;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getFalsetext() {
            return falsetext;
        }

        public String getAtext() {
            return atext;
        }

        public int getFinishnumber() {
            return finishnumber;
        }

        public int getLastnumber() {
            return lastnumber;
        }

        public String getMoney() {
            return money;
        }

        public String getFinishtime() {
            return finishtime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OrderlistBean)) return false;
            return o_id == ((OrderlistBean) o).o_id;
        }

        @Override
        public int hashCode() {
            return o_id;
        }
    }
}
