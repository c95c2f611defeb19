// Stand-in for the little-game SDK (not served): a tap on a category game opens it (the row's tag is its position).
package wowan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.ClassDetailActivity;

public class ItemClickListener implements View.OnClickListener {
    private final ClassDetailActivity activity;

    public ItemClickListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RecyclerView list = activity.findViewById(R.id.recycler_classdetail);
        GameAdapter games = (GameAdapter) ((WrapperAdapter) list.getAdapter()).inner;
        GameCenterManager.openGame(activity, GameAdapter.gid(games.games.get((Integer) v.getTag())));
    }
}
