/*
 * Bridges the OCR flow to state on the shared ToygerPresenter singleton. The getters hand out its
 * bizId, storage config and UI listener, and the update methods store card images and the
 * recognised name and number on it. ocrIdentify wraps one card image in a request and sends it
 * through OcrService.client.
 */
package app.verify.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.dtf.face.ToygerPresenter;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.ui.ToygerPortActivity;
import com.dtf.face.verify.IOcrResultCallback;

import faceverify.OcrCallbackWrapper;
import faceverify.OcrService;
import faceverify.VerifyState;

import java.util.HashMap;

public final class OcrCallbackImpl implements IOcrResultCallback {
    @Override
    public final String getBizId() {
        return ToygerPresenter.INSTANCE.bizId;
    }

    @Override
    public final Class<? extends Activity> getFaceVerifyClazz() {
        return ToygerPortActivity.class;
    }

    @Override
    public final OSSConfig getOSSConfig() {
        return ToygerPresenter.INSTANCE.ossConfig;
    }

    @Override
    public final IDTUIListener getUiCustomListener() {
        return ToygerPresenter.INSTANCE.uiCustomListener;
    }

    @Override
    public final void init() {
        // Resets the presenter's verification state to INIT.
        ToygerPresenter.INSTANCE.updateState(VerifyState.INIT);
    }

    @Override
    public final boolean needUseOss() {
        // checkOssUsage runs only for its effect on the presenter; the answer is always false
        // whatever it finds.
        ToygerPresenter.INSTANCE.checkOssUsage();
        return false;
    }

    @Override
    public final void ocrIdentify(String zimId, String mode, boolean isFront, String imgData, APICallback<OCRInfo> callback) {
        // The map carries the request as JSON under "data" and the wrapped caller callback under
        // "callback"; the same wrapper is also passed as the second argument.
        HashMap<String, Object> data = new HashMap<>();
        ZimOcrMobileRequest request = new ZimOcrMobileRequest();
        // The image text is sent unchanged and labelled as a base64 JPEG.
        request.dataContext = imgData;
        request.dataType = "BASE64_JPG";
        request.zimId = zimId;
        // isFront picks the "face" side; otherwise the side is "back".
        request.side = isFront ? "face" : "back";
        data.put("data", JSON.toJSONString(request));
        data.put("callback", new OcrCallbackWrapper(callback));
        OcrService.client.zimOCRIdentify(data, (APICallback) data.get("callback"));
    }

    @Override
    public final void sendResAndExit(String result) {
        // The second argument is always an empty string.
        ToygerPresenter.INSTANCE.sendResAndExit(result, "");
    }

    @Override
    public final void updateBackBitmap(byte[] bitmap) {
        ToygerPresenter.INSTANCE.backBitmap = bitmap;
    }

    @Override
    public final void updateFrontBitmap(byte[] bitmap) {
        ToygerPresenter.INSTANCE.frontBitmap = bitmap;
    }

    @Override
    public final void updateOcrInfo(String name, String cardNo) {
        // A fresh OCRInfo replaces any earlier one, so only the latest name and number are kept.
        OCRInfo ocr = new OCRInfo();
        ocr.name = name;
        ocr.num = cardNo;
        ToygerPresenter.INSTANCE.ocrInfo = ocr;
    }
}
