package com.image.imagepicker.util;

import android.content.Context;

public class Utils {

    /**
     * Height of the system status bar in pixels, 0 where the system names none.
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
