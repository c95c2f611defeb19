/*
 * Runnable that sends one OCR request through the shared RpcService on the calling thread and
 * reports back through the callback. The result model is serialized to JSON under the "data" key
 * on success; failures become an error code plus the stack trace text.
 */
package zim.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileResponse;

import face.rpc.RpcService;

import faceverify.ErrorUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * OCR识别
 */
public final class OcrIdentifyTask implements Runnable {
    public final ZimOcrMobileRequest request;
    public final APICallback callback;

    public OcrIdentifyTask(ZimOcrMobileRequest request, APICallback callback) {
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void run() {
        RpcService rpcService = RpcService.getRpcService();
        String code = "0";
        String msg = null;
        ZimOcrMobileResponse result = null;
        try {
            // onSuccess is called inside the try, so an Exception thrown by the callback itself is
            // caught below and is followed by an onError call.
            result = rpcService.ocrIdentify(request);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("data", JSON.toJSONString(result));
            if (null != callback) {
                callback.onSuccess(data);
            }
            return;
        } catch (Exception t) {
            // "Z1028" when ErrorUtils.isTimeout reports the exception as a timeout; any other
            // Exception gives "-1". Errors that are not Exceptions are not caught and leave the
            // callback uncalled.
            code = ErrorUtils.isTimeout(t) ? "Z1028" : String.valueOf(-1);
            msg = Log.getStackTraceString(t);
        }

        if (null != callback) {
            callback.onError(code, msg, null);
        }
    }
}
