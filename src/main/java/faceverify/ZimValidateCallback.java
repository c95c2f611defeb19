package faceverify;

import com.dtf.face.network.APICallback;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;

import java.util.Map;

import face.scan.NetVerifyCallback;

/**
 * 核验请求的网络结果交给扫脸页面
 */
public class ZimValidateCallback implements APICallback<Map<String, Object>> {
    public final ZimValidateJsonGwRequest request;
    public final NetVerifyCallback callback;
    public final String body;

    public ZimValidateCallback(ZimValidateJsonGwRequest request, NetVerifyCallback callback, String body) {
        this.request = request;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        callback.onValidated(String.valueOf(result.get("data")));
    }

    @Override
    public void onError(String code, String msg, String subMsg) {
        callback.onError(code, msg);
    }
}
