// Stand-in for the little-game SDK (not served): a page of the user's played games (20 a page; a full page means there may be more).
package wowan;

import com.lz.aiwan.littlegame.activity.MyGameActivity;

import java.util.List;

import org.json.JSONArray;

public class GameListCallback implements HttpRequest.Callback {
    private final MyGameActivity activity;
    private final boolean loadMore;

    public GameListCallback(MyGameActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(boolean ok, String body) {
        MyGameActivity.setLoading(activity, false);
        JSONArray data = HttpRequest.data(ok, body);
        if (data == null) {
            return;
        }
        List games = MyGameActivity.getGameList(activity);
        if (!loadMore) {
            games.clear();
        }
        for (int i = 0; i < data.length(); i++) {
            games.add(data.optJSONObject(i));
        }
        MyGameActivity.setHasMoreData(activity, data.length() >= 20);
        MyGameActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
