// Stand-in for the little-game SDK's game-page chrome client (not served): shows the page's load progress on the loading view.
package wowan;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class GameWebChromeClient extends WebChromeClient {
    private final H5GameActivity activity;

    public GameWebChromeClient(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        H5GameActivity.getLoadingProgress(activity).setProgress(newProgress);
        H5GameActivity.getLoadingPercentText(activity).setText(newProgress + "%");
    }
}
