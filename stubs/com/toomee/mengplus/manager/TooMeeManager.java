// Stand-in for the TooMee MengPlus offer SDK (not served): starting the offer wall opens nothing; it is logged.
package com.toomee.mengplus.manager;

import android.content.Context;
import android.util.Log;

public class TooMeeManager {
    public static void start(Context context) {
        Log.i("TooMeeManager", "offer wall not available");
    }
}
