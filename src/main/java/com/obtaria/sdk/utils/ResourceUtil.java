package com.obtaria.sdk.utils;

import android.content.Context;

/**
 * 按名字查宿主应用的资源 id（找不到为 0）
 */
public class ResourceUtil {
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
