/*
 * Serializable pair of strings, a time text and its timeid, each with a plain getter and setter.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;

public class TimeModel implements Serializable{
    private String time;
    /**
     * timeid is a String, so matching it against an int id needs a conversion.
     */
    private String timeid;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeid() {
        return timeid;
    }

    public void setTimeid(String timeid) {
        this.timeid = timeid;
    }
}
