// Stand-in for the little-game SDK's bridge answer handler (not served): tells the page whether the user's action was stored.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.utils.H5GameBridge;

import org.json.JSONObject;

public class AddUserActionLogCallback implements HttpRequest.Callback {
    private final H5GameBridge bridge;
    private final PluginCallback callback;

    public AddUserActionLogCallback(H5GameBridge bridge, PluginCallback callback, H5GameActivity activity) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JSONObject json = HttpRequest.object(ok, body);
        if (json != null) {
            callback.success(json.optString("data"));
        } else {
            callback.error(body);
        }
    }
}
