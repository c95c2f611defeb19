package com.norteren.noobmoney.entity;

/**
 * QQ群: qqgroup is the key the QQ app joins the group with.
 */
public class QQGroupEntity {

    private String code;
    private String rinfo;
    private String qqgroup;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getQqgroup() {
        return qqgroup;
    }
}
