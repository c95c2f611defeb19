// Stand-in for the little-game SDK (not served): the category screen's answer (categories with their games) shown in both columns, the first selected.
package wowan;

import com.lz.aiwan.littlegame.gameview.GameCenterClassView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCallback implements HttpRequest.Callback {
    private final GameCenterClassView view;

    public ListCallback(GameCenterClassView view) {
        this.view = view;
    }

    @Override
    public void onResult(boolean ok, String body) {
        view.listLoading = false;
        JSONArray data = HttpRequest.data(ok, body);
        if (data != null && data.length() > 0) {
            int selected = view.leftAdapter.getSelectedPosition();
            view.gameList.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.optJSONObject(i);
                try {
                    row.put("selected", i == (selected < data.length() ? selected : 0));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                view.gameList.add(row);
            }
            view.leftAdapter.notifyDataSetChanged();
            view.rightAdapter.notifyDataSetChanged();
        }
        if (view.refreshListener != null && !view.playedLoading && !view.bannerLoading) {
            view.refreshListener.onRefreshFinished();
            view.refreshListener = null;
        }
    }
}
