// Stand-in for the little-game SDK (not served): ends the pull to refresh some time after a reload.
package wowan;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;

public class ReloadTask implements Runnable {
    private final WebContainer container;

    public ReloadTask(WebContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        ((SwipeRefreshLayout) container.getActivity().findViewById(R.id.refresh)).setRefreshing(false);
    }
}
