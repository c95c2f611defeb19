/*
 * Bridges the face SDK's network hooks to the verification server by posting form-encoded requests
 * and turning each JSON reply into a success map or an error on the SDK's APICallback. zimInit
 * posts the init request and, when the privacy protocol is enabled, first shows GuidanceActivity
 * and waits for its broadcast before parsing the reply. zimValidate posts the verify request and
 * parses the reply at once. Both replies go through parseResponse. The receiver and
 * pendingCallback fields carry state from zimInit across to the broadcast that arrives later.
 */
package app.verify.flow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.view.GuidanceActivity;
import com.dtf.face.network.APICallback;

import app.verify.result.VerifyResults;

import core.AppContext;

import faceverify.net.NetConfig;
import faceverify.net.PostSender;
import faceverify.net.ResponseCallback;
import faceverify.net.SharedClient;

import faceverify.util.SdkLog;

import tools.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import proxy.NetworkProxyBase;

import org.json.JSONObject;

public final class NetworkProxy extends NetworkProxyBase {

    public final VerifyConfig config;
    /**
     * Replaced with a new receiver on each privacy-flow init success. The receiver unregisters
     * whatever this field holds when its first broadcast arrives, so a second init before that
     * broadcast leaves the first receiver registered.
     */
    public ActionReceiver receiver;
    /**
     * Set at the start of every zimInit and read only by ActionReceiver, so a broadcast always
     * answers the most recent init call.
     */
    public APICallback<Map<String, Object>> pendingCallback;

    public NetworkProxy(VerifyConfig config) {
        this.config = config;
    }

    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Unregisters before handling so that only the first start_action or back_action
            // broadcast is processed.
            AppContext.context.unregisterReceiver(receiver);
            final String action = intent.getAction();
            SdkLog.logDebug(new Object[]{});
            // start_action carries the server reply that the guidance screen received in its
            // "response" extra, and that reply is parsed as if it had come straight from the
            // network.
            if ("start_action".equals(action)) {
                final String response = intent.getStringExtra("response");
                parseResponse(NetworkProxy.this, response, pendingCallback);
            } else {
                // Any other action, which with this filter means back_action, reports an error
                // whose message and inner message are the same localized string.
                final String msg = StringUtils2.localize(AppContext.context, "");
                VerifyResults.notifyError("", msg, msg, pendingCallback);
            }
        }
    }

    @Override
    public final boolean zimInit(final Map<String, Object> args, final APICallback<Map<String, Object>> callback) {
        SdkLog.logVerbose("" + args);
        try {
            pendingCallback = callback;
            final String dataArg = (String) args.get("data");
            // With no data argument, no request is made and an empty error goes straight to the
            // callback.
            if (StringUtils2.isNotEmpty(dataArg)) {
                final JSONObject dataJson = new JSONObject(dataArg);
                final String metaInfo = dataJson.optString("metaInfo");
                final String extraParam = dataJson.optString("");
                SharedClient.getInstance();
                String base = "https://api.verify.example";
                String endpoint = "/sdk/liveSDK/init/v3";
                String url = base + endpoint;
                PostSender sender = new PostSender(url);
                final HashMap<String, Object> params = new HashMap<>(3);
                params.put("meta_info", metaInfo);
                params.put("", extraParam);
                params.put("appId", AppContext.appId);
                HashMap<String, Object> headers2 = new HashMap<>(1);
                headers2.put("Content-Type", "application/x-www-form-urlencoded");
                NetConfig netConfig = new NetConfig();
                // The verify timeout is split evenly between connecting and reading. For example,
                // a timeout of 10000 gives 5000 for each.
                netConfig.connectTimeout = config.getVerifyTimeout() / 2;
                netConfig.readTimeout = config.getVerifyTimeout() / 2;
                netConfig.async = true;
                sender.send(params, headers2, netConfig, new ResponseCallback() {
                    @Override
                    public final void onSuccess(int code, String resp) {
                        SdkLog.logDebug(new Object[]{});
                        SdkLog.logVerbose("zimInit response-->", resp);
                        // With the privacy protocol on, the reply is not parsed here. It goes to
                        // GuidanceActivity, and the result comes back through ActionReceiver using
                        // pendingCallback.
                        if (config.isUsePrivacyProtocol()) {
                            // Show the guidance screen first; its result comes back as a broadcast
                            final Intent guidanceIntent = new Intent(AppContext.context, GuidanceActivity.class);
                            guidanceIntent.putExtra("response", resp);
                            guidanceIntent.setFlags(268435456);
                            AppContext.context.startActivity(guidanceIntent);
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("start_action");
                            filter.addAction("back_action");
                            receiver = new ActionReceiver();
                            // From API level 33 the receiver is registered as not exported. On
                            // older levels, a broadcast can only be delivered by a sender that
                            // holds the package-scoped permission named here.
                            if (Build.VERSION.SDK_INT >= 33) {
                                AppContext.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                AppContext.context.registerReceiver(receiver, filter,
                                        AppContext.context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
                            }
                        } else {
                            // Without the privacy protocol, the reply is parsed right away for the
                            // callback of this call.
                            parseResponse(NetworkProxy.this, resp, callback);
                        }
                    }

                    @Override
                    public final void onFailure(int statusCode, String msg) {
                        VerifyResults.notifyError(msg, "", "", callback);
                    }
                });
            } else {
                VerifyResults.notifyError("", "", "", callback);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            VerifyResults.notifyError(exception.getMessage(), "", "", callback);
        }
        // Returns true in every path that reaches the end. Success or failure is signalled only
        // through the callback.
        return true;
    }

    @Override
    public final boolean zimValidate(final Map<String, Object> args, final APICallback<Map<String, Object>> callback) {
        SdkLog.logVerbose("zimValidate-->" + args);
        try {
            final String dataArg = (String) args.get("data");
            if (StringUtils2.isNotEmpty(dataArg)) {
                final JSONObject dataJson = new JSONObject(dataArg);
                final String cookieArg = dataJson.optString("externParam");
                final String dataArg3 = dataJson.optString("");
                final String dataArg4 = dataJson.optString("");
                SharedClient.getInstance();
                String base = "https://api.verify.example";
                String endpoint = "/sdk/liveSDK/verify";
                String serverUrl = base + endpoint;
                PostSender sender = new PostSender(serverUrl);
                final HashMap<String, Object> verifyParams = new HashMap<>(4);
                verifyParams.put("", dataArg3);
                verifyParams.put("extern_param", cookieArg);
                verifyParams.put("", dataArg4);
                verifyParams.put("appId", AppContext.appId);
                HashMap<String, Object> verifyHeaders = new HashMap<>(1);
                verifyHeaders.put("Content-Type", "application/x-www-form-urlencoded");
                NetConfig verifyConfig = new NetConfig();
                // Uses fixed 2500 ms connect and read timeouts rather than the configured verify
                // timeout.
                verifyConfig.connectTimeout = 2500;
                verifyConfig.readTimeout = 2500;
                verifyConfig.async = true;
                sender.send(verifyParams, verifyHeaders, verifyConfig, new ResponseCallback() {
                    @Override
                    public final void onSuccess(int code, String resp) {
                        SdkLog.logDebug(new Object[]{});
                        SdkLog.logVerbose("zimValidate response-->", resp);
                        parseResponse(NetworkProxy.this, resp, callback);
                    }

                    @Override
                    public final void onFailure(int code, String msg) {
                        VerifyResults.notifyError(msg, "", "", callback);
                    }
                });
            } else {
                VerifyResults.notifyError("", "", "", callback);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            VerifyResults.notifyError(exception.getMessage(), "", "", callback);
        }
        return true;
    }

    /**
     * Accepts a reply only when it is non-empty, is valid JSON and has the matching code. The
     * "data" string is then passed on as the single entry of a map. The proxy argument is not
     * read.
     */
    public static void parseResponse(final NetworkProxy proxy, final String response, final APICallback<Map<String, Object>> callback) {
        try {
            if (StringUtils2.isNotEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                final String code = jsonObject.optString("code");
                if ("".equals(code)) {
                    final String data = jsonObject.optString("data");
                    final HashMap<String, Object> map = new HashMap<>(1);
                    map.put("data", data);
                    SdkLog.logDebug(new Object[]{});
                    // On success, a null callback gets nothing. The error paths below check for
                    // null inside notifyError.
                    if (callback != null) {
                        callback.onSuccess(map);
                    }
                } else {
                    // For a reply with a non-matching code, the raw reply is passed as the error
                    // code and the server code as the message.
                    VerifyResults.notifyError(response, code, "", callback);
                }
            } else {
                // An empty or null reply produces an error carrying that same value.
                VerifyResults.notifyError(response, "", "", callback);
            }
        } catch (Exception exception) {
            // Reaches here when the reply is not valid JSON, and reports the raw reply text.
            exception.printStackTrace();
            VerifyResults.notifyError(response, "", "", callback);
        }
    }
}
