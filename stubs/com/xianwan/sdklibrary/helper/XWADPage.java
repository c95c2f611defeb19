// Stand-in for the XianWan reward wall SDK (not served): opening the wall starts nothing; it is logged.
package com.xianwan.sdklibrary.helper;

import android.util.Log;

public class XWADPage {
    public static void jumpToAD(XWADPageConfig config) {
        Log.i("XWADPage", "reward wall not available: user " + config.userId + ", page " + config.pageType);
    }
}
