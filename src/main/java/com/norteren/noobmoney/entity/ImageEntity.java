package com.norteren.noobmoney.entity;

/**
 * 推广二维码: image is the address of the QR picture, info the message when it fails.
 */
public class ImageEntity {

    private String code;
    private String info;
    private String image;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getImage() {
        return image;
    }
}
