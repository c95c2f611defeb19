// Stand-in for the little-game SDK's play-time tick (not served): one second more of play, and the game's data saved when its interval is due.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class PlayTimeTicker implements Runnable {
    private final H5GameActivity activity;

    public PlayTimeTicker(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        H5GameActivity.setPlayedSeconds(activity, H5GameActivity.getPlayedSeconds(activity) + 1);
        activity.saveGameData(activity, false);
    }
}
