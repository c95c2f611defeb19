/*
 * Carries five device identifier strings, each set to empty when the object is created.
 */
package com.renritec.wall.bean;

import android.text.TextUtils;

public class DeviceBean {
    public String imei = "";
    public String imei2 = "";
    public String meid = "";
    public String oaid = "";
    public String oaid2 = "";

    /**
     * TextUtils.isEmpty is true for null or zero length, so each field that was set to null goes
     * back to an empty string, and empty ones stay as they are.
     */
    public void setDefaultValue(){
        if (TextUtils.isEmpty(imei)){
            imei = "";
        }
        if (TextUtils.isEmpty(imei2)){
            imei2 = "";
        }
        if (TextUtils.isEmpty(meid)){
            meid = "";
        }
        if (TextUtils.isEmpty(oaid)){
            oaid = "";
        }
        if (TextUtils.isEmpty(oaid2)){
            oaid2 = "";
        }
    }
}
