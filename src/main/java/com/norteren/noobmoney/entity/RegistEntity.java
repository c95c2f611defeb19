package com.norteren.noobmoney.entity;

/**
 * Answer of register / password change: code and message.
 */
public class RegistEntity {

    private String code;
    private String rinfo;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }
}
