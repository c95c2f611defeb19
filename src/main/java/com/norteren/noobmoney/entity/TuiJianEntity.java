/*
 * Serializable holder with three Strings (code, rinfo, taskurl) and one nested InviteBean that
 * carries String amounts and int counts. Every accessor just stores or returns a field, with null
 * or 0 when unset.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;

/**
 * InviteBean also implements Serializable, so an instance with invite set can pass through Java
 * serialization. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * adding or renaming fields changes it.
 */
public class TuiJianEntity implements Serializable {

    private String code;
    private String rinfo;
    private InviteBean invite;

    public String getTaskurl() {
        return taskurl;
    }

    public void setTaskurl(String taskurl) {
        this.taskurl = taskurl;
    }

    private String taskurl;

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

    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    /**
     * todaymoney and summoney are Strings that stay null until set; number and sumnumber are ints
     * that default to 0.
     */
    public static class InviteBean implements Serializable {

        private String todaymoney;
        private String summoney;
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        private int sumnumber;

        public String getSummoney() {
            return summoney;
        }

        public void setSummoney(String summoney) {
            this.summoney = summoney;
        }

        public int getSumnumber() {
            return sumnumber;
        }

        public void setSumnumber(int sumnumber) {
            this.sumnumber = sumnumber;
        }

        public String getTodaymoney() {
            return todaymoney;
        }

        public void setTodaymoney(String todaymoney) {
            this.todaymoney = todaymoney;
        }


    }
}
