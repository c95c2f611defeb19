// Stand-in for the little-game SDK (not served): "删除" on a played game tells the server and drops the row.
package wowan;

import com.lz.aiwan.littlegame.activity.MyGameActivity;

import org.json.JSONObject;

public class GameMenuClickListener implements OnItemMenuClickListener {
    private final MyGameActivity activity;

    public GameMenuClickListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int menuPosition) {
        java.util.List games = MyGameActivity.getGameList(activity);
        if (position >= 0 && position < games.size()) {
            MyGameActivity.removeGame(activity, (JSONObject) games.remove(position));
            MyGameActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}
