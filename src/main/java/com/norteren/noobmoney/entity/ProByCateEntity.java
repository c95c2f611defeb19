/*
 * Holds a code, rinfo and percent plus three lists of ProBean entries named finishtime, autotime
 * and downtime, each entry pairing a text with a limittime_id string. topmoney is a public double
 * with no accessor, so it is read and written directly.
 */
package com.norteren.noobmoney.entity;

import java.util.ArrayList;

public class ProByCateEntity {

    private String code;
    /**
     * percent is a double with no range check, so any value passes through.
     */
    private double percent;
    private String rinfo;
    /**
     * The three lists are typed ArrayList, not List, so each setter accepts only an ArrayList;
     * each stays null until set.
     */
    private ArrayList<ProBean> finishtime;
    private ArrayList<ProBean> autotime;
    private ArrayList<ProBean> downtime;
    public double topmoney;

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

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public ArrayList<ProBean> getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(ArrayList<ProBean> finishtime) {
        this.finishtime = finishtime;
    }



    public ArrayList<ProBean> getDowntime() {
        return downtime;
    }

    public void setDowntime(ArrayList<ProBean> downtime) {
        this.downtime = downtime;
    }

    public ArrayList<ProBean> getAutotime() {
        return autotime;
    }

    public void setAutotime(ArrayList<ProBean> autotime) {
        this.autotime = autotime;
    }

    public static class ProBean {

        private String text;
        /**
         * limittime_id is a String here, while FollowBillEntity.DataBean keeps limittime_id1 to
         * limittime_id3 as ints, so matching them needs a conversion.
         */
        private String limittime_id;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getLimittime_id() {
            return limittime_id;
        }

        public void setLimittime_id(String limittime_id) {
            this.limittime_id = limittime_id;
        }
    }
}
