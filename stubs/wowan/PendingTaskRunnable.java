// Stand-in for the little-game SDK's delayed screen task (not served): lays the title bar out again for the game's orientation.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class PendingTaskRunnable implements Runnable {
    private final H5GameActivity activity;

    public PendingTaskRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshTitleBar(false);
    }
}
