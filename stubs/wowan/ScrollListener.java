// Stand-in for the little-game SDK (not served): scrolling the contents selects, in the left column, the category at the top.
package wowan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lz.aiwan.littlegame.gameview.GameCenterClassView;

import org.json.JSONException;

public class ScrollListener extends RecyclerView.OnScrollListener {
    private final GameCenterClassView view;
    private final LinearLayoutManager layoutManager;

    public ScrollListener(GameCenterClassView view, LinearLayoutManager layoutManager) {
        this.view = view;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // adapter position 0 is the banner header
        int top = Math.max(0, layoutManager.findFirstVisibleItemPosition() - 1);
        if (dy == 0 || top >= view.gameList.size() || top == view.leftAdapter.getSelectedPosition()) {
            return;
        }
        try {
            for (int i = 0; i < view.gameList.size(); i++) {
                view.gameList.get(i).put("selected", i == top);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        view.leftAdapter.notifyDataSetChanged();
    }
}
