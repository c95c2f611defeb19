// Stand-in for the app's backend: the game hall switches and the game-time callbacks.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Games {

    /** The game entries: {djswitch_id, type (0 off), title, name, context, logo}. */
    final List<Object[]> switches = new ArrayList<>();
    /** Reported play sessions: {u_id, gameid, gamename, gametype, seconds}. */
    final List<Object[]> sessions = new ArrayList<>();

    Games() {
        switches.add(new Object[]{1, 1, "xwz", "小丸子游戏", "边玩边赚", "game/xwz.png"});
        switches.add(new Object[]{2, 1, "aiwan", "爱玩小游戏", "海量小游戏", "game/aiwan.png"});
        switches.add(new Object[]{3, 0, "dd", "多多游戏", "暂未开放", "game/dd.png"});
    }

    void install(BackendServer s) {
        s.route("renwu/v2/djswitchapi", r -> {
            r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : switches) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("djswitch_id", g[0]);
                m.put("type", g[1]);
                m.put("title", g[2]);
                m.put("name", g[3]);
                m.put("context", g[4]);
                m.put("logo", g[5]);
                list.add(m);
            }
            return Reply.of(100, "").with("data", list);
        });
        s.route("renwu/xwztimereception", r -> time(r, "xwz"));
        s.route("renwu/ddtimereception", r -> time(r, "dd"));
    }

    /** Play time of one game session (BaseResponse, or BaseEntity for ddtimereception). */
    private Object time(Request r, String kind) {
        boolean old = kind.equals("dd");
        long seconds;
        try {
            seconds = Long.parseLong(r.f("time").trim());
        } catch (NumberFormatException e) {
            return Reply.of(old ? "101" : 101, "参数错误");
        }
        if (r.f("u_id").isEmpty() || r.f("gameid").isEmpty() || seconds < 0) return Reply.of(old ? "101" : 101, "参数错误");
        sessions.add(new Object[]{r.f("u_id"), r.f("gameid"), r.f("gamename"), r.f("gametype"), seconds});
        return Reply.of(old ? "100" : 100, "游戏时长已记录：" + seconds + "秒");
    }
}
