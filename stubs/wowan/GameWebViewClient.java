// Stand-in for the little-game SDK's game-page client (not served): links stay in the game page; play time counts from the page's load.
package wowan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

public class GameWebViewClient extends WebViewClient {
    private final H5GameActivity activity;

    public GameWebViewClient(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        H5GameActivity.setStartTime(activity, System.currentTimeMillis());
    }
}
