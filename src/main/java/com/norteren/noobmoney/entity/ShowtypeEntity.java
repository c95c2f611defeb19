package com.norteren.noobmoney.entity;

/**
 * Display switch: type says which variant a screen shows.
 */
public class ShowtypeEntity {

    private String code;
    private String rinfo;
    private String type;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getType() {
        return type;
    }
}
