// Stand-in for the little-game SDK's sound player (not served): the coin sound's asset is not in the tree, so it plays a short tone.
package wowan;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void playCoinSound(Context context) {
        try {
            new ToneGenerator(AudioManager.STREAM_MUSIC, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            LogUtil.e("coin sound: " + e);
        }
    }
}
