package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 订单详情 of a taken task: orderinfo with the task's steps and what was submitted.
 */
public class SubmitOrderDetailEntity {

    private String code;
    private String rinfo;
    private OrderinfoBean orderinfo;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    /**
     * The order. tasktext, finishpercent and isinfo are read directly; tu_id, tunick and
     * tuavatar describe the publisher of the task.
     */
    public static class OrderinfoBean {

        private int t_id;
        private int u_id;
        private String tu_id;
        private String tunick;
        private String tuavatar;
        private String taskname;
        private String money;
        /** 3: 审核中 */
        private int status;
        private String info;
        private String infomsg;
        private String createtime;
        private String submittime;
        /** 1: 二维码, 2: 链接 */
        private int opentype;
        private String openurlurl;
        private String atext;
        private List<AppealPicture> appealpic;
        private List<SubmitpicBean> submitpic;
        private List<TaskstepBean> taskstep;

        public String tasktext;
        /** 历史任务通过率 of the worker */
        public double finishpercent;
        /** "0": no extra information is asked from the worker */
        public String isinfo;

        public int getT_id() {
            return t_id;
        }

        public int getU_id() {
            return u_id;
        }

        public String getTu_id() {
            return tu_id;
        }

        public String getTunick() {
            return tunick;
        }

        public String getTuavatar() {
            return tuavatar;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getInfo() {
            return info;
        }

        public String getInfomsg() {
            return infomsg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSubmittime() {
            return submittime;
        }

        public int getOpentype() {
            return opentype;
        }

        public String getOpenurlurl() {
            return openurlurl;
        }

        public String getAtext() {
            return atext;
        }

        public List<AppealPicture> getAppealpic() {
            return appealpic;
        }

        public List<SubmitpicBean> getSubmitpic() {
            return submitpic;
        }

        public List<TaskstepBean> getTaskstep() {
            return taskstep;
        }

        public static class SubmitpicBean {

            private String picture;

            public String getPicture() {
                return picture;
            }
        }

        /**
         * One step of the task: text and example picture; flag "1" asks for a picture, which the
         * worker's upload puts in tj_url (order_picurl is the one already submitted).
         */
        public static class TaskstepBean {

            private int tp_id;
            private String text;
            private String pictureurl;
            private String flag;
            private String order_picurl;
            private String tj_url;

            public int getTp_id() {
                return tp_id;
            }

            public String getText() {
                return text;
            }

            public String getPictureurl() {
                return pictureurl;
            }

            public String getFlag() {
                return flag;
            }

            public String getOrder_picurl() {
                return order_picurl;
            }

            public String getTj_url() {
                return tj_url;
            }

            public void setTj_url(String tj_url) {
                this.tj_url = tj_url;
            }
        }
    }
}
