/*
 * Serializable reply carrying a code, an rinfo and a single int t_id, each read and written
 * through a plain getter and setter.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;

public class TaskDetailidEntity implements Serializable {

    private String code;
    /**
     * t_id defaults to 0 when never set.
     */
    private int t_id;
    private String rinfo;

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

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
}
