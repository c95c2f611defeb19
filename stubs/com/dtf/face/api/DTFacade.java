// Stand-in for the DTF face verification SDK (not served): init does nothing; the meta info describes the device only.
package com.dtf.face.api;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class DTFacade {
    public static void init(Context context, Map<String, Object> extParams) {
    }

    public static String getMetaInfo(Context context, Map<String, Object> extParams) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }
}
