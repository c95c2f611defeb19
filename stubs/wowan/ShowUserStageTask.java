// Stand-in for the little-game SDK's ranking opener (not served): the page asked to show the ranking of its game.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

public class ShowUserStageTask implements Runnable {
    private final JavaScriptInterface jsi;

    public ShowUserStageTask(JavaScriptInterface jsi) {
        this.jsi = jsi;
    }

    @Override
    public void run() {
        H5GameActivity activity = (H5GameActivity) JavaScriptInterface.accessGetActivity(jsi);
        LzLittleGame.getInstance().openGameRankByGid(activity, activity.getGameIdValue());
    }
}
