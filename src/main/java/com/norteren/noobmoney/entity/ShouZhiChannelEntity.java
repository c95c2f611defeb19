package com.norteren.noobmoney.entity;

/**
 * One tab of the 收支明细 screens: its title and the type value its list asks for.
 */
public class ShouZhiChannelEntity {

    private String title;
    private String status;

    public ShouZhiChannelEntity(String title, String status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
