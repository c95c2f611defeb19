/*
 * Serializable reply shape with a code, an rinfo and a list of DataBean rows. Each row records one
 * order: its ordernum, amounts, status, ids, texts, times and appeal markers. Inside DataBean the
 * fields are declared between the accessors rather than at the top, but each field has its own
 * getter and setter. Every method is a plain get or set with no checks, so values pass through
 * exactly as given.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;
import java.util.List;

public class FollowMakeEntity implements Serializable {

    private String code;
    private String rinfo;
    /**
     * data stays null until setData is called, and the list passed in is the same list getData
     * returns.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public void setRinfo(String rinfo) {
        this.rinfo = rinfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. Numeric fields default to 0 and references to null until set.
     */
    public static class DataBean implements Serializable {
        private String ordernum;
        /**
         * tmoney and money are both doubles kept apart; nothing here derives one from the other.
         */
        private double tmoney;
        private String falsetext;
        /**
         * falsepic is typed Object while falsetext is a String, so the picture value needs a type
         * check before use.
         */
        private Object falsepic;

        /**
         * Its taskname field is declared a few lines below; field order has no effect on these
         * accessors.
         */
        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        private int status;
        private double money;
        private String taskname;

        public int getIsinfo() {
            return isinfo;
        }

        public void setIsinfo(int isinfo) {
            this.isinfo = isinfo;
        }

        /**
         * isinfo holds any int set, not only 0 or 1.
         */
        private int isinfo;
        private String title;
        private int type;
        private int o_id;
        private int u_id;
        private int t_id;
        private String info;
        /**
         * submittime, createtime, canceltime and passtime are ints, while finishtime further down
         * is a String, so these times cannot be compared directly.
         */
        private int submittime;
        private int finishnumber;
        private int createtime;
        private int canceltime;
        private int passtime;
        private String avatar;

        public Object getFalsepic() {
            return falsepic;
        }

        public void setFalsepic(Object falsepic) {
            this.falsepic = falsepic;
        }

        /**
         * istaskappeal and isuserappeal are two independent ints; setting one leaves the other as
         * it was.
         */
        private int istaskappeal;

        public int getIsuserappeal() {
            return isuserappeal;
        }

        public void setIsuserappeal(int isuserappeal) {
            this.isuserappeal = isuserappeal;
        }

        private int isuserappeal;

        public String getOrderpic() {
            return orderpic;
        }

        public void setOrderpic(String orderpic) {
            this.orderpic = orderpic;
        }

        /**
         * orderpic is a String, while falsepic above is an Object, so the two picture values are
         * handled differently.
         */
        private String orderpic;

        public int getT_id() {
            return t_id;
        }

        public void setT_id(int t_id) {
            this.t_id = t_id;
        }

        public int getBadtime() {
            return badtime;
        }

        public void setBadtime(int badtime) {
            this.badtime = badtime;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        /**
         * badtime is an int that defaults to 0, like the other int time fields.
         */
        private int badtime;

        /**
         * finishtime is the one time value held as text in this row.
         */
        private String finishtime;

        public String getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(String finishtime) {
            this.finishtime = finishtime;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * type is a plain int with no fixed set of values enforced here.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPasstime() {
            return passtime;
        }

        public void setPasstime(int passtime) {
            this.passtime = passtime;
        }

        public int getO_id() {
            return o_id;
        }

        public void setO_id(int o_id) {
            this.o_id = o_id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getSubmittime() {
            return submittime;
        }

        public void setSubmittime(int submittime) {
            this.submittime = submittime;
        }

        public int getFinishnumber() {
            return finishnumber;
        }

        public void setFinishnumber(int finishnumber) {
            this.finishnumber = finishnumber;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getCanceltime() {
            return canceltime;
        }

        public void setCanceltime(int canceltime) {
            this.canceltime = canceltime;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public double getTmoney() {
            return tmoney;
        }

        public void setTmoney(double tmoney) {
            this.tmoney = tmoney;
        }

        public String getFalsetext() {
            return falsetext;
        }

        public void setFalsetext(String falsetext) {
            this.falsetext = falsetext;
        }

        /**
         * status holds whatever int is set; no transitions between values are checked.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIstaskappeal() {
            return istaskappeal;
        }

        public void setIstaskappeal(int istaskappeal) {
            this.istaskappeal = istaskappeal;
        }

        /**
         * avatar is a String here, while RankFDEntity keeps its avatar as an Object.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
