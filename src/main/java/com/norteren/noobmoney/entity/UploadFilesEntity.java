package com.norteren.noobmoney.entity;

/**
 * One uploaded picture of a multi-picture upload; the answer is a JSON array of these.
 */
public class UploadFilesEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
