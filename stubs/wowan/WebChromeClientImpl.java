// Stand-in for the little-game SDK (not served): the page's title becomes the screen's title.
package wowan;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;

public class WebChromeClientImpl extends WebChromeClient {
    private final WebContainer container;

    public WebChromeClientImpl(WebContainer container) {
        this.container = container;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ((TextView) container.getActivity().findViewById(R.id.top_title)).setText(title);
    }
}
