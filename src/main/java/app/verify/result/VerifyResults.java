/*
 * Delivers verification outcomes. VerifyCallback results are posted to the main thread handler,
 * while APICallback errors are delivered directly on the calling thread.
 */
package app.verify.result;

import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.dtf.face.network.APICallback;

import thread.MainThread;

import faceverify.util.SdkLog;

import java.util.Map;

public final class VerifyResults {

    /**
     * Does nothing for a null callback. Otherwise onResponse always runs on the main thread,
     * whatever thread calls this method.
     */
    public static void postResult(final VerifyResponse response, final VerifyCallback callback) {
        if (callback != null) {
            Runnable runnable = () -> {
                SdkLog.logDebug(new Object[]{});
                callback.onResponse(response);
            };
            MainThread.handler.post(runnable);
        }
    }

    /**
     * Builds a VerifyResponse from the outer and inner codes and messages, then delivers it
     * through postResult.
     */
    public static void fail(int code, String msg, int innerCode, String innerMsg, VerifyCallback callback) {
        SdkLog.logDebug(new Object[]{});
        if (callback != null) {
            VerifyResponse response = new VerifyResponse();
            response.code = code;
            response.msg = msg;
            response.innerCode = innerCode;
            response.innerMsg = innerMsg;
            postResult(response, callback);
        }
    }

    /**
     * Unlike postResult, calls onError synchronously on the current thread, which for network
     * replies is the response callback's thread.
     */
    public static void notifyError(String code, String msg, String innerMsg, APICallback<Map<String, Object>> callback) {
        SdkLog.logDebug(new Object[]{});
        if (callback != null) {
            callback.onError(code, msg, innerMsg);
        }
    }
}
