// Stand-in for the little-game SDK (not served): the index screen's pull to refresh reloads the view and stops the spinner when done.
package wowan;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.GameCenterTypeIndex;
import com.lz.aiwan.littlegame.bean.IOnRefresh;
import com.lz.aiwan.littlegame.gameview.GameCenterIndexView;

public class IndexRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final GameCenterTypeIndex activity;

    public IndexRefreshListener(GameCenterTypeIndex activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        final SwipeRefreshLayout layout = activity.findViewById(R.id.sw_index);
        ((GameCenterIndexView) activity.findViewById(R.id.gamecenter)).onListRefresh(new IOnRefresh() {
            @Override
            public void onRefreshFinished() {
                layout.setRefreshing(false);
            }
        });
    }
}
