// Stand-in for the TooMee MengPlus SDK's toast helper (not served): shows a long toast in the running application.
package com.toomee.mengplus.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {
    public static void showLong(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_LONG).show();
    }
}
