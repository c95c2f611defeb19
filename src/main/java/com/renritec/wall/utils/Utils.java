package com.renritec.wall.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * SDK 通用工具：保存 Application、参数检查、下载目录清理
 */
public class Utils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static String checkNotEmpty(String text, String message) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }

    public static String getNotNull(String text) {
        return text == null ? "" : text;
    }

    public static boolean isHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** 两个时间戳相差的整天数 */
    public static int daysBetween(long from, long to) {
        return (int) (Math.abs(to - from) / DAY_MILLIS);
    }

    /** 清理下载目录中存放超过一天的文件 */
    public static void delete(Context context) {
        File[] files = new File(AppUtils.getAppPath(context)).listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file.isFile() && daysBetween(file.lastModified(), now) >= 1) {
                file.delete();
            }
        }
    }
}
