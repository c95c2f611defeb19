// Stand-in for the little-game SDK (not served): the played list reached its end: load the next page while there is one.
package wowan;

import com.lz.aiwan.littlegame.activity.MyGameActivity;

public class LoadMoreListener implements FooterAdapter.OnBottomListener {
    private final MyGameActivity activity;

    public LoadMoreListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBottom() {
        if (MyGameActivity.getHasMoreData(activity)) {
            MyGameActivity.loadPage(activity, true);
        }
    }
}
