// Stand-in for the little-game SDK (not served): a tap on a head icon opens its game (the item's CLICK is the game id).
package wowan;

import android.view.View;

import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;

public class IndexClickListener implements View.OnClickListener {
    private final GameCenterIndexView view;
    private final String click;

    public IndexClickListener(GameCenterIndexView view, String click) {
        this.view = view;
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        if (!view.statHelper.isFastClick(v)) {
            GameCenterManager.openGame(view.context, click);
        }
    }
}
