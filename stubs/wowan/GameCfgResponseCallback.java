// Stand-in for the little-game SDK's game-config answer handler (not served): hands the server's "data" to the game's config callback.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import org.json.JSONObject;

public class GameCfgResponseCallback implements HttpRequest.Callback {
    private final H5GameActivity activity;
    private final GameCfgCallback callback;

    public GameCfgResponseCallback(H5GameActivity activity, GameCfgCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean ok, String body) {
        H5GameActivity.updateGameCfgCallback(activity, callback);
        JSONObject json = HttpRequest.object(ok, body);
        callback.onResult(json != null, json == null ? body : json.optString("data"));
    }
}
