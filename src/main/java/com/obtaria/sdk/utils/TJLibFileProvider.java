/*
 * A FileProvider subclass whose onCreate just defers to the support-library implementation.
 */
package com.obtaria.sdk.utils;

import android.support.v4.content.FileProvider;

public class TJLibFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
