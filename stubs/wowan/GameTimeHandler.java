// Stand-in for the little-game SDK's play-time handler (not served): message 102 ticks every second while the game is shown, 101 stops it.
package wowan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class GameTimeHandler extends Handler {
    private final H5GameActivity activity;

    public GameTimeHandler(H5GameActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            activity.tickRunnable.run();
            sendEmptyMessageDelayed(102, 1000);
        } else if (msg.what == 101) {
            removeMessages(102);
        }
    }
}
