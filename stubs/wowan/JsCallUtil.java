// Stand-in for the little-game SDK's JS caller (not served): calls a function of the page with string arguments.
package wowan;

import android.webkit.WebView;

import org.json.JSONObject;

public class JsCallUtil {
    public static void callJs(final WebView webView, String function, String... args) {
        if (webView == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(JSONObject.quote(args[i] == null ? "" : args[i]));
        }
        final String script = sb.append(')').toString();
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
