package com.norteren.noobmoney.entity;

/**
 * Answer whose payload data is a single text.
 */
public class BaseStringResponse {

    private String code;
    private String rinfo;
    private String data;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getData() {
        return data;
    }
}
