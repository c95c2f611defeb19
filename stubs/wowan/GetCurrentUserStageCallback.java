// Stand-in for the little-game SDK's page answer handler (not served): hands the user's stage in this game to the page.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;

import org.json.JSONObject;

public class GetCurrentUserStageCallback implements HttpRequest.Callback {
    private final JavaScriptInterface jsi;

    public GetCurrentUserStageCallback(JavaScriptInterface jsi) {
        this.jsi = jsi;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JavaScriptInterface.accessSetFetchingStage(jsi, false);
        JSONObject json = HttpRequest.object(ok, body);
        JsCallUtil.callJs(JavaScriptInterface.accessGetWebView(jsi), "h5GameGetCurrentUserStageDelegate", json != null ? "1" : "0", json != null ? json.optString("data") : "");
    }
}
