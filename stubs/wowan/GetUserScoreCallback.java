// Stand-in for the little-game SDK's bridge answer handler (not served): hands the user's score in this game to the page.
package wowan;

import com.lz.aiwan.littlegame.utils.H5GameBridge;

import org.json.JSONObject;

public class GetUserScoreCallback implements HttpRequest.Callback {
    private final H5GameBridge bridge;
    private final PluginCallback callback;

    public GetUserScoreCallback(H5GameBridge bridge, PluginCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean ok, String body) {
        H5GameBridge.accessSetScoreLoading(bridge, false);
        JSONObject json = HttpRequest.object(ok, body);
        if (json != null) {
            callback.success(json.optString("data"));
        } else {
            callback.error(body);
        }
    }
}
