// Stand-in for the MoguID (Moku) SDK (not served): the device has no Mogu device id (empty).
package com.fendasz.moku;

import android.content.Context;

public class MoguID {
    private static final MoguID INSTANCE = new MoguID();

    public static MoguID getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public static String deviceId(Context context) {
        return "";
    }
}
