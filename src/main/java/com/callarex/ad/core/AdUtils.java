package com.callarex.ad.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdUtils {

    public enum NetworkType {
        NET_NO,
        NET_2G,
        NET_3G,
        NET_4G,
        NET_WIFI,
        NET_UNKNOWN,
        NET_MOBILE,
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Returns lowercase 32-character hex. An empty or null input gives "" instead of a hash. The
     * bytes come from the platform default charset.
     */
    public static String md5(String details) {
        if (TextUtils.isEmpty(details)) {
            return "";
        }
        String signature = "";
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            byte[] b = algorithm.digest(details.getBytes());
            for (byte value : b) {
                // Masking with 0xff stops negative bytes from being sign-extended. Single-digit
                // values get a leading zero, so 0x0a becomes "0a".
                String tmp = Integer.toHexString(0xff & value);
                if (tmp.length() == 1) {
                    signature += "0" + tmp;
                } else {
                    signature += tmp;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return signature;
    }

    /**
     * 获取当前网络类型
     */
    public static NetworkType getNetworkType(Context context) {
        // Stays NET_NO when there is no active network or when the lookup throws. The 2G, 3G and
        // 4G values are never returned here.
        NetworkType netType = NetworkType.NET_NO;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnectedOrConnecting()) {
                    switch (info.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            netType = NetworkType.NET_MOBILE;
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            netType = NetworkType.NET_WIFI;
                            break;
                        default:
                            netType = NetworkType.NET_UNKNOWN;
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return netType;
    }
}
