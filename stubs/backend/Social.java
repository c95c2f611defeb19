// Stand-in for the app's backend: following users, private chat between users (jobs 21, 22).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {

    private final Store st;
    private final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();   // u_id -> followed u_ids
    private final List<Msg> messages = new ArrayList<>();

    private static final class Msg {
        int id;
        int from;
        int to;
        String body;
        long createtime;
        boolean read;
    }

    Social(Store store) {
        st = store;
    }

    void install(BackendServer s) {
        s.route("renwu/userfollowlistapi", this::followList);
        s.route("renwu/userfollowaddapi", this::follow);
        s.route("renwu/userfollowcancelapi", this::unfollow);
        s.route("renwu/userfollowinfoapi", this::followInfo);
        s.route("renwu/user_follow_orderlistapi", this::noTasks);
        s.route("renwu/user_follow_tasklistapi", this::noTasks);
        s.route("renwu/saveusermsg", this::saveMessage);
        s.route("renwu/usermsglist", this::conversation);
        s.route("renwu/usermsgreclist", this::conversations);
        s.route("renwu/usermsgnumcancel", this::markRead);
        s.route("renwu/usermsgnumcount", this::unreadCount);
    }

    private Set<Integer> followed(Store.User u) {
        return follows.computeIfAbsent(u.u_id, k -> new LinkedHashSet<>());
    }

    private Store.User other(String id) {
        try {
            return st.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- follow (FollowUserListEntity, FollowUserInfoEntity, BaseResponse) ---------------------------

    /** The users the session's user follows (flag 1), newest follow last. */
    private Object followList(Request r) throws Request.SessionOver {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int id : followed(r.user())) {
            Store.User f = st.users.get(id);
            if (f == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("to_user_id", f.u_id);
            m.put("nick", f.nick);
            m.put("avatar", f.avatar);
            data.add(m);
        }
        return Reply.of("100", "").with("data", page(data, r));
    }

    private Object follow(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User f = other(r.f("id"));
        if (f == null) return Reply.of(101, "用户不存在");
        if (f == u) return Reply.of(101, "不能关注自己");
        if (!followed(u).add(f.u_id)) return Reply.of(101, "已关注");
        return Reply.of(100, "关注成功");
    }

    private Object unfollow(Request r) throws Request.SessionOver {
        Store.User f = other(r.f("id"));
        if (f == null || !followed(r.user()).remove(f.u_id)) return Reply.of(101, "未关注该用户");
        return Reply.of(100, "取消关注成功");
    }

    /** One row: the user and type 1 if the session's user follows them. */
    private Object followInfo(Request r) throws Request.SessionOver {
        Store.User f = other(r.f("id"));
        List<Map<String, Object>> data = new ArrayList<>();
        if (f != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("to_user_id", f.u_id);
            m.put("nick", f.nick);
            m.put("avatar", f.avatar);
            m.put("type", followed(r.user()).contains(f.u_id) ? 1 : 0);
            m.put("xbnumber", 0);       // orders and tasks of the user: none stored here
            m.put("tasknumber", 0);
            data.add(m);
        }
        return Reply.of("100", "").with("data", data);
    }

    /** Orders and tasks of a followed user: this stand-in stores no tasks, so the lists are empty. */
    private Object noTasks(Request r) throws Request.SessionOver {
        r.user();
        return Reply.of("100", "").with("data", new ArrayList<>());
    }

    // ---- chat (BaseResponse<List<Chat>>, BaseResponse<List<ChatItem>>, BaseResponse<Integer>) ------

    private Object saveMessage(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User to = other(r.f("toUId"));
        if (to == null || to == u) return Reply.of(101, "用户不存在");
        if (r.f("content").trim().isEmpty()) return Reply.of(101, "请输入内容");
        Msg m = new Msg();
        m.id = st.next("usermsg", 1);
        m.from = u.u_id;
        m.to = to.u_id;
        m.body = r.f("content");
        m.createtime = System.currentTimeMillis() / 1000;
        messages.add(m);
        return Reply.of(100, "发送成功");
    }

    /** The messages between the session's user and toUId, oldest first. */
    private Object conversation(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User to = other(r.f("toUId"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Msg m : messages) {
            if (to == null || !((m.from == u.u_id && m.to == to.u_id) || (m.from == to.u_id && m.to == u.u_id))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", String.valueOf(m.from));
            item.put("createtime", m.createtime);
            item.put("toUId", String.valueOf(m.to));
            item.put("usermsg_id", m.id);
            item.put("id", String.valueOf(m.id));
            item.put("body", m.body);
            item.put("type", 0);
            item.put("systype", 0);
            item.put("content", m.body);
            data.add(item);
        }
        return Reply.of(100, "").with("data", page(data, r));
    }

    /** One row per partner: the last message, the partner's name and the messages from them not read. */
    private Object conversations(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if (m.from != u.u_id && m.to != u.u_id) continue;
            int partner = m.from == u.u_id ? m.to : m.from;
            Map<String, Object> row = rows.get(partner);
            if (row == null) {
                Store.User p = st.users.get(partner);
                row = new LinkedHashMap<>();
                row.put("nick", p.nick);
                row.put("u_id", String.valueOf(u.u_id));
                row.put("tou_id", String.valueOf(partner));
                row.put("createtime", m.createtime);
                row.put("usermsg_rec_id", m.id);
                row.put("avatar", p.avatar);
                row.put("id", String.valueOf(m.id));
                row.put("body", m.body);
                row.put("type", 0);
                row.put("number", 0);
                rows.put(partner, row);
            }
            if (m.to == u.u_id && !m.read) row.put("number", (Integer) row.get("number") + 1);
        }
        return Reply.of(100, "").with("data", page(new ArrayList<>(rows.values()), r));
    }

    private Object markRead(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User from = other(r.f("toUId"));
        if (from == null) return Reply.of(101, "用户不存在");
        for (Msg m : messages) if (m.to == u.u_id && m.from == from.u_id) m.read = true;
        return Reply.of(100, "");
    }

    private Object unreadCount(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int n = 0;
        for (Msg m : messages) if (m.to == u.u_id && !m.read) n++;
        return Reply.of(100, "").with("data", n);
    }

    // ---- helpers --------------------------------------------------------------------------------------

    /** Page "page" (from 1) of "pagesize" (or "size") rows; all rows when neither is sent. */
    private static <T> List<T> page(List<T> rows, Request r) {
        String size = r.f("pagesize").isEmpty() ? r.f("size") : r.f("pagesize");
        if (size.isEmpty() || r.f("page").isEmpty()) return rows;
        int n = Integer.parseInt(size), p = Math.max(1, Integer.parseInt(r.f("page")));
        int from = Math.min(rows.size(), (p - 1) * n);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }
}
