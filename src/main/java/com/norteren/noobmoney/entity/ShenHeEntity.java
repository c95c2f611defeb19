package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 审核列表 (orders submitted for the user's task), under orderlist; appealtype 1 with appealnum
 * open complaints.
 */
public class ShenHeEntity {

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
     * One submitted order. istaskappeal and the times are read directly; checked is the
     * selection kept by the list.
     */
    public static class OrderlistBean {

        private int o_id;
        private int u_id;
        private int status;
        private String money;
        private String mobile;
        /** nick of the worker */
        private String tumick;
        private String avatarurl;
        private String createtime;
        private String finishtime;
        /** 1: 我发起的, 2: 对方发起的, 3: both */
        private int appealflag;
        private String atext;
        private List<PictureUrl> orderpiclist;
        private boolean checked;

        /** "1": the order has a complaint */
        public String istaskappeal;
        public String passtime;
        public String badtime;
        public String canceltime;

        public int getO_id() {
            return o_id;
        }

        public int getU_id() {
            return u_id;
        }

        public int getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTumick() {
            return tumick;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public int getAppealflag() {
            return appealflag;
        }

        public String getAtext() {
            return atext;
        }

        public List<PictureUrl> getOrderpiclist() {
            return orderpiclist;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class PictureUrl {

        private String pictureurl;

        public String getPictureurl() {
            return pictureurl;
        }
    }
}
