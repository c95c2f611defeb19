package com.obtaria.sdk;

import java.util.List;

/**
 * 任务应用信息（TaskInfoParser.parseAppInfo 填写）
 */
public class TaskInfo {
    public String appId;
    public String appName;
    public String appPkg;
    public String appUrl;
    /** 下载文件唯一性校验是否开启 */
    public boolean fileUniqueOpen;
    /** 下载文件唯一性校验值（小写） */
    public List<String> fileUniqueValues;
    public int wifiAutoDown;
    public int nonWifiAutoDown;
    public int wifiPause;
    public int nonWifiPause;
    public int wifiAutoOpen;
    public int nonWifiAutoOpen;
}
