package faceverify;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileResponse;

import java.util.Map;

/**
 * 把 OCR 网络请求的结果（data 为 ZimOcrMobileResponse 的 JSON）转成 OCRInfo 交给调用方
 */
public class OcrCallbackWrapper implements APICallback<Map<String, Object>> {
    public final APICallback<OCRInfo> callback;

    public OcrCallbackWrapper(APICallback<OCRInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        ZimOcrMobileResponse response = JSON.parseObject((String) result.get("data"), ZimOcrMobileResponse.class);
        if (response == null || response.ocrInfo == null) {
            callback.onError("Z1012", "no ocr result", null);
            return;
        }
        callback.onSuccess(response.ocrInfo);
    }

    @Override
    public void onError(String code, String msg, String subMsg) {
        callback.onError(code, msg, subMsg);
    }
}
