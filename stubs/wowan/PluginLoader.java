// Stand-in for the little-game SDK's page plugins (not served): reads the plugin list from the app's assets (none ship here, so no plugin is added).
package wowan;

import android.webkit.WebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginLoader {
    final WebView webView;
    final WebContainer container;
    /** The plugin names the config lists. */
    final List<String> plugins = new ArrayList<>();

    public PluginLoader(WebView webView, WebContainer container, String configFile) {
        this.webView = webView;
        this.container = container;
        try (InputStream in = container.getContext().getAssets().open(configFile)) {
            byte[] text = new byte[in.available()];
            int n = in.read(text);
            JSONArray list = new JSONObject(new String(text, 0, Math.max(n, 0), "UTF-8")).optJSONArray("plugins");
            for (int i = 0; list != null && i < list.length(); i++) {
                plugins.add(list.optString(i));
            }
        } catch (Exception e) {
            LogUtil.logError("no plugin config " + configFile);
        }
    }
}
