/*
 * Serializable reply shape with a code string, an rinfo string and a list of DataBean rows. Each
 * row is a flat record of ids, counts, money amounts, texts and markers. Callers read code and
 * rinfo from the outer object and walk getData for the rows. The list reference is stored and
 * returned as given, so a null or empty list stays that way. Every member is a plain getter or
 * setter with no checks, defaults or conversions.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;
import java.util.List;

public class FollowBillEntity implements Serializable{

    /**
     * code is a String, so any test against it must compare text, not a number.
     */
    private String code;
    private String rinfo;
    /**
     * data stays null until setData is called; getData does not replace null with an empty list.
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
     * One row of data. Numeric fields start at 0 and references at null until set, so an absent
     * value reads the same as a real 0.
     */
    public static class DataBean implements Serializable {
        /**
         * tk_id, u_id, c_id and t_id are ints, so no id above 2147483647 can be held.
         */
        private int tk_id;
        private int u_id;
        private int statustype;
        private int c_id;
        /**
         * downtime is an int while createtime below is a String, so comparing the two time values
         * needs one of them converted first.
         */
        private int downtime;
        private int t_id;
        /**
         * limittime_id1 to limittime_id3 are three separate int slots, not a list, so code that
         * needs all of them must read each getter in turn.
         */
        private int limittime_id1;
        private int limittime_id2;
        private int limittime_id3;
        private int opentype;
        /**
         * money is a double while totalmoney and topmoney are floats. A float such as 0.1f widened
         * to double reads 0.10000000149011612, so sums or comparisons that mix the two types can
         * drift.
         */
        private double money;
        private int number;
        /**
         * image is typed Object, so it accepts any value; check its runtime type before using it
         * as text or a list.
         */
        private Object image;
        /**
         * createtime is the only time field kept as a String here; the other time values are ints.
         */
        private String createtime;
        private int topsettime;
        /**
         * istk and the other is-prefixed ints hold whatever number is set; nothing here limits
         * them to 0 or 1.
         */
        private int istk;
        private String text;
        private int isrepeat;
        private int isdownload;
        /**
         * totalmoney is a float and keeps only about seven significant digits: 12345.67f is stored
         * as 12345.669921875.
         */
        private float totalmoney;
        /**
         * lastnumber, number and finishnumber are separate counts; nothing here keeps them
         * consistent with each other.
         */
        private int lastnumber;
        private String avatar;
        private int finishnumber;
        private String infomsg;
        private int ishot;
        private int isinfo;
        /**
         * islock is typed Object, unlike the int markers around it, so it needs a type check
         * before use.
         */
        private Object islock;
        private double money2;
        private String openurl;
        /**
         * paymoney and umoney are doubles, stored apart from money and money2.
         */
        private double paymoney;
        /**
         * picture is typed Object, like image, and the two are stored separately.
         */
        private Object picture;
        private int status;
        /**
         * status2 is an int and status2text is a separate Object; setting one does not update the
         * other.
         */
        private int status2;
        private Object status2text;
        private String taskname;
        /**
         * tasknum is a String, unlike the int counts, so any text set is kept as given.
         */
        private String tasknum;
        private String title;
        private int top;
        private int topcreatetime;
        /**
         * topmoney is a float beside the int topnumber, toptime, top and topcreatetime; none of
         * these are derived from another.
         */
        private float topmoney;
        private int topnumber;
        private int toptime;
        private double umoney;
        private int updatetime;
        private int viptask;

        public int getIsdownload() {
            return isdownload;
        }

        public void setIsdownload(int isdownload) {
            this.isdownload = isdownload;
        }

        public int getLastnumber() {
            return lastnumber;
        }

        public void setLastnumber(int lastnumber) {
            this.lastnumber = lastnumber;
        }

        public float getTotalmoney() {
            return totalmoney;
        }

        /**
         * Takes a float, so a double argument must be cast, which may round it.
         */
        public void setTotalmoney(float totalmoney) {
            this.totalmoney = totalmoney;
        }

        public int getIsrepeat() {
            return isrepeat;
        }

        public void setIsrepeat(int isrepeat) {
            this.isrepeat = isrepeat;
        }

        public int getTk_id() {
            return tk_id;
        }

        public void setTk_id(int tk_id) {
            this.tk_id = tk_id;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public int getStatustype() {
            return statustype;
        }

        public void setStatustype(int statustype) {
            this.statustype = statustype;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public int getDowntime() {
            return downtime;
        }

        public void setDowntime(int downtime) {
            this.downtime = downtime;
        }

        public int getT_id() {
            return t_id;
        }

        public void setT_id(int t_id) {
            this.t_id = t_id;
        }

        public int getLimittime_id1() {
            return limittime_id1;
        }

        public void setLimittime_id1(int limittime_id1) {
            this.limittime_id1 = limittime_id1;
        }

        public int getLimittime_id2() {
            return limittime_id2;
        }

        public void setLimittime_id2(int limittime_id2) {
            this.limittime_id2 = limittime_id2;
        }

        public int getLimittime_id3() {
            return limittime_id3;
        }

        public void setLimittime_id3(int limittime_id3) {
            this.limittime_id3 = limittime_id3;
        }

        public int getOpentype() {
            return opentype;
        }

        public void setOpentype(int opentype) {
            this.opentype = opentype;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Object getImage() {
            return image;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getTopsettime() {
            return topsettime;
        }

        public void setTopsettime(int topsettime) {
            this.topsettime = topsettime;
        }

        public int getIstk() {
            return istk;
        }

        public void setIstk(int istk) {
            this.istk = istk;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFinishnumber() {
            return finishnumber;
        }

        public void setFinishnumber(int finishnumber) {
            this.finishnumber = finishnumber;
        }

        public String getInfomsg() {
            return infomsg;
        }

        public void setInfomsg(String infomsg) {
            this.infomsg = infomsg;
        }

        public int getIshot() {
            return ishot;
        }

        public void setIshot(int ishot) {
            this.ishot = ishot;
        }

        public int getIsinfo() {
            return isinfo;
        }

        public void setIsinfo(int isinfo) {
            this.isinfo = isinfo;
        }

        public Object getIslock() {
            return islock;
        }

        public void setIslock(Object islock) {
            this.islock = islock;
        }

        public double getMoney2() {
            return money2;
        }

        public void setMoney2(double money2) {
            this.money2 = money2;
        }

        public String getOpenurl() {
            return openurl;
        }

        public void setOpenurl(String openurl) {
            this.openurl = openurl;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(double paymoney) {
            this.paymoney = paymoney;
        }

        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus2() {
            return status2;
        }

        public void setStatus2(int status2) {
            this.status2 = status2;
        }

        /**
         * Returns status2text as stored, which may be null even when status2 is set.
         */
        public Object getStatus2text() {
            return status2text;
        }

        public void setStatus2text(Object status2text) {
            this.status2text = status2text;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public String getTasknum() {
            return tasknum;
        }

        public void setTasknum(String tasknum) {
            this.tasknum = tasknum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getTopcreatetime() {
            return topcreatetime;
        }

        public void setTopcreatetime(int topcreatetime) {
            this.topcreatetime = topcreatetime;
        }

        public float getTopmoney() {
            return topmoney;
        }

        public void setTopmoney(float topmoney) {
            this.topmoney = topmoney;
        }

        public int getTopnumber() {
            return topnumber;
        }

        public void setTopnumber(int topnumber) {
            this.topnumber = topnumber;
        }

        public int getToptime() {
            return toptime;
        }

        public void setToptime(int toptime) {
            this.toptime = toptime;
        }

        public double getUmoney() {
            return umoney;
        }

        public void setUmoney(double umoney) {
            this.umoney = umoney;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Returns the int as set, or 0 if setViptask was never called.
         */
        public int getViptask() {
            return viptask;
        }

        public void setViptask(int viptask) {
            this.viptask = viptask;
        }
    }
}
