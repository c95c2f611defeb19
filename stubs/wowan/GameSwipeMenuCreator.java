// Stand-in for the little-game SDK (not served): each played game's row offers "删除" (delete).
package wowan;

import com.lz.aiwan.littlegame.activity.MyGameActivity;

import java.util.Collections;
import java.util.List;

public class GameSwipeMenuCreator implements SwipeMenuCreator {
    private final MyGameActivity activity;

    public GameSwipeMenuCreator(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> onCreateMenu(int position) {
        return position < MyGameActivity.getGameList(activity).size() ? Collections.singletonList("删除") : Collections.<String>emptyList();
    }
}
