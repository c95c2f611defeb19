// Stand-in for the DTF face verification SDK (not served): what the ID card OCR flow asks of the app.
package com.dtf.face.verify;

import android.app.Activity;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;

public interface IOcrResultCallback {
    String getBizId();

    Class<? extends Activity> getFaceVerifyClazz();

    OSSConfig getOSSConfig();

    IDTUIListener getUiCustomListener();

    void init();

    boolean needUseOss();

    void ocrIdentify(String zimId, String mode, boolean isFront, String imgData, APICallback<OCRInfo> callback);

    void sendResAndExit(String result);

    void updateBackBitmap(byte[] bitmap);

    void updateFrontBitmap(byte[] bitmap);

    void updateOcrInfo(String name, String cardNo);
}
