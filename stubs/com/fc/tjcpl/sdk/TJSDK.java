// Stand-in for the TJ CPL offer SDK (not served): opening the offer list starts nothing; it is logged.
package com.fc.tjcpl.sdk;

import android.app.Activity;
import android.util.Log;

public class TJSDK {
    public static void show(Activity activity, String oaid) {
        Log.i("TJSDK", "offer list not available");
    }
}
