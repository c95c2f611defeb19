/*
 * Runnable that checks an SMS code through the shared RpcService and reports to the callback. A
 * non-null response is serialized to JSON under "data" for onSuccess; a thrown failure or a null
 * response goes to onError.
 */
package zim.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileResponse;

import face.rpc.RpcService;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信Code校验
 */
public final class SmsCheckTask implements Runnable {
    public final ZimSMSMobileRequest request;
    public final APICallback callback;

    public SmsCheckTask(ZimSMSMobileRequest request, APICallback callback) {
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void run() {
        RpcService rpcService = RpcService.getRpcService();
        String msg = null;
        ZimSMSMobileResponse result = null;
        try {
            // Catches every Throwable, including Errors, so the callback is always reached once
            // the RPC call returns or fails.
            result = rpcService.checkSMSCode(request);
        } catch (Throwable t) {
            msg = Log.getStackTraceString(t);
        }

        // Success depends only on a non-null result; whether the code matched is left to the
        // caller to read in the serialized response.
        if (null != result) {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("data", JSON.toJSONString(result));
            if (null != callback) {
                callback.onSuccess(data);
            }
            return;
        }
        if (null != callback) {
            // The first argument carries a fixed Chinese failure message rather than a numeric
            // code; msg is null when the call returned null without throwing.
            callback.onError("短信验证码校验失败", msg, null);
        }
    }
}
