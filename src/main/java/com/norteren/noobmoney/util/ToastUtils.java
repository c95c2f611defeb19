package com.norteren.noobmoney.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts in the application context (AbContextUtils). The "Safe" methods may be called from any
 * thread; they show the toast on the main thread.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean isJumpWhenMore;
    private static Toast sToast;

    /**
     * @param isJumpWhenMore true: a new toast replaces the one still showing at once; false: the
     *                       toast showing keeps its place and only takes the new text
     */
    public static void init(boolean isJumpWhenMore) {
        ToastUtils.isJumpWhenMore = isJumpWhenMore;
    }

    public static void showShortToastSafe(final String text, final Object... args) {
        sHandler.post(() -> showToast(text, Toast.LENGTH_SHORT, args));
    }

    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    private static void showToast(String text, int duration, Object... args) {
        String message = args != null && args.length > 0 ? String.format(text, args) : text;
        if (isJumpWhenMore && sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        if (sToast == null) {
            sToast = Toast.makeText(AbContextUtils.getContext(), message, duration);
        } else {
            sToast.setText(message);
            sToast.setDuration(duration);
        }
        sToast.show();
    }
}
