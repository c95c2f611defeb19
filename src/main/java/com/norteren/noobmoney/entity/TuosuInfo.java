package com.norteren.noobmoney.entity;

/**
 * 投诉详情 of an order: the complaint under appeal.
 */
public class TuosuInfo {

    private String code;
    private String rinfo;
    private Object appeal;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public Object getAppeal() {
        return appeal;
    }
}
