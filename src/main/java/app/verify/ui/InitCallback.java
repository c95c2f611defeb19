/*
 * Receives the result of the network init request and drives the loading activity from it. Errors
 * and server errors are logged and reported through onInitFailed with their code. On success the
 * raw protocol is parsed with fastjson and checked, along with the optional wish configuration.
 * Only a response that passes every check is stored on the shared ToygerPresenter singleton, after
 * which wish or face verification starts. Any exception during this work ends in onInitFailed with
 * an empty code.
 */
package app.verify.ui;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.dtf.face.ToygerPresenter;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.FaceLoadingActivity;

import faceverify.NetInitListener;
import faceverify.ProtocolResponse;
import faceverify.VerifyUtils;

import java.util.List;

public final class InitCallback implements NetInitListener {
    /**
     * Every outcome of the request is reported back to this activity.
     */
    public final FaceLoadingActivity activity;

    public InitCallback(FaceLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String code, String msg) {
        // String.valueOf turns a null code into the text "null" in the log, while onInitFailed
        // still gets the raw code.
        RecordService.getInstance().recordEvent(
                RecordLevel.LOG_ERROR,
                "netInitRes",
                "netSuccess",
                "false",
                "code",
                String.valueOf(code),
                "msg",
                msg
        );
        activity.onInitFailed(code);
    }

    @Override
    public final void onServerError(String code, String msg) {
        // Server errors log the code under "status" rather than logging netSuccess.
        RecordService.getInstance().recordEvent(
                RecordLevel.LOG_ERROR,
                "netInitRes",
                "status",
                code,
                "msg",
                msg
        );
        activity.onInitFailed(code);
    }

    @Override
    public final void onSuccess(String rawResponse, OSSConfig ossConfig, WishConfig wishConfig) {
        // The raw protocol is logged before parsing, so it is recorded even when parsing fails.
        RecordService.getInstance().recordEvent(
                RecordLevel.LOG_INFO,
                "netInitRes",
                "netSuccess",
                "true",
                "protocol",
                rawResponse
        );
        try {
            // If parsing throws or yields null, the next call throws and the catch block below
            // reports an empty-code failure.
            ProtocolResponse response = JSON.parseObject(rawResponse, ProtocolResponse.class);
            response.check(response.version);
            if (!response.isValid()) {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_INFO,
                        "netInitRes",
                        "parseResult",
                        "false",
                        "protocol",
                        rawResponse
                );
                activity.onInitFailed("");
                return;
            }
            // A valid response still needs both content and its item list.
            if (response.content == null || response.content.items == null) {
                RecordService.getInstance().recordEvent(
                        RecordLevel.LOG_INFO,
                        "protocolContent",
                        "protocolContent",
                        "null",
                        "protocol",
                        rawResponse
                );
                activity.onInitFailed("");
                return;
            }
            // The wish checks run only when a wish configuration came back; a null wishConfig goes
            // straight to face verification.
            if (wishConfig != null) {
                List<WishConfig.WishContent> wishItems = wishConfig.wishContent;
                if (wishItems == null || wishItems.size() == 0) {
                    RecordService.getInstance().recordEvent(
                            RecordLevel.LOG_INFO,
                            "protocolContent",
                            "protocolContent",
                            "wishContent null"
                    );
                    activity.onInitFailed("");
                    return;
                }
                for (int i = 0; i < wishItems.size(); i++) {
                    // Every item must be non-null with a non-empty content list; a null content
                    // list throws and lands in the catch block.
                    if (wishItems.get(i) == null || wishItems.get(i).content.size() == 0) {
                        RecordService.getInstance().recordEvent(
                                RecordLevel.LOG_INFO,
                                "protocolContent",
                                "protocolContent",
                                "wishContent item null"
                        );
                        activity.onInitFailed("");
                        return;
                    }
                    WishConfig.WishContent wish = wishItems.get(i);
                    // Comparing from the literal side means a null recognizeType simply fails the
                    // check instead of throwing.
                    if (!"readMode".equals(wish.recognizeType)
                            && !"qaMode".equals(wish.recognizeType)
                            && !"codeMode".equals(wish.recognizeType)
                            && !"registerMode".equals(wish.recognizeType)) {
                        RecordService.getInstance().recordEvent(
                                RecordLevel.LOG_INFO,
                                "protocolContent",
                                "protocolContent",
                                "wishContent invalid type"
                        );
                        activity.onInitFailed("");
                        return;
                    }
                }
                // A wish configuration also requires the protocol to carry its own wish section.
                if (response.content.wish == null) {
                    activity.onInitFailed("");
                    return;
                }
            }
            // Presenter state is set before the API level check, so it stays set even when that
            // check then fails.
            ToygerPresenter.INSTANCE.setProtocol(response);
            ToygerPresenter.INSTANCE.ossConfig = ossConfig;
            ToygerPresenter.INSTANCE.wishConfig = wishConfig;
            VerifyUtils.track(2030369949, null);
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_INFO,
                    "netInitRes",
                    "parseResult",
                    "true",
                    "protocol",
                    rawResponse
            );
            if (wishConfig != null) {
                // Wish verification needs API level 21 or higher; both checks end in onInitFailed
                // with an empty code, so any level below 21 fails.
                if (Build.VERSION.SDK_INT < 19) {
                    activity.onInitFailed("");
                    return;
                }
                if (Build.VERSION.SDK_INT < 21) {
                    activity.onInitFailed("");
                    return;
                }
                activity.startWishVerify();
            } else {
                activity.startFaceVerify();
            }
        } catch (Exception ex) {
            // Parse, validation and presenter errors all end here and are logged as parseSuccess
            // false.
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_INFO,
                    "netInitRes",
                    "parseSuccess",
                    "false",
                    "protocol",
                    rawResponse
            );
            activity.onInitFailed("");
        }
    }
}
