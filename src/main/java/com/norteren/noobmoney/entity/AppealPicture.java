/*
 * Holds one picture record: a picture string tied to an appeal_id and its own appealpic_id, plus a
 * createtime, each read and written through a plain getter and setter pair.
 */
package com.norteren.noobmoney.entity;

public class AppealPicture {
    /**
     * createtime is a long, unlike the two int ids, so it can hold values above 2147483647.
     */
    private long createtime;
    private int appeal_id;
    private int appealpic_id;
    private String picture;

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getAppeal_id() {
        return appeal_id;
    }

    public void setAppeal_id(int appeal_id) {
        this.appeal_id = appeal_id;
    }

    public int getAppealpic_id() {
        return appealpic_id;
    }

    public void setAppealpic_id(int appealpic_id) {
        this.appealpic_id = appealpic_id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
