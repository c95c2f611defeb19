// Stand-in for the little-game SDK's plugin callback (not served): answers a page's plugin call through its callback id.
package wowan;

import android.webkit.WebView;

public class PluginCallback {
    private final WebView webView;
    private final String callbackId;

    public PluginCallback(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public void success(String message) {
        JsCallUtil.callJs(webView, "lzPluginCallback", callbackId, "1", message);
    }

    public void error(String message) {
        JsCallUtil.callJs(webView, "lzPluginCallback", callbackId, "0", message);
    }
}
