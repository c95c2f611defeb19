package com.norteren.noobmoney.entity;

/**
 * 未读消息数 for the badge: redrot is the count as text.
 */
public class RedrotEntity {

    private String code;
    private String rinfo;
    private String redrot;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getRedrot() {
        return redrot;
    }
}
