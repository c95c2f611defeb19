// Stand-in for the little-game SDK's game-page touch listener (not served): touches go on to the page.
package wowan;

import android.view.MotionEvent;
import android.view.View;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class WebViewTouchListener implements View.OnTouchListener {
    private final H5GameActivity activity;

    public WebViewTouchListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
