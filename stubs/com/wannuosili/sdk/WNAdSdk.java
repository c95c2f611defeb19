// Stand-in for the Wannuosili ad SDK (not served): initialisation always succeeds; ads load at once.
package com.wannuosili.sdk;

public class WNAdSdk {
    private static final WNAdManager MANAGER = new WNAdManager();
    private static WNAdConfig config;
    private static String oaid;

    public static void initialize(WNAdConfig config) {
        WNAdSdk.config = config;
    }

    public static void setOaid(String oaid) {
        WNAdSdk.oaid = oaid;
    }

    public static WNAdManager getAdManager() {
        return MANAGER;
    }
}
