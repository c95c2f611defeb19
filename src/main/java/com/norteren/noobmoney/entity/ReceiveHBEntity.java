package com.norteren.noobmoney.entity;

/**
 * 领取红包: the money received.
 */
public class ReceiveHBEntity {

    private String code;
    private String rinfo;
    private String money;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getMoney() {
        return money;
    }
}
