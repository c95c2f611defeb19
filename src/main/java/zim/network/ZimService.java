/*
 * Contract for the face-verification network calls: one setup call, then request methods that each
 * take a properties map and report asynchronously through an APICallback, with the boolean return
 * showing whether the implementation handles the call.
 */
package zim.network;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 * 人脸认证相关的网络服务接口
 */
public interface ZimService {
    /**
     * In RpcZimService this configures the shared RpcService and stores the Context that the log
     * upload reads, so it has to run before the other calls.
     */
    void initNetwork(Context context, Map<String, Object> properties);

    /**
     * Zim Init
     */
    boolean zimInit(Map<String, Object> properties, APICallback<Map<String, Object>> callback);

    /**
     * zim验证接口
     */
    boolean zimValidate(Map<String, Object> properties, APICallback<Map<String, Object>> callback);

    /**
     * ocr识别接口
     */
    boolean zimOCRIdentify(Map<String, Object> properties, APICallback<Map<String, Object>> callback);

    /**
     * 请求短信验证码
     */
    boolean requestSMSVerifyCode(Map<String, Object> properties, APICallback<Map<String, Object>> callback);

    /**
     * 检查短信验证码
     */
    boolean checkSMSCode(Map<String, Object> properties, APICallback<Map<String, Object>> callback);

    /**
     * 上传日志接口
     */
    boolean zimUploadLog(Map<String, Object> properties, APICallback<Map<String, Object>> callback);

    /**
     * 上传文件接口
     */
    boolean zimFileUpload(byte[] content, APICallback<Map<String, Object>> callback);
}
