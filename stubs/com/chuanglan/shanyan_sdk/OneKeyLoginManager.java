// Stand-in for the ShanYan one-key login SDK (not served): as on a device without carrier one-key login, every call answers "not available", unless a test sets the next login answer.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Code of the answers when one-key login is not available. */
    public static final int CODE_NOT_AVAILABLE = 1023;
    /** Code of an auth page that opened, and of a login that gave a token. */
    public static final int CODE_SUCCESS = 1000;
    static final String NOT_AVAILABLE =
            "{\"innerCode\":" + CODE_NOT_AVAILABLE + ",\"innerDesc\":\"one-key login is not available on this device\"}";

    /**
     * Set by a test: the next openLoginAuth opens the auth page (1000) and then reports this code and
     * JSON result to the OneKeyLoginListener, e.g. 1000 with {"token":"..."} or 1011 (cancelled).
     * Used once; null means one-key login is not available.
     */
    public static Integer nextLoginCode;
    public static String nextLoginResult;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    public void openLoginAuth(boolean finishAuthPage, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        final Integer code = nextLoginCode;
        final String result = nextLoginResult;
        nextLoginCode = null;
        nextLoginResult = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
                    return;
                }
                openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "{}");
                loginListener.getOneKeyLoginStatus(code, result);
            }
        });
    }

    public void setLoadingVisibility(boolean visible) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
