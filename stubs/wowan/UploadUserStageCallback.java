// Stand-in for the little-game SDK's page answer handler (not served): tells the page whether the user's stage was stored.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;

import org.json.JSONObject;

public class UploadUserStageCallback implements HttpRequest.Callback {
    private final JavaScriptInterface jsi;

    public UploadUserStageCallback(JavaScriptInterface jsi, H5GameActivity activity) {
        this.jsi = jsi;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JavaScriptInterface.accessSetUploadingStage(jsi, false);
        JSONObject json = HttpRequest.object(ok, body);
        JsCallUtil.callJs(JavaScriptInterface.accessGetWebView(jsi), "h5GameUploadUserStageDelegate", json != null ? "1" : "0", json != null ? json.optString("data") : "");
    }
}
