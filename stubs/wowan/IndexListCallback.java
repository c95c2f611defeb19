// Stand-in for the little-game SDK (not served): the index page's game-list answer, appended to the view.
package wowan;

import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;

public class IndexListCallback implements HttpRequest.Callback {
    private final GameCenterIndexView view;
    private final boolean append;

    public IndexListCallback(GameCenterIndexView view, boolean append) {
        this.view = view;
        this.append = append;
    }

    @Override
    public void onResult(boolean ok, String body) {
        view.listLoading = false;
        view.appendGames(HttpRequest.data(ok, body), append);
        if (view.refreshListener != null && !view.playedLoading) {
            view.refreshListener.onRefreshFinished();
            view.refreshListener = null;
        }
    }
}
