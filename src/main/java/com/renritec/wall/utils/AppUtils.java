package com.renritec.wall.utils;

import android.content.Context;

import java.io.File;

public class AppUtils {

    /** 安装包下载目录 */
    public static String getAppPath(Context context) {
        File dir = context.getExternalFilesDir("jhl_apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "jhl_apk");
        }
        return dir.getAbsolutePath();
    }
}
