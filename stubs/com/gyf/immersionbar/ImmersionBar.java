// Stand-in for ImmersionBar 3.x (support-library build not served): sets an Activity's status bar colour, icon shade and content fitting through its Window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont = false;
    private float mDarkFontAlpha = 0f;
    private Boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Dark icons where the system has them (Android 6+); elsewhere the bar is darkened by statusAlpha so light icons stay readable. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    /** Applies the settings: content drawn under a coloured status bar. */
    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int color = mStatusBarColor;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = Color.argb((int) (mDarkFontAlpha * 255), 0, 0, 0);
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
        if (mFitsSystemWindows != null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            View child = content.getChildAt(0);
            if (child != null) {
                child.setFitsSystemWindows(mFitsSystemWindows);
            }
        }
    }
}
