package com.drabevia.sdk.mduisdk.model;

/**
 * 截图任务；toString 给出详情页的查询参数
 */
public class ScreenShotBean {

    private String id;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
