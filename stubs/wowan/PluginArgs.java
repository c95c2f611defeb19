// Stand-in for the little-game SDK's plugin arguments (not served): the JSON array a page passes to a plugin.
package wowan;

import org.json.JSONArray;
import org.json.JSONException;

public class PluginArgs {
    private final JSONArray array;

    public PluginArgs(JSONArray array) {
        this.array = array == null ? new JSONArray() : array;
    }

    /** A field of the first argument (an object). */
    public Object get(String key) throws JSONException {
        return array.getJSONObject(0).get(key);
    }

    public String getString(int index) throws JSONException {
        return array.getString(index);
    }

    public String optString(int index) {
        return array.optString(index);
    }
}
