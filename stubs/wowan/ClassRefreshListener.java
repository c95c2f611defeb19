// Stand-in for the little-game SDK (not served): the category screen's pull to refresh reloads the view and stops the spinner when done.
package wowan;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.GameCenterTypeClass;
import com.lz.aiwan.littlegame.bean.IOnRefresh;
import com.lz.aiwan.littlegame.gameview.GameCenterClassView;

public class ClassRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final GameCenterTypeClass activity;

    public ClassRefreshListener(GameCenterTypeClass activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        final SwipeRefreshLayout layout = activity.findViewById(R.id.sw_class);
        ((GameCenterClassView) activity.findViewById(R.id.gamecenter)).onListRefresh(new IOnRefresh() {
            @Override
            public void onRefreshFinished() {
                layout.setRefreshing(false);
            }
        });
    }
}
