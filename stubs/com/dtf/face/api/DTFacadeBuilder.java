// Stand-in for the DTF face verification SDK (not served): the device has no camera, so every verification answers "no camera".
package com.dtf.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class DTFacadeBuilder {
    /** Result code of a verification on a device without a usable camera. */
    public static final int CODE_NO_CAMERA = 1001;

    private static Object networkProxy;

    public static void setNetworkProxy(Object proxy) {
        networkProxy = proxy;
    }

    public static DTFacadeBuilder create(Context context) {
        return new DTFacadeBuilder();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, Object> extParams, final IDTCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DTResponse response = new DTResponse();
                response.code = CODE_NO_CAMERA;
                response.reason = "no camera";
                callBack.onResult(response);
            }
        });
    }
}
