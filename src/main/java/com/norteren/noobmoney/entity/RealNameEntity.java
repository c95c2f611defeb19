package com.norteren.noobmoney.entity;

/**
 * 实名认证状态: isreal is 0 while the user is not verified.
 */
public class RealNameEntity {

    private String code;
    private String rinfo;
    private int isreal;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public int getIsreal() {
        return isreal;
    }
}
