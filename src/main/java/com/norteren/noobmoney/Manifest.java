/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.norteren.noobmoney;

public final class Manifest {
   
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norteren.noobmoney.permission.JPUSH_MESSAGE";
    }
}
