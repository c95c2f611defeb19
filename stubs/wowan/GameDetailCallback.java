// Stand-in for the little-game SDK (not served): a game's details: its name titles the screen and its page loads.
package wowan;

import android.webkit.WebView;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;

import org.json.JSONObject;

public class GameDetailCallback implements HttpRequest.Callback {
    private final WebContainer container;

    public GameDetailCallback(WebContainer container) {
        this.container = container;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JSONObject game = null;
        try {
            game = ok ? new JSONObject(body).optJSONObject("data") : null;
        } catch (org.json.JSONException e) {
            LogUtil.logError("game detail: " + body);
        }
        if (game == null) {
            MessageUtils.showMessage("游戏不存在");
            container.getActivity().finish();
            return;
        }
        ((TextView) container.getActivity().findViewById(R.id.top_title)).setText(game.optString("gname"));
        ((WebView) container.getActivity().findViewById(R.id.mywebview))
                .loadUrl(NetUtils.buildUrl(container, game.optString("url"), "", null));
    }
}
