// Stand-in for the face SDK's RPC client (not served): each call posts its request as JSON to the remote URL (Operation-Type header) and reads the answer.
package face.rpc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.mpass.biz.model.ZimInitGwRequest;
import com.dtf.face.network.mpass.biz.model.ZimInitGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rpc.RpcException;

public class RpcService {
    private static final RpcService INSTANCE = new RpcService();

    private String remoteUrl;
    private Context context;

    public static RpcService getRpcService() {
        return INSTANCE;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ZimInitGwResponse faceVerifyInit(ZimInitGwRequest request) {
        return call("zoloz.zim.init", request, ZimInitGwResponse.class);
    }

    public ZimValidateGwResponse faceVerifyValidate(ZimValidateJsonGwRequest request) {
        return call("zoloz.zim.validate", request, ZimValidateGwResponse.class);
    }

    public ZimOcrMobileResponse ocrIdentify(ZimOcrMobileRequest request) {
        return call("zoloz.zim.ocr", request, ZimOcrMobileResponse.class);
    }

    public ZimSMSMobileResponse sendSMSCode(ZimSMSMobileRequest request) {
        return call("zoloz.zim.sms.send", request, ZimSMSMobileResponse.class);
    }

    public ZimSMSMobileResponse checkSMSCode(ZimSMSMobileRequest request) {
        return call("zoloz.zim.sms.check", request, ZimSMSMobileResponse.class);
    }

    private <T> T call(String operation, Object request, Class<T> type) {
        if (remoteUrl == null || remoteUrl.isEmpty()) {
            throw new RpcException(1001, "remote url is not set");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Operation-Type", operation);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.toJSONString(request).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new RpcException(status, operation + ": " + connection.getResponseMessage());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[2048];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8), type);
        } catch (RpcException e) {
            throw e;
        } catch (java.net.SocketTimeoutException e) {
            throw new RpcException(1002, e.toString(), e);
        } catch (Exception e) {
            throw new RpcException(1003, e.toString(), e);
        }
    }
}
