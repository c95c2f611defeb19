/*
 * Adapter base for ZimService that turns initNetwork, both SMS calls, OCR, log upload and file
 * upload into final no-ops, leaving only zimInit and zimValidate abstract for subclasses to
 * implement. Because these overrides are final, a subclass cannot add those features.
 */
package zim.network;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 * 除zimInit和zimValidate外，其余接口均为空实现
 */
public abstract class NetworkProxyBase implements ZimService {
    /**
     * Does nothing, so a subclass gets no Context or properties from this call.
     */
    @Override
    public final void initNetwork(Context context, Map<String, Object> params) {
    }

    /**
     * Returns false without touching the callback, so a caller waiting on it gets no reply; the
     * same holds for the four methods below.
     */
    @Override
    public final boolean requestSMSVerifyCode(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public final boolean checkSMSCode(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return  false;
    }

    @Override
    public final boolean zimOCRIdentify(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public final boolean zimUploadLog(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public final boolean zimFileUpload(byte[] content, APICallback<Map<String, Object>> callback) {
        return false;
    }
}
