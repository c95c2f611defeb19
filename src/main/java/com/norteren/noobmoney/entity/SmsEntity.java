package com.norteren.noobmoney.entity;

/**
 * Answer of the SMS code request; the old register screen also reads the code sent (smscode).
 */
public class SmsEntity {

    private String code;
    private String rinfo;
    private String smscode;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getSmscode() {
        return smscode;
    }
}
