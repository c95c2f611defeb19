// Stand-in for the MSA OAID SDK (not served): the native library entry (nothing to load).
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static ClassLoader classLoader;

    public static void InitEntry(Context context) {
        classLoader = context.getClassLoader();
    }
}
