// Stand-in for the little-game SDK (not served): the index list reached its end: load the next page.
package wowan;

import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;

public class IndexScrollListener implements FooterAdapter.OnBottomListener {
    private final GameCenterIndexView view;

    public IndexScrollListener(GameCenterIndexView view) {
        this.view = view;
    }

    @Override
    public void onBottom() {
        view.requestIndexList(true);
    }
}
