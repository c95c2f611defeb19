package faceverify;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.WishConfig;

/**
 * 人脸识别初始化请求的结果
 */
public interface NetInitListener {
    void onError(String code, String msg);

    void onServerError(String code, String msg);

    void onSuccess(String rawResponse, OSSConfig ossConfig, WishConfig wishConfig);
}
