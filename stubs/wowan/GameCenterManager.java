// Stand-in for the little-game SDK's entry calls (not served): opens the SDK's screens and loads its game lists from the SDK server.
package wowan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lz.aiwan.littlegame.bean.ClassGameModel;
import com.lz.aiwan.littlegame.bean.GameModel;
import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;
import com.lz.aiwan.littlegame.bean.IClassGameListCallback;
import com.lz.aiwan.littlegame.bean.IGameListCallback;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameCenterManager {

    static final String LIST_URL = HttpRequest.HOST + "//api/h5gameList.ashx";
    private static final String PKG = "com.lz.aiwan.littlegame.activity.";

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openGameCenter(Context context, int type) {
        LzLittleGame.getInstance().setmContextGameCenter(context);
        String screen = type == LzLittleGame.TYPE_GAMECENTER_CLASS ? "GameCenterTypeClass" : "GameCenterTypeIndex";
        start(context, new Intent().setClassName(context, PKG + screen));
    }

    /** The server is told of the play (it keeps the user's played games). */
    public static void openGame(Context context, String gid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "addPlayed");
        params.put("gid", gid);
        HttpRequest.request(context, LIST_URL, params, "", null);
        start(context, new Intent().setClassName(context, PKG + "H5GameActivity").putExtra("gid", gid));
    }

    public static void openGameRank(Context context, String gid) {
        start(context, new Intent().setClassName(context, PKG + "H5GameActivity").putExtra("gid", gid).putExtra("rank", true));
    }

    /** The game list page in a WebView added to the container. */
    public static WebView createGameListView(ViewGroup container, Activity activity, IAddGameListCallBack callBack) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(HttpRequest.server(HttpRequest.HOST) + "/h5/gamelist.html?appid=" + LzLittleGame.getInstance().getAppid());
        if (callBack != null) {
            callBack.onAddGameList(webView);
        }
        return webView;
    }

    static List<GameModel> games(JSONArray array) {
        List<GameModel> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                list.add(new GameModel(o.optString("gid"), o.optString("gname"), o.optString("ICON"), o.optString("CLICK")));
            }
        }
        return list;
    }

    private static void loadGames(Context context, String action, final IGameListCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("pageno", "1");
        HttpRequest.request(context, LIST_URL, params, "", new HttpRequest.Callback() {
            @Override
            public void onResult(boolean ok, String body) {
                JSONArray data = HttpRequest.data(ok, body);
                callback.onGameListCallBack(data == null ? -1 : 1, games(data), data == null ? body : "");
            }
        });
    }

    public static void loadPlayedGameList(Context context, IGameListCallback callback) {
        loadGames(context, "getListPlayed", callback);
    }

    public static void loadGameList(Context context, IGameListCallback callback) {
        loadGames(context, "getGameList", callback);
    }

    public static void loadAllClassGames(Context context, final IClassGameListCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getAllClassGames");
        HttpRequest.request(context, LIST_URL, params, "", new HttpRequest.Callback() {
            @Override
            public void onResult(boolean ok, String body) {
                JSONArray data = HttpRequest.data(ok, body);
                List<ClassGameModel> classes = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    ClassGameModel m = new ClassGameModel();
                    m.setClassid(o.optString("classid"));
                    m.setClassname(o.optString("classname"));
                    m.setData(games(o.optJSONArray("data")));
                    classes.add(m);
                }
                callback.onGameListCallBack(data == null ? -1 : 1, classes, data == null ? body : "");
            }
        });
    }
}
