/*
 * Runs a face verification from start to finish. verify2 moves the work onto a background
 * executor, and startVerify either reuses a cached certify id or fetches a new one from the server
 * with a signed request. Once an id is available, postFaceVerify switches to the main thread,
 * where startFaceVerify holds the running flag, installs NetworkProxy and starts the DTFacade
 * session. onFaceResult maps the session result to a VerifyResponse and releases the flag. The
 * certify id, its action model and an expiry are shared through PrefsStore and FacePrefs between
 * isCertifyValid, requestCertifyId and startFaceVerify. Failures use codes 10002 for a bad server
 * reply, 10003 for a network failure, 10004 with 1014 for an exception, and 10005 with 1015 when a
 * session is already running.
 */
package app.verify.flow;

import android.content.Context;
import android.content.SharedPreferences;

import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.dtf.face.api.DTFacade;
import com.dtf.face.api.DTFacadeBuilder;
import com.dtf.face.api.DTResponse;

import app.verify.result.VerifyManager;
import app.verify.result.VerifyResults;

import core.AppContext;

import thread.MainThread;
import thread.TaskExecutor;

import faceverify.net.NetConfig;
import faceverify.net.PostSender;
import faceverify.net.ResponseCallback;
import faceverify.net.SharedClient;

import faceverify.util.FacePrefs;
import faceverify.util.PrefsStore;
import faceverify.util.SdkLog;

import tools.HexEncoder;
import tools.KeyEncoder;
import tools.PackageSigner;
import tools.StringUtils2;

import java.util.HashMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class VerifyFlow {

    /**
     * Created lazily by VerifyManager.start using double-checked locking, so it must stay
     * volatile.
     */
    public static volatile VerifyFlow instance;
    /**
     * True while no face session is active. startFaceVerify claims it with getAndSet(false), and
     * onFaceResult or a thrown error sets it back to true.
     */
    public AtomicBoolean running = new AtomicBoolean(true);

    public final void verify2(final VerifyConfig config, final VerifyCallback callback) {
        // Returns at once. All network work and any failure reporting happen on the executor
        // thread.
        TaskExecutor.getExecutor().execute(() -> startVerify(config, callback));
    }

    private void startVerify(final VerifyConfig config, final VerifyCallback callback) {
        try {
            SdkLog.logDebug(new Object[]{});
            if (isCertifyValid(config)) {
                SdkLog.logDebug(new Object[]{});
                // When the cached id is still valid but the callback is null, nothing further
                // happens.
                if (callback != null) {
                    postFaceVerify(config, PrefsStore.getString2(AppContext.context, "face_id"), callback);
                }
            } else {
                SdkLog.logDebug(new Object[]{});
                requestCertifyId(config, callback);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception from checking or requesting the id is reported as code 10004 with
            // inner code 1014.
            VerifyResults.fail(10004, "", 1014, exception.getMessage(), callback);
        }
    }

    /**
     * The cached id is usable only if it is non-empty, the current time is before the stored
     * face_expiry, and the stored action model equals the configured one. A null context leaves
     * the expiry at 0, so the check fails.
     */
    public final boolean isCertifyValid(final VerifyConfig config) {
        long expiry = 0L;
        if (AppContext.context != null) {
            try {
                FacePrefs.getInstance(AppContext.context);
                SharedPreferences preferences = FacePrefs.prefs;
                // Falls back to opening the face_verification_file preferences directly when
                // FacePrefs has no preferences instance.
                expiry = (preferences == null
                        ? FacePrefs.context.getSharedPreferences("face_verification_file", 0)
                        : preferences).getLong("face_expiry", 0L);
            } catch (Exception exception) {
                exception.printStackTrace();
                SdkLog.logWarn("", new Object[]{});
            }
        }
        String certifyId = PrefsStore.getString2(AppContext.context, "face_id");
        String actionModel = PrefsStore.getString2(AppContext.context, "face_lastaction");

        return StringUtils2.isNotEmpty(certifyId) && System.currentTimeMillis() < expiry && config.getActionModel().equals(actionModel);
    }

    /**
     * Builds the client parameters, signs them and posts them to the v2 init endpoint. On a good
     * reply it caches the returned certifyId and goes on to the face session.
     */
    public final void requestCertifyId(final VerifyConfig config, final VerifyCallback callback) {
        SharedClient.getInstance();
        String actionModel = config.getActionModel();
        final HashMap<String, Object> params = new HashMap<>(11);
        String packageName = AppContext.context.getPackageName();
        String packageSign = PackageSigner.getSignature(AppContext.context);
        SdkLog.logDebug(new Object[]{});
        params.put("client", 2);
        params.put("model", actionModel);
        params.put("appId", AppContext.appId);
        params.put("version", "1.2.0.0");
        params.put("productType", "0");
        params.put("packageName", packageName);
        params.put("packageSign", packageSign);
        params.put("timeStamp", System.currentTimeMillis());
        // Adds a random hex nonce by removing the dashes from a random UUID, together with the
        // timestamp above.
        params.put("random", UUID.randomUUID().toString().replace("-", ""));
        VerifyManager.getInstance();
        Context context = AppContext.context;
        String signature = null;
        // metaInfo is added before signing, so the signature covers it as well.
        params.put("metaInfo", DTFacade.getMetaInfo(context, null));
        String key = KeyEncoder.encode(AppContext.appId.getBytes());
        // Sign the parameters sorted by name, each written as name followed by value
        TreeSet<String> names = new TreeSet<>(params.keySet());
        StringBuilder builder = new StringBuilder();
        // For example, with only appId=A and client=2, the sorted order gives "appIdAclient2".
        // Values are appended through string conversion, so a null value becomes "null".
        for (String name : names) {
            // Skips the sign key so the signature never covers itself. This matters only when the
            // map already holds that key.
            if (!"sign".equals(name)) {
                builder.append(name);
                builder.append(params.get(name));
            }
        }
        SdkLog.logVerbose("sign stringSet-->", builder);
        String content = builder.toString();
        try {
            // The HMAC-SHA1 key is the UTF-8 bytes of the encoded appId, and the digest is
            // hex-encoded through HexEncoder.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(content.getBytes("UTF-8"));
            signature = HexEncoder.encode(rawHmac);
        } catch (Exception exception) {
            // If signing throws, the signature stays null and the request is still sent with a
            // null sign value.
            exception.printStackTrace();
        }
        params.put("sign", signature);
        String base = "https://api.verify.example";
        String endpoint = "/sdk/liveSDK/init/v2";
        String url = base + endpoint;
        PostSender sender = new PostSender(url);
        final HashMap<String, Object> headers = new HashMap<>(1);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        NetConfig netConfig = new NetConfig();
        // As in NetworkProxy, the verify timeout is split in half between connect and read.
        netConfig.connectTimeout = config.getVerifyTimeout() / 2;
        netConfig.readTimeout = config.getVerifyTimeout() / 2;
        sender.send(params, headers, netConfig, new ResponseCallback() {
            @Override
            public final void onSuccess(int statusCode, String responseBody) {
                try {
                    SdkLog.logDebug(new Object[]{});
                    SdkLog.logVerbose("getCertifyId response-->", responseBody);
                    if (StringUtils2.isNotEmpty(responseBody)) {
                        JSONObject responseJson = new JSONObject(responseBody);
                        String code = responseJson.optString("code");
                        if ("".equals(code)) {
                            JSONObject dataJson = responseJson.optJSONObject("data");
                            if (dataJson != null) {
                                String certifyId = dataJson.optString("certifyId");
                                if (StringUtils2.isNotEmpty(certifyId)) {
                                    // Caches the id, the action model and an expiry so that
                                    // isCertifyValid can reuse them on a later call.
                                    PrefsStore.putString2(AppContext.context, "face_id", certifyId);
                                    PrefsStore.putString2(AppContext.context, "face_lastaction", config.getActionModel());
                                    // The stored value is now plus 900000 ms, which is 15 minutes.
                                    PrefsStore.putLong2(AppContext.context, System.currentTimeMillis() + 900000L);
                                    if (callback != null) {
                                        postFaceVerify(config, certifyId, callback);
                                    }
                                } else {
                                    VerifyResults.fail(10002, "", Integer.parseInt(code), responseBody, callback);
                                }
                            } else {
                                VerifyResults.fail(10002, "", Integer.parseInt(code), responseBody, callback);
                            }
                        } else {
                            // A non-numeric server code throws in parseInt and ends in the catch
                            // below as 10004 with 1014.
                            VerifyResults.fail(10002, "", Integer.parseInt(code), responseBody, callback);
                        }
                    } else {
                        // An empty body is reported with the HTTP status code as the inner code.
                        VerifyResults.fail(10002, "", statusCode, responseBody, callback);
                    }
                } catch (Exception exception) {
                    VerifyResults.fail(10004, "", 1014, exception.getMessage(), callback);
                    exception.printStackTrace();
                }
            }

            @Override
            public final void onFailure(int statusCode, String responseBody) {
                // A transport failure is reported as 10003 with the status and body passed on
                // unchanged.
                VerifyResults.fail(10003, "", statusCode, responseBody, callback);
            }
        });
    }

    /**
     * Posts to the main thread handler, because startFaceVerify launches the face session UI.
     */
    public final void postFaceVerify(final VerifyConfig config, final String certifyId, final VerifyCallback callback) {
        Runnable runnable = () -> startFaceVerify(config, certifyId, callback);
        MainThread.handler.post(runnable);
    }

    private void startFaceVerify(final VerifyConfig config, final String certifyId, final VerifyCallback callback) {
        try {
            SdkLog.logDebug(new Object[]{});
            // Only one session can run at a time. A second call while the flag is false fails at
            // once with 10005 and 1015.
            if (this.running.getAndSet(false)) {
                // Installs a new NetworkProxy bound to this config, so its init and validate hooks
                // use this call's timeout and privacy settings.
                DTFacadeBuilder.setNetworkProxy(new NetworkProxy(config));
                // Clears the cached id and resets the expiry to 0 before the session starts.
                // Because of this, a certify id is used for only one session, and the next verify
                // must request a new one.
                PrefsStore.putString2(AppContext.context, "face_id", "");
                PrefsStore.putString2(AppContext.context, "face_lastaction", "LIVENESS");
                PrefsStore.putLong2(AppContext.context, 0L);

                HashMap<String, Object> options = new HashMap<>(3);
                options.put("ext_params_key_screen_orientation", config.getScreenOrientation());
                options.put("ext_params_key_use_video", config.isUseVideo());
                // The progress color is passed only when one is set. Otherwise the option is left
                // out.
                if (StringUtils2.isNotEmpty(config.getFaceProgressColor())) {
                    options.put("ext_params_key_face_progress_color", config.getFaceProgressColor());
                }
                DTFacadeBuilder.create(AppContext.context).verify(certifyId, config.isUseMsgBox(), options, dtResponse -> onFaceResult(certifyId, config, callback, dtResponse));
            } else {
                VerifyResults.fail(10005, "", 1015, "", callback);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
            // Releases the flag when the session fails to start, so that a later call is not
            // refused as already running.
            running.set(true);
            VerifyResults.fail(10004, "", 1014, exception.getMessage(), callback);
        }
    }

    /**
     * Code 1000 from DTFacade becomes 10000, and any other code becomes 10001, with the original
     * code kept as innerCode. A null response is posted as a default VerifyResponse.
     */
    private boolean onFaceResult(String certifyId, VerifyConfig config, VerifyCallback callback, DTResponse response) {
        VerifyResponse verifyResponse = new VerifyResponse();
        if (response != null) {
            int code = response.code;
            if (code == 1000) {
                verifyResponse.code = 10000;
                verifyResponse.msg = "";
            } else {
                verifyResponse.code = 10001;
                verifyResponse.msg = "";
            }
            verifyResponse.innerCode = code;
            verifyResponse.innerMsg = StringUtils2.localize(AppContext.context, response.reason);
            verifyResponse.deviceToken = response.deviceToken;
            verifyResponse.certifyId = certifyId;
            verifyResponse.videoFilePath = response.videoFilePath;
            // The bitmap is attached only when the config asks for it.
            if (config.isUseBitmap()) {
                verifyResponse.bitmap = response.bitmap;
            }
        }
        VerifyResults.postResult(verifyResponse, callback);
        // Releases the running flag after the result is posted, so a new verification can start.
        this.running.set(true);
        return true;
    }
}
