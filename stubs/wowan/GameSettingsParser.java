// Stand-in for the little-game SDK's game-settings reader (not served): the settings' fields become the game's local data, then the page may load.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

public class GameSettingsParser implements Runnable {
    private final H5GameActivity activity;
    private final String settings;

    public GameSettingsParser(H5GameActivity activity, String settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void run() {
        final HashMap<String, String> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(URLDecoder.decode(settings, "UTF-8"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
        } catch (Exception e) {
            LogUtil.e("game settings: " + e);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                H5GameActivity.getGameDataMap(activity).putAll(values);
                H5GameActivity.setGameSettingsReady(activity, true);
                activity.loadGameResource();
            }
        });
    }
}
