// Stand-in for the Chuanglan CLLC liveness SDK (not served): init answers "not available", unless a test sets the next answer.
package com.chuanglan.cllc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.cllc.listener.InitStateListener;

public class CLLCSDKManager {
    /** Code of the init answer when the liveness service is not available. */
    public static final int CODE_NOT_AVAILABLE = 1023;

    /** Set by a test: the next init reports this code and message (e.g. 1000 and {"preToken":"..."}). Used once. */
    public static Integer nextInitCode;
    public static String nextInitMsg;

    private static final CLLCSDKManager INSTANCE = new CLLCSDKManager();

    public static CLLCSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitStateListener listener) {
        final int code = nextInitCode != null ? nextInitCode : CODE_NOT_AVAILABLE;
        final String msg = nextInitCode != null ? nextInitMsg : "liveness service is not available on this device";
        nextInitCode = null;
        nextInitMsg = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(code, msg);
            }
        });
    }
}
