// Stand-in for the little-game SDK (not served): a tap on a category-screen icon opens its game (the item's CLICK is the game id).
package wowan;

import android.view.View;

import com.lz.aiwan.littlegame.gameview.GameCenterClassView;

public class ClickUrlListener implements View.OnClickListener {
    private final GameCenterClassView view;
    private final String click;

    public ClickUrlListener(GameCenterClassView view, String click) {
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
