/*
 * Serializable holder of a single fileurl string, read and written through one getter and setter.
 */
package com.norteren.noobmoney.entity;

import java.io.Serializable;

public class DownloadUrlEntity implements Serializable{
    private String fileurl;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
