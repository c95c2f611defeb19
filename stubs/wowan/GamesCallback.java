// Stand-in for the little-game SDK (not served): a page of a category's games, handed to the screen's addGames.
package wowan;

import com.lz.aiwan.littlegame.activity.ClassDetailActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONArray;

public class GamesCallback implements HttpRequest.Callback {
    private final ClassDetailActivity activity;
    private final boolean loadMore;

    public GamesCallback(ClassDetailActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(boolean ok, String body) {
        try {
            // loading and addGames are private to the screen (the SDK's own callback was its inner class)
            Field loading = ClassDetailActivity.class.getDeclaredField("loading");
            loading.setAccessible(true);
            loading.setBoolean(activity, false);
            Method add = ClassDetailActivity.class.getDeclaredMethod("addGames", JSONArray.class, boolean.class);
            add.setAccessible(true);
            add.invoke(activity, HttpRequest.data(ok, body), loadMore);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
