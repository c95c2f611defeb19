package com.norteren.noobmoney.entity;

/**
 * Plain answer of the server: code ("100" is success) and the message rinfo.
 */
public class BaseEntity {

    private String code;
    private String rinfo;
    /** id of the order made by 接单 (addorderapi) */
    private String order_id;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getOrder_id() {
        return order_id;
    }
}
