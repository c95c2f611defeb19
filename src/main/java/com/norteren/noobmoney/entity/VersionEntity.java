package com.norteren.noobmoney.entity;

/**
 * 版本检查: code "100" means a newer version exists, at url, described by msg.
 */
public class VersionEntity {

    private String code;
    private String msg;
    private String url;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
