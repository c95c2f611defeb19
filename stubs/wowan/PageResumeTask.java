// Stand-in for the little-game SDK (not served): tells the page it is shown again (pageViewDidAppear, as LzLittleGame does for its list).
package wowan;

import android.webkit.WebView;

import com.lz.aiwan.littlegame.R;

public class PageResumeTask implements Runnable {
    private final WebContainer container;

    public PageResumeTask(WebContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        WebView web = container.getActivity().findViewById(R.id.mywebview);
        if (web.getProgress() >= 100) {
            web.loadUrl("javascript:pageViewDidAppear()");
        }
    }
}
