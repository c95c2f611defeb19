/*
 * Serializable reply with a code and rinfo string, a double money amount and an onetype string,
 * each exposed through one getter and setter pair with no checks.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;

public class LimiteEntity implements Serializable{

    private String code;
    private String rinfo;
    /**
     * money defaults to 0.0 when never set, which reads the same as a real zero amount.
     */
    private double money;
    private String onetype;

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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOnetype() {
        return onetype;
    }

    public void setOnetype(String onetype) {
        this.onetype = onetype;
    }
}
