/*
 * Returns the screen width in pixels from the application instance's display metrics, so callers
 * need no Context of their own.
 */
package com.norteren.noobmoney.util.v2;

import android.util.DisplayMetrics;

import com.norteren.noobmoney.MyApplication;

public class DisplayUtils {

    //获得屏幕宽度
    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        int screenWidth  = displayMetrics.widthPixels;
        return screenWidth;
    }


}
