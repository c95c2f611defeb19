// Stand-in for the little-game SDK's network helper (not served): requests through HttpRequest.
package wowan;

import android.content.Context;

import java.util.Map;

public final class NetUtils {
    public static void request(Context context, String url, Map<String, String> params, String tag, HttpRequest.Callback callback) {
        HttpRequest.request(context, url, params, tag, callback);
    }
}
