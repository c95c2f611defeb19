package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 做单排行 of the week, under orderweekrank.
 */
public class OrderMoneyEntity {

    private String code;
    private String rinfo;
    private List<Object> orderweekrank;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<Object> getOrderweekrank() {
        return orderweekrank;
    }
}
