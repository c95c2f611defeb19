// Stand-in for the little-game SDK (not served): the category screen's recently-played answer, shown in the six head icons.
package wowan;

import android.widget.ImageView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.gameview.GameCenterClassView;

import org.json.JSONArray;

public class PlayedGameCallback implements HttpRequest.Callback {
    private final GameCenterClassView view;

    public PlayedGameCallback(GameCenterClassView view) {
        this.view = view;
    }

    @Override
    public void onResult(boolean ok, String body) {
        view.playedLoading = false;
        JSONArray data = HttpRequest.data(ok, body);
        ImageView[] icons = {view.headImage1, view.headImage2, view.headImage3, view.headImage4, view.headImage5, view.headImage6};
        for (int i = 0; i < icons.length; i++) {
            if (data != null && i < data.length()) {
                view.bindImageItem(icons[i], data.optJSONObject(i));
            } else {
                view.bindImageResource(icons[i], R.mipmap.mr_1);
            }
        }
    }
}
