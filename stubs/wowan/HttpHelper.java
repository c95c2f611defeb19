// Stand-in for the little-game SDK's bridge HTTP client (not served): the same form POST as HttpRequest, under the name the bridge uses.
package wowan;

import android.content.Context;

import java.util.Map;

public final class HttpHelper {
    public static void request(Context context, String url, Map<String, String> params, String tag, HttpRequest.Callback callback) {
        HttpRequest.request(context, url, params, tag, callback);
    }
}
