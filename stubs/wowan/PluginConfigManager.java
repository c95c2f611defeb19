// Stand-in for the little-game SDK's plugin registry (not served): loads the plugins named in an asset file and lets the page call them.
package wowan;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PluginConfigManager {
    private final Map<String, BridgePlugin> plugins = new HashMap<>();
    private final WebView webView;

    /** The asset holds {"service name": "plugin class", ...}; a missing asset means no plugins. */
    public PluginConfigManager(WebView webView, ActivityHost host, String assetName) {
        this.webView = webView;
        try (InputStream in = host.getActivity().getAssets().open(assetName)) {
            JSONObject config = new JSONObject(new String(readAll(in), "UTF-8"));
            Iterator<String> names = config.keys();
            while (names.hasNext()) {
                String name = names.next();
                BridgePlugin plugin = (BridgePlugin) Class.forName(config.getString(name)).newInstance();
                plugin.initialize(host, webView);
                plugins.put(name, plugin);
            }
        } catch (Exception e) {
            LogUtil.e("plugin config: " + e);
        }
        webView.addJavascriptInterface(this, "lzplugin");
    }

    @JavascriptInterface
    public void exec(String service, String action, String args, String callbackId) {
        BridgePlugin plugin = plugins.get(service);
        PluginCallback callback = new PluginCallback(webView, callbackId);
        try {
            if (plugin == null || !plugin.execute(action, new PluginArgs(new JSONArray(args)), callback)) {
                callback.error("no such action");
            }
        } catch (Exception e) {
            callback.error(String.valueOf(e.getMessage()));
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        return out.toByteArray();
    }
}
