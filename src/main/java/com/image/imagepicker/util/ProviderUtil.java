/*
 * Builds the FileProvider authority as the app's package name followed by ".provider".
 */
package com.image.imagepicker.util;

import android.content.Context;

public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
