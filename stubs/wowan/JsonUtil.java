// Stand-in for the little-game SDK's JSON helper (not served): a value or the default when missing.
package wowan;

import org.json.JSONObject;

public final class JsonUtil {
    public static String getString(JSONObject obj, String key, String def) {
        return obj == null || obj.isNull(key) ? def : obj.optString(key, def);
    }

    public static int getInt(JSONObject obj, String key, int def) {
        return obj == null ? def : obj.optInt(key, def);
    }
}
