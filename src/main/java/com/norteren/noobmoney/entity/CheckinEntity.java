package com.norteren.noobmoney.entity;

/**
 * Answer of 签到 (check in).
 */
public class CheckinEntity {

    private String code;
    private String rinfo;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }
}
