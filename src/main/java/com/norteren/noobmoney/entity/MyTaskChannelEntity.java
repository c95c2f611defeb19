package com.norteren.noobmoney.entity;

/**
 * One tab of a tab bar: its title, the status value the tab's page asks for and a hint text.
 */
public class MyTaskChannelEntity {

    private String title;
    private String status;
    private String alert;

    public MyTaskChannelEntity(String title) {
        this.title = title;
    }

    public MyTaskChannelEntity(String title, String status) {
        this.title = title;
        this.status = status;
    }

    public MyTaskChannelEntity(String title, String status, String alert) {
        this.title = title;
        this.status = status;
        this.alert = alert;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getAlert() {
        return alert;
    }
}
