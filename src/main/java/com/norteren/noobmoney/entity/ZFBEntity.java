package com.norteren.noobmoney.entity;

/**
 * 支付宝支付 order: form is the order string handed to the Alipay SDK.
 */
public class ZFBEntity {

    private String code;
    private String rinfo;
    private String form;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getForm() {
        return form;
    }
}
