// Stand-in for the little-game SDK's page answer handler (not served): hands the game's ranking to the page.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;

import org.json.JSONObject;

public class GetRankingCallback implements HttpRequest.Callback {
    private final JavaScriptInterface jsi;

    public GetRankingCallback(JavaScriptInterface jsi) {
        this.jsi = jsi;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JavaScriptInterface.accessSetFetchingRanking(jsi, false);
        JSONObject json = HttpRequest.object(ok, body);
        JsCallUtil.callJs(JavaScriptInterface.accessGetWebView(jsi), "h5GameGetUserStageDelegate", json != null ? "1" : "0", json != null ? json.optString("data") : "");
    }
}
