package com.drabevia.sdk.mduisdk;

/**
 * SDK 服务器主机名；可用 Java 系统属性改写（mduisdk.host / mduisdk.testhost）
 */
public class HostConfig {

    public static String testHost = System.getProperty("mduisdk.testhost", "testad.adserver.example");

    public static String host() {
        return System.getProperty("mduisdk.host", "ad.adserver.example");
    }
}
