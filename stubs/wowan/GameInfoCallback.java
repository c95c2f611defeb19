// Stand-in for the little-game SDK's game-info answer handler (not served): takes the game's settings from the server's "data" and opens the game's page.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import org.json.JSONObject;

public class GameInfoCallback implements HttpRequest.Callback {
    private final H5GameActivity activity;

    public GameInfoCallback(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok, String body) {
        JSONObject json = HttpRequest.object(ok, body);
        JSONObject d = json == null ? null : json.optJSONObject("data");
        if (d == null) {
            ToastUtil.show(activity, "游戏加载失败，请稍后再试");
            activity.finish();
            return;
        }
        H5GameActivity.setGameName(activity, d.optString("gname"));
        H5GameActivity.setGameUrl(activity, d.optString("gurl"));
        if (d.has("orientation")) H5GameActivity.setOrientation(activity, d.optString("orientation"));
        if (d.has("titlebar")) H5GameActivity.setTitleBarVisible(activity, d.optString("titlebar"));
        if (d.has("wratio")) H5GameActivity.setWidthRatio(activity, d.optString("wratio"));
        if (d.has("hratio")) H5GameActivity.setHeightRatio(activity, d.optString("hratio"));
        H5GameActivity.setZipUrl(activity, d.optString("zipurl"));
        H5GameActivity.setGameFolder(activity, d.optString("gfolder"));
        H5GameActivity.setGameVersion(activity, d.optString("gversion"));
        H5GameActivity.setGameAdIds(activity, d.optString("datakeys"));
        H5GameActivity.setGameExtraInfo(activity, d.optString("extra"));
        H5GameActivity.setExitHint(activity, d.optString("exithint"));
        H5GameActivity.setBackKeyBlocked(activity, d.optString("backkey", "0"));
        H5GameActivity.setBannerCode(activity, d.optString("banner", "0"));
        H5GameActivity.setNativeAdEnabled(activity, d.optString("nativead", "0"));
        H5GameActivity.setMenuState(activity, d.optString("menu", "0"));
        H5GameActivity.setRefreshIntervalSeconds(activity, d.optString("saveinterval", "30"));
        H5GameActivity.setInterstitialCode(activity, d.optString("interstitial"));
        H5GameActivity.setFullScreenCode(activity, d.optString("fullscreen"));
        H5GameActivity.setExpressAdCode(activity, d.optString("express"));
        H5GameActivity.callLoadGameData(activity);
        H5GameActivity.callLoadGameSettings(activity, d.optString("gsettings"));
        H5GameActivity.callInitWebView(activity, d.optString("cache", "1"));
        H5GameActivity.callRefreshGameOrientation(activity);
    }
}
