package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 审核详情 of one submitted order: orderinfo (one entry) and the submitted pictures orderlpicist.
 */
public class ShenHeDetailEntity {

    private String code;
    private String rinfo;
    private List<OrderinfoBean> orderinfo;
    private List<OrderlpicistBean> orderlpicist;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<OrderinfoBean> getOrderinfo() {
        return orderinfo;
    }

    public List<OrderlpicistBean> getOrderlpicist() {
        return orderlpicist;
    }

    /**
     * The order. finishpercent, isinfo and istaskappeal are read directly.
     */
    public static class OrderinfoBean {

        private int t_id;
        private int u_id;
        private String money;
        private String taskname;
        private String createtime;
        private String submittime;
        private String mobile;
        /** the information the worker typed in */
        private String info;
        private int status;
        private String atext;
        private List<AppealPicture> appealpic;

        /** 历史任务通过率 of the worker */
        public double finishpercent;
        public String isinfo;
        /** "1": the order has a complaint */
        public String istaskappeal;

        public int getT_id() {
            return t_id;
        }

        public int getU_id() {
            return u_id;
        }

        public String getMoney() {
            return money;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSubmittime() {
            return submittime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getInfo() {
            return info;
        }

        public int getStatus() {
            return status;
        }

        public String getAtext() {
            return atext;
        }

        public List<AppealPicture> getAppealpic() {
            return appealpic;
        }
    }

    public static class OrderlpicistBean {

        private String pictureurl;

        public String getPictureurl() {
            return pictureurl;
        }
    }
}
