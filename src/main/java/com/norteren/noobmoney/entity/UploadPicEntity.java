/*
 * Holds two Strings, order_pic and tp_id, behind plain accessors; both are null until set, and
 * neither setter validates its input.
 */
package com.norteren.noobmoney.entity;

public class UploadPicEntity {
    private String order_pic;

    public String getOrder_pic() {
        return order_pic;
    }

    public void setOrder_pic(String order_pic) {
        this.order_pic = order_pic;
    }

    public String getTp_id() {
        return tp_id;
    }

    public void setTp_id(String tp_id) {
        this.tp_id = tp_id;
    }

    private String tp_id;

}
