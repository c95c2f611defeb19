// Stand-in for the little-game SDK's network helper (not served): requests through HttpRequest; SDK pages get the app and user in their address.
package wowan;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.util.Map;

public final class NetUtils {
    public static void request(Context context, String url, Map<String, String> params, String tag, HttpRequest.Callback callback) {
        HttpRequest.request(context, url, params, tag, callback);
    }

    /** The page's user agent names the SDK and its version. */
    public static void bindWebView(WebContainer container, WebView webView) {
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()
                + " lzlittlegame/" + SdkEnvironment.getInstance(container.getContext()).getVersion());
    }

    /** The address on the SDK server (setting wowan.server) with appid, userid and the extra fields. */
    public static String buildUrl(WebContainer container, String url, String tag, Map<String, String> extra) {
        Uri.Builder b = Uri.parse(HttpRequest.server(url)).buildUpon();
        LzLittleGame sdk = LzLittleGame.getInstance();
        b.appendQueryParameter("appid", String.valueOf(sdk.getAppid()));
        if (sdk.getAdConfig() != null) {
            b.appendQueryParameter("userid", sdk.getAdConfig().getUserid());
        }
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
        }
        return b.build().toString();
    }
}
