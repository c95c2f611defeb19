// Stand-in for the little-game SDK (not served): pages open in the same view; a finished page ends the pull to refresh.
package wowan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lz.aiwan.littlegame.R;

public class WebViewClientImpl extends WebViewClient {
    private final WebContainer container;

    public WebViewClientImpl(WebContainer container) {
        this.container = container;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return !(url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((SwipeRefreshLayout) container.getActivity().findViewById(R.id.refresh)).setRefreshing(false);
    }
}
