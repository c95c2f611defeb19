// Stand-in for the servers of the bundled offer-wall and reward-video SDKs (drabevia mduisdk appinit, callarex ssp): answers computed from the request and the apps seen.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Walls {

    /** mduisdk: the token handed to each (cid, cuid) on its first appinit. */
    private final Map<String, String> tokens = new HashMap<>();
    /** callarex: the ads served, per device; the views reported (viewad), their adid. */
    private final Map<String, Integer> served = new HashMap<>();
    final List<String> views = new ArrayList<>();

    void install(BackendServer s) {
        s.route("api/ads/appinit", this::appInit);
        s.route("Service/Ad/getinit", r -> {
            if (r.f("appid").isEmpty() || r.f("deviceid").isEmpty()) return ssp("error", "appid或设备号为空");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", r.f("appid"));
            return ssp("ok", info);
        });
        s.route("Service/Ad/getlist", r -> {
            if (r.f("appid").isEmpty() || r.f("posid").isEmpty()) return ssp("error", "appid或广告位为空");
            int n = served.merge(r.f("deviceid"), 1, Integer::sum);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("is_video_type", "fm");
            info.put("posid", r.f("posid"));
            info.put("ad_posid", r.f("posid"));
            info.put("id", r.f("posid") + "-" + n);
            info.put("video_url", "");
            info.put("click_url", "");
            return ssp("ok", info);
        });
        s.route("Service/Ad/viewad", r -> {
            views.add(r.f("adid"));
            return ssp("ok", new LinkedHashMap<>());
        });
    }

    /** The SDK's settings for the app: the H5 task pages (on the host that was asked) and the user's token. */
    private Object appInit(Request r) {
        Map<String, String> p = new HashMap<>();
        String params = new String(Base64.getDecoder().decode(r.f("sign")), StandardCharsets.UTF_8);
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String cid = p.getOrDefault("cid", ""), cuid = p.getOrDefault("cuid", "");
        if (cid.isEmpty() || cuid.isEmpty()) return Reply.of(0, "cid或用户id为空");
        String token = tokens.computeIfAbsent(cid + "/" + cuid, k -> "t" + (tokens.size() + 1) + "-" + cuid);
        String h5 = "http://" + r.header("Host") + "/h5/";
        Map<String, String> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("wechat_url", h5 + "wechat/?cid=" + cid);
        data.put("news_url", h5 + "news/?cid=" + cid);
        data.put("novel_url", h5 + "novel/?cid=" + cid);
        data.put("cpa_url", h5 + "cpa/?cid=" + cid);
        return Reply.of(1, "ok").with("data", data);
    }

    /** callarex answers: {result, info (a JSON text)} or {result: error, error}. */
    private static Object ssp(String result, Object info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        if ("error".equals(result)) m.put("error", info);
        else m.put("info", new com.google.gson.Gson().toJson(info));
        return m;
    }
}
