// Stand-in for the little-game SDK's bridge plugin base (not served): a named service the game page calls with an action.
package wowan;

import android.webkit.WebView;

import org.json.JSONException;

public abstract class BridgePlugin {
    public ActivityHost activityInterface;
    public WebView webView;

    public final void initialize(ActivityHost host, WebView webView) {
        this.activityInterface = host;
        this.webView = webView;
        pluginInitialize();
    }

    public void pluginInitialize() {
    }

    public abstract boolean execute(String action, PluginArgs args, PluginCallback callbackContext) throws JSONException;
}
