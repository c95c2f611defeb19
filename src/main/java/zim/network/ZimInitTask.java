/*
 * Runnable that calls faceVerifyInit on the shared RpcService and reports to the callback, putting
 * the JSON form of the response under "data" on success. Failures are mapped to a string code and
 * the stack trace text before onError is called.
 */
package zim.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.mpass.biz.model.ZimInitGwRequest;
import com.dtf.face.network.mpass.biz.model.ZimInitGwResponse;

import face.rpc.RpcService;

import faceverify.ErrorUtils;

import java.util.HashMap;
import java.util.Map;

import rpc.RpcException;

/**
 * Zim Init
 */
public final class ZimInitTask implements Runnable {
    public final ZimInitGwRequest request;
    public final APICallback callback;

    public ZimInitTask(ZimInitGwRequest request, APICallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        RpcService rpcService = RpcService.getRpcService();
        String code = "0";
        ZimInitGwResponse result = null;
        String msg = null;
        try {
            result = rpcService.faceVerifyInit(request);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("data", JSON.toJSONString(result));
            if (null != callback) {
                // Because onSuccess runs inside the try, a Throwable from the callback is caught
                // below and followed by onError.
                callback.onSuccess(data);
            }
            return;
        } catch (Throwable t) {
            // Code choice: an RpcException that ErrorUtils.isTimeout treats as a timeout gives
            // "Z1028", any other RpcException gives "Z1012", and every non-RpcException is then
            // overwritten to "Z7001", even when it counts as a timeout.
            code = ErrorUtils.isTimeout(t) ? "Z1028" : "Z1012";
            // 非RPC异常统一使用Z7001
            if (!(t instanceof RpcException)) {
                code = "Z7001";
            }
            msg = Log.getStackTraceString(t);
        }

        if (null != callback) {
            callback.onError(code, msg, null);
        }
    }
}
