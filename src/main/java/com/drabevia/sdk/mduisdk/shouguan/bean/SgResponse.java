package com.drabevia.sdk.mduisdk.shouguan.bean;

import java.util.List;

/**
 * 手管任务接口的应答
 */
public class SgResponse {

    private int code;
    private String msg;
    private List<ShouGuanAdBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShouGuanAdBean> getData() {
        return data;
    }
}
