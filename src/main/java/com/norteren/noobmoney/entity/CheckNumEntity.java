package com.norteren.noobmoney.entity;

/**
 * 每日签到 counts: for each kind (v1, v2, lg, news, a) the reward money, the number done and the
 * number needed. The counts are read directly.
 */
public class CheckNumEntity {

    private String code;
    private String rinfo;

    public String v1money;
    public String v1number;
    public String v1sumnumber;
    public String v2money;
    public String v2number;
    public String v2sumnumber;
    public String lgmoney;
    public String lgnumber;
    public String lgsumnumber;
    public String newsmoney;
    public String newsnumber;
    public String newssumnumber;
    public String amoney;
    public String anumber;
    public String asumnumber;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }
}
