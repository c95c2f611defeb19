// Stand-in for the little-game SDK's saved-data keys answer handler (not served): keeps the user's saved keys of this game and lets the page load.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import org.json.JSONObject;

public class GameDataKeysCallback implements HttpRequest.Callback {
    private final H5GameActivity activity;

    public GameDataKeysCallback(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JSONObject json = HttpRequest.object(ok, body);
        H5GameActivity.setGameDataCache(activity, json == null ? "" : json.optString("data"));
        H5GameActivity.setGameDataReady(activity, json != null);
        H5GameActivity.setConfigLoaded(activity, true);
        activity.loadGameResource();
    }
}
