/*
 * Runnable that submits a face-verification validate request through the shared RpcService and
 * reports to the callback. On success the response is passed as JSON under "data"; on an Exception
 * the error code comes from the RpcException when there is one, and the stack trace is passed as
 * the message.
 */
package zim.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.mpass.biz.model.ZimValidateGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;

import face.rpc.RpcService;

import java.util.HashMap;
import java.util.Map;

import rpc.RpcException;

/**
 * 用户活体FaceVerify
 */
public final class ZimValidateTask implements Runnable {
    public final ZimValidateJsonGwRequest request;
    public final APICallback callback;

    public ZimValidateTask(ZimValidateJsonGwRequest request, APICallback callback) {
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void run() {
        // Stays -1 for any failure that is not an RpcException, so such failures reach the
        // callback as the code "-1".
        int code = -1;
        String msg = null;
        ZimValidateGwResponse result = null;
        try {
            // Fetching the RpcService inside the try means a failure there is also reported
            // through onError.
            RpcService rpcService = RpcService.getRpcService();
            result = rpcService.faceVerifyValidate(request);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("data", JSON.toJSONString(result));
            if (null != callback) {
                callback.onSuccess(data);
            }
            return;
        } catch (Exception t) {
            if (t instanceof RpcException) {
                RpcException rt = (RpcException) t;
                // The server-side source code replaces -1; for example, a source code of 1001
                // reaches the callback as "1001".
                code = rt.getSourceCode();
            }
            msg = Log.getStackTraceString(t);
        }
        if (null != callback) {
            // Errors that are not Exceptions are not caught above, so they escape run without any
            // callback.
            callback.onError(String.valueOf(code), msg, null);
        }
    }
}
