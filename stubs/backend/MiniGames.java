// Stand-in for the little-game SDK's server (com.lz.aiwan.littlegame, host setting wowan.server): the game lists its screens load.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MiniGames {

    static final int PAGE_SIZE = 10;
    /** The catalogue: {gid, gname, classid}. */
    final List<String[]> games = new ArrayList<>();
    final String[][] classes = {{"c1", "休闲"}, {"c2", "益智"}};
    /** The games each user has opened, newest first. */
    final Map<String, List<String>> played = new HashMap<>();

    MiniGames() {
        for (int i = 1; i <= 12; i++) {
            games.add(new String[]{"g" + i, "小游戏" + i, i % 2 == 1 ? "c1" : "c2"});
        }
    }

    private static Map<String, Object> game(String[] g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("celltype", 3);
        m.put("gid", g[0]);
        m.put("GID", g[0]);
        m.put("gname", g[1]);
        m.put("ICON", "");
        m.put("CLICK", g[0]);
        return m;
    }

    private static Reply ok(Object data) {
        Reply r = new Reply();
        r.put("code", 1);
        r.put("msg", "");
        r.put("data", data);
        return r;
    }

    private List<Map<String, Object>> byClass() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : classes) {
            List<Map<String, Object>> in = new ArrayList<>();
            for (String[] g : games) {
                if (g[2].equals(c[0])) in.add(game(g));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("classid", c[0]);
            m.put("classname", c[1]);
            m.put("data", in);
            list.add(m);
        }
        return list;
    }

    void install(BackendServer s) {
        s.route("h5game.ashx", r -> {
            for (String[] g : games) {
                if (g[0].equals(r.f("gid")) && "getGameDetail".equals(r.f("action"))) {
                    Map<String, Object> m = game(g);
                    m.put("url", "https://api.minigame.example/h5/" + g[0] + "/index.html");
                    return ok(m);
                }
                if (g[0].equals(r.f("gid")) && "getGameInfo".equals(r.f("action"))) {
                    // The game screen's settings: a page game (no zip), portrait, title bar shown at the top left.
                    Map<String, Object> m = game(g);
                    m.put("gurl", "https://api.minigame.example/h5/" + g[0] + "/index.html");
                    m.put("orientation", "vertical");
                    m.put("titlebar", "1");
                    return ok(m);
                }
            }
            return Reply.of(-1, "no game " + r.f("gid"));
        });
        // The game screen's saved data (none kept here: every key list is empty) and its play-time / ad statistics.
        s.route("h5gameData.ashx", r -> ok(""));
        s.route("h5gameTj.ashx", r -> ok(""));
        // The SDK asks for "//api/h5gameList.ashx": the request line's "//api" reads as an authority, leaving this path.
        s.route("h5gameList.ashx", r -> {
            String action = String.valueOf(r.f("action"));
            List<Object> data = new ArrayList<>();
            switch (action) {
                case "getIndexList": {
                    int page = Integer.parseInt(r.f("pageno") == null ? "1" : r.f("pageno"));
                    if (page == 1) {
                        Map<String, Object> title = new LinkedHashMap<>();
                        title.put("celltype", 2);
                        title.put("title", "热门游戏");
                        data.add(title);
                    }
                    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(games.size(), page * PAGE_SIZE); i++) {
                        data.add(game(games.get(i)));
                    }
                    return ok(data);
                }
                case "getGameList":
                    for (String[] g : games) data.add(game(g));
                    return ok(data);
                case "getListPlayed":
                    for (String gid : played.getOrDefault(String.valueOf(r.f("userid")), new ArrayList<>())) {
                        for (String[] g : games) {
                            if (g[0].equals(gid)) data.add(game(g));
                        }
                    }
                    return ok(data);
                case "addPlayed":
                case "removePlayedGame": {
                    List<String> mine = played.computeIfAbsent(String.valueOf(r.f("userid")), k -> new ArrayList<>());
                    mine.remove(r.f("gid"));
                    if (action.equals("addPlayed")) mine.add(0, r.f("gid"));
                    return ok(data);
                }
                case "getGamesByClass": {
                    int page = Integer.parseInt(r.f("pageno") == null ? "1" : r.f("pageno"));
                    List<Map<String, Object>> in = new ArrayList<>();
                    for (String[] g : games) {
                        if (g[2].equals(r.f("classid"))) in.add(game(g));
                    }
                    data.addAll(in.subList(Math.min(in.size(), (page - 1) * PAGE_SIZE), Math.min(in.size(), page * PAGE_SIZE)));
                    return ok(data);
                }
                case "getClassGamesList":
                case "getAllClassGames":
                    return ok(byClass());
                case "getBanner": {
                    Map<String, Object> banner = new LinkedHashMap<>();
                    banner.put("IMGW", "600");
                    banner.put("IMGH", "200");
                    banner.put("ICON", "");
                    banner.put("CLICK", games.get(0)[0]);
                    data.add(banner);
                    return ok(data);
                }
                default:
                    return Reply.of(-1, "unknown action " + action);
            }
        });
    }
}
