/*
 * Holds a code and rinfo plus two money totals, moneycount and ycmoneycount, and two counts,
 * number and ycnumber, each with its own getter and setter.
 */
package com.norteren.noobmoney.entity;

public class RedBagDetailEntity {
    private String code;
    private double moneycount;
    private String rinfo;
    /**
     * ycmoneycount and ycnumber are kept apart from moneycount and number; nothing here adds or
     * checks one against the other.
     */
    private double ycmoneycount;
    private int ycnumber;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * number is declared after its accessors and defaults to 0.
     */
    private int number;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getMoneycount() {
        return moneycount;
    }

    public void setMoneycount(double moneycount) {
        this.moneycount = moneycount;
    }

    public String getRinfo() {
        return rinfo;
    }

    public void setRinfo(String rinfo) {
        this.rinfo = rinfo;
    }

    public double getYcmoneycount() {
        return ycmoneycount;
    }

    public void setYcmoneycount(double ycmoneycount) {
        this.ycmoneycount = ycmoneycount;
    }

    public int getYcnumber() {
        return ycnumber;
    }

    public void setYcnumber(int ycnumber) {
        this.ycnumber = ycnumber;
    }
}
