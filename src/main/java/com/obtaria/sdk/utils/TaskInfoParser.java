/*
 * Turns an app JSON response into a TaskInfo, and appends the SDK's common query parameters plus a
 * signature to a Uri.Builder. appendCommonParams writes each parameter both to the builder and to
 * a map sorted by key. It then joins the map's values in key order with '#', appends
 * SdkConfig.secret, Base64-encodes the result and hashes it into the sign parameter. The map is a
 * static field rebuilt on each call, and the method is synchronized on the class, so concurrent
 * calls never build it at the same time.
 */
package com.obtaria.sdk.utils;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.obtaria.sdk.TaskInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obrevio.app.AppContextProvider;
import obrevio.crypto.HashUtils;
import obrevio.device.EmInfoProvider;

public final class TaskInfoParser {

    /**
     * A null response yields a new TaskInfo with none of these fields set; otherwise missing
     * string keys become "" and missing int keys become 0.
     */
    public static TaskInfo parseAppInfo(JSONObject appResponse) {
        TaskInfo taskInfo = new TaskInfo();
        if (appResponse != null) {
            try {
                taskInfo.appId = appResponse.optString("appId", "");
                taskInfo.appName = appResponse.optString("appName", "");
                taskInfo.appPkg = appResponse.optString("appPkg", "");
                taskInfo.appUrl = appResponse.optString("appUrl", "");
                // fileUniqueOpen is true only when the value is exactly 1.
                taskInfo.fileUniqueOpen = appResponse.optInt("fileUniqueOpen", 0) == 1;  //下载文件唯一性校验是否开启
                taskInfo.fileUniqueValues = new ArrayList<>();
                JSONArray fileUniqueVal = appResponse.optJSONArray("fileUniqueVal");    //下载文件唯一性校验值
                // Values are lowercased, so "AB12" is stored as "ab12"; a missing or empty array
                // leaves the list empty.
                if (fileUniqueVal != null && fileUniqueVal.length() > 0) {
                    for (int i = 0; i < fileUniqueVal.length(); i++) {
                        taskInfo.fileUniqueValues.add(fileUniqueVal.get(i).toString().toLowerCase());
                    }
                }
                taskInfo.wifiAutoDown = appResponse.optInt("wifiAutoDown", 0);
                taskInfo.nonWifiAutoDown = appResponse.optInt("nonWifiAutoDown", 0);
                taskInfo.wifiPause = appResponse.optInt("wifiPause", 0);
                taskInfo.nonWifiPause = appResponse.optInt("nonWifiPause", 0);
                taskInfo.wifiAutoOpen = appResponse.optInt("wifiAutoOpen", 0);
                taskInfo.nonWifiAutoOpen = appResponse.optInt("nonWifiAutoOpen", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return taskInfo;
    }

    /**
     * Holds the signed parameters in key order; it is replaced on every call.
     */
    private static TreeMap<String, String> params;

    /**
     * 构造公共参数
     */
    public static synchronized void appendCommonParams(Uri.Builder builder, String roundId, String oaid, String vaid, String aaid) {

        // Plain String.compareTo is case-sensitive, so uppercase keys sort before lowercase ones:
        // "EmInfo" comes before "android_id".
        params = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        // Each value goes both to the query string and to params, and only what is in params is
        // signed, so a parameter added only to the builder is not covered by sign.
        builder.appendQueryParameter("package", AppContextProvider.getContext().getPackageName());
        params.put("package", AppContextProvider.getContext().getPackageName());
        if (!TextUtils.isEmpty(roundId)) {
            builder.appendQueryParameter("round_id", roundId);
            params.put("round_id", roundId);
        }
        builder.appendQueryParameter("mt_id", SdkConfig.mtId);
        params.put("mt_id", SdkConfig.mtId);
        if (!TextUtils.isEmpty(SdkConfig.userId)) {
            builder.appendQueryParameter("mt_user_id", SdkConfig.userId);
            params.put("mt_user_id", SdkConfig.userId);
        }
        // The condition tests a non-empty literal, so sdk_version "2.2" is always sent and signed.
        if (!TextUtils.isEmpty("2.2")) {
            builder.appendQueryParameter("sdk_version", "2.2");
            params.put("sdk_version", "2.2");
        }

        // From API level 29 on, oaid, vaid and aaid are sent as passed, even when empty; below 29
        // the device identifiers come from DeviceInfoUtils, and each is sent only when non-empty.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.appendQueryParameter("oaid", oaid);
            params.put("oaid", oaid);

            builder.appendQueryParameter("vaid", vaid);
            params.put("vaid", vaid);

            builder.appendQueryParameter("aaid", aaid);
            params.put("aaid", aaid);
        } else {
            String deviceId = DeviceInfoUtils.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                builder.appendQueryParameter("device_id", deviceId);
                params.put("device_id", deviceId);
            }
            String imei1 = DeviceInfoUtils.getImei(0);
            if (!TextUtils.isEmpty(imei1)) {
                builder.appendQueryParameter("imei1", imei1);
                params.put("imei1", imei1);
            }
            String imei2 = DeviceInfoUtils.getImei(1);
            if (!TextUtils.isEmpty(imei2)) {
                builder.appendQueryParameter("imei2", imei2);
                params.put("imei2", imei2);
            }
            String imsi = DeviceInfoUtils.getImsi();
            if (!TextUtils.isEmpty(imsi)) {
                builder.appendQueryParameter("imsi", imsi);
                params.put("imsi", imsi);
            }
            String serialNo = DeviceInfoUtils.getSerialNumber();
            if (!TextUtils.isEmpty(serialNo)) {
                builder.appendQueryParameter("serial_number", serialNo);
                params.put("serial_number", serialNo);
            }
        }

        String androidId = DeviceInfoUtils.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            builder.appendQueryParameter("android_id", androidId);
            params.put("android_id", androidId);
        }

        int[] resolution = DeviceInfoUtils.getScreenResolution(AppContextProvider.getContext());
        // Joins the two array entries with 'x', so {1080, 2340} gives "1080x2340".
        builder.appendQueryParameter("screen_resolution", resolution[0] + "x" + resolution[1]);
        params.put("screen_resolution", resolution[0] + "x" + resolution[1]);

        String screenSize = DeviceInfoUtils.getScreenSize(AppContextProvider.getContext());
        if (!TextUtils.isEmpty(screenSize)) {
            builder.appendQueryParameter("screen_size", screenSize);
            params.put("screen_size", screenSize);
        }

        String phoneModel = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(phoneModel)) {
            builder.appendQueryParameter("mobile_model", phoneModel);
            params.put("mobile_model", phoneModel);
        }

        String sysVersion = android.os.Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(sysVersion)) {
            builder.appendQueryParameter("sys_ver", sysVersion);
            params.put("sys_ver", sysVersion);
        }

        // Seconds since the epoch, so 1700000000123 ms becomes "1700000000".
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        builder.appendQueryParameter("timestamp", timestamp);
        params.put("timestamp", timestamp);

        String emInfo = EmInfoProvider.getEmInfo(AppContextProvider.getContext());
        if (!TextUtils.isEmpty(emInfo)) {
            builder.appendQueryParameter("EmInfo", emInfo);
            params.put("EmInfo", emInfo);
        }

        // The signature input is values only, without keys, each followed by '#' in key order, and
        // then the secret. For example, {mt_id=7, package=p} gives "7#p#" plus the secret, which
        // is Base64-encoded without line breaks, trimmed and then hashed.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getValue() + "#");
        }
        sb.append(SdkConfig.secret);
        String base64Params = Base64.encodeToString(sb.toString().getBytes(), Base64.NO_WRAP);

        builder.appendQueryParameter("sign", HashUtils.hash(base64Params.trim()));
    }
}
