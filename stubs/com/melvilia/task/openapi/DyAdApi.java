// Stand-in for the Melvilia DyAdApi task SDK (not served): settings are kept; opening the ad list starts nothing and is logged.
package com.melvilia.task.openapi;

import android.content.Context;
import android.util.Log;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();
    private String appId;
    private String oaid;
    private String title;
    private int titleBarColor;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, String channel) {
        this.appId = appId;
    }

    public void setOAID(String oaid) {
        this.oaid = oaid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    public void jumpAdList(Context context, String userId, int type) {
        Log.i("DyAdApi", "task list not available for user " + userId);
    }
}
