// Stand-in for the face SDK's scanner (not served): the countdown callback that CountdownTimer calls.
package face;

import app.util.CountdownTimer;

public class FaceScanner {
    public interface CountdownCallback extends CountdownTimer.CountdownListener {
        void onTick(int remaining);

        void onFinish();
    }
}
