// Stand-in for the little-game SDK's category games (not served): GameAdapter under this name (the screen's item listener opens the game).
package wowan;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class GameItemAdapter extends GameAdapter {
    public GameItemAdapter(Context context, int layout, List<JSONObject> games) {
        super(context, layout, games);
    }
}
