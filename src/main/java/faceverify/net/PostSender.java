/*
 * Sends POSTs to the fixed URL, on the inherited pool or on the caller's thread depending on
 * NetConfig.async. In both cases results arrive only through the callback.
 */
package faceverify.net;

import java.util.Map;

public final class PostSender extends HttpClient {

    public PostSender(String url) {
        super(url);
    }

    public final void send(Map<String, Object> params,
                           Map<String, Object> headers,
                           NetConfig netConfig,
                           ResponseCallback callback) {
        // async is read outside any catch, so a null netConfig throws here to the caller.
        if (netConfig.async) {
            executeAsync(params, headers, netConfig, callback);
        } else {
            sendWithMethod("POST", params, headers, netConfig, callback);
        }
    }
}
