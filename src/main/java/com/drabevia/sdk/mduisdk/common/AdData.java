package com.drabevia.sdk.mduisdk.common;

/**
 * 广告列表中的一条广告
 */
public class AdData {

    private String id;
    private String created;
    private String name;
    private String guide;
    private String logo;
    private String task_prop;
    private String package_name;
    private String adtype;
    private String uprice;
    private String exdw;
    private String request_time;
    private String type;
    private String from;

    public String getId() {
        return id;
    }

    public String getCreated() {
        return created;
    }

    public String getName() {
        return name;
    }

    public String getGuide() {
        return guide;
    }

    public String getLogo() {
        return logo;
    }

    public String getTask_prop() {
        return task_prop;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getUprice() {
        return uprice;
    }

    public String getExdw() {
        return exdw;
    }

    public String getRequest_time() {
        return request_time;
    }

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }
}
