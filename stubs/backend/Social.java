// Stand-in for the app's backend: following users and shops, shop pages, private chat between users.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {

    private final Store st;
    private final List<Map<Integer, Set<Integer>>> follows = List.of(new LinkedHashMap<>(), new LinkedHashMap<>());   // [flag - 1] (1 user, 2 shop): u_id -> followed u_ids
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
        s.route("renwu/user_follow_orderlistapi", this::followedOrders);
        s.route("renwu/user_follow_tasklistapi", this::followedTasks);
        s.route("renwu/userrecommendlistapi", this::recommend);
        s.route("renwu/userfollow_batch_addapi", this::followBatch);
        s.route("renwu/shopindexapi", this::shop);
        s.route("renwu/shoptaskapi", this::shopTasks);
        s.route("renwu/shopfindfollowsapi", r -> shopFollowers(r, true));
        s.route("renwu/shopfindfansapi", r -> shopFollowers(r, false));
        s.route("renwu/shopsavefollowapi", r -> shopFollow(r, true));
        s.route("renwu/shopcancelfollowapi", r -> shopFollow(r, false));
        s.route("renwu/saveusermsg", this::saveMessage);
        s.route("renwu/usermsglist", this::conversation);
        s.route("renwu/usermsgreclist", this::conversations);
        s.route("renwu/usermsgnumcancel", this::markRead);
        s.route("renwu/usermsgnumcount", this::unreadCount);
    }

    /** The users u follows as users (flag 1) or as shops (flag 2), oldest follow first. */
    private Set<Integer> followed(Store.User u, int flag) {
        return follows.get(flag - 1).computeIfAbsent(u.u_id, k -> new LinkedHashSet<>());
    }

    /** The users that follow u's shop. */
    private List<Store.User> fans(Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : follows.get(1).entrySet()) {
            Store.User f = st.users.get(e.getKey());
            if (f != null && e.getValue().contains(u.u_id)) out.add(f);
        }
        return out;
    }

    /** The user id, or (empty id) every user the session's user follows with that flag. */
    private List<Integer> whose(Request r, int flag) throws Request.SessionOver {
        List<Integer> ids = new ArrayList<>();
        if (!r.f("id").trim().isEmpty()) {
            Store.User u = other(r.f("id"));
            if (u != null) ids.add(u.u_id);
            return ids;
        }
        ids.addAll(followed(r.user(), flag));
        return ids;
    }

    private List<TaskStore.Task> tasksOf(List<Integer> owners) {
        List<TaskStore.Task> out = new ArrayList<>();
        for (TaskStore.Task t : st.tasks.tasks.values()) if (t.status == TaskStore.TASK_ONLINE && owners.contains(t.owner)) out.add(0, t);
        return out;
    }

    private List<TaskStore.Order> ordersOf(List<Integer> users) {
        List<TaskStore.Order> out = new ArrayList<>();
        for (TaskStore.Order o : st.tasks.orders.values()) if (o.status != TaskStore.CANCELLED && users.contains(o.user)) out.add(0, o);
        return out;
    }

    private Store.User other(String id) {
        try {
            return st.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- follow (FollowUserListEntity, FollowUserInfoEntity, BaseResponse) ---------------------------

    /** The users the session's user follows as users (flag 1) or shops (flag 2), oldest follow first. */
    private Object followList(Request r) throws Request.SessionOver {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int id : followed(r.user(), "2".equals(r.f("flag")) ? 2 : 1)) {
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
        if (!followed(u, "2".equals(r.f("flag")) ? 2 : 1).add(f.u_id)) return Reply.of(101, "已关注");
        return Reply.of(100, "关注成功");
    }

    /** id only (ShopActivity, FollowPersonalActivity and the follow lists send no flag): ends both follows of the user. */
    private Object unfollow(Request r) throws Request.SessionOver {
        Store.User f = other(r.f("id"));
        if (f == null || !(followed(r.user(), 1).remove(f.u_id) | followed(r.user(), 2).remove(f.u_id))) return Reply.of(101, "未关注该用户");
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
            m.put("type", followed(r.user(), 1).contains(f.u_id) ? 1 : 0);
            m.put("xbnumber", ordersOf(List.of(f.u_id)).size());
            m.put("tasknumber", tasksOf(List.of(f.u_id)).size());
            data.add(m);
        }
        return Reply.of("100", "").with("data", data);
    }

    /** FollowMakeEntity: the orders that user id took (empty id: every user followed as a user), newest first. */
    private Object followedOrders(Request r) throws Request.SessionOver {
        List<Map<String, Object>> data = new ArrayList<>();
        for (TaskStore.Order o : ordersOf(whose(r, 1))) {
            Store.User taker = st.users.get(o.user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("o_id", o.id);
            m.put("t_id", o.task.id);
            m.put("u_id", o.user);
            m.put("status", o.status);
            m.put("taskname", o.task.name);
            m.put("title", st.tasks.categories.getOrDefault(o.task.category, ""));
            m.put("money", o.task.price.toPlainString());
            m.put("tmoney", o.task.price.toPlainString());
            m.put("finishnumber", st.tasks.finished(o.task));
            m.put("avatar", taker == null ? "" : taker.avatar);
            m.put("createtime", o.createtime);
            data.add(m);
        }
        return Reply.of("100", "").with("data", page(data, r));
    }

    /** FollowBillEntity: the online tasks user id published (empty id: every user followed as a shop), newest first. */
    private Object followedTasks(Request r) throws Request.SessionOver {
        List<Map<String, Object>> data = new ArrayList<>();
        for (TaskStore.Task t : tasksOf(whose(r, 2))) data.add(taskRow(t));
        return Reply.of("100", "").with("data", page(data, r));
    }

    private Map<String, Object> taskRow(TaskStore.Task t) {
        Store.User owner = st.users.get(t.owner);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("t_id", t.id);
        m.put("u_id", t.owner);
        m.put("c_id", t.category);
        m.put("taskname", t.name);
        m.put("title", st.tasks.categories.getOrDefault(t.category, ""));
        m.put("avatar", owner == null ? "" : owner.avatar);
        m.put("money", t.price.toPlainString());
        m.put("umoney", t.price.toPlainString());
        m.put("number", t.count);
        m.put("lastnumber", st.tasks.remaining(t));
        m.put("finishnumber", st.tasks.finished(t));
        m.put("status", t.status);
        m.put("createtime", String.valueOf(t.createtime));
        return m;
    }

    /** RecommendFollowListEntity: publishers of online tasks that the session's user does not follow yet. */
    private Object recommend(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.User p : st.users.values()) {
            if (p == u || followed(u, 1).contains(p.u_id)) continue;
            int tasks = tasksOf(List.of(p.u_id)).size();
            if (tasks == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", p.u_id);
            m.put("avatar", p.avatar);
            m.put("nick", p.nick);
            m.put("text", "在发任务 " + tasks + " 个");
            m.put("xbnumber", p.moneycount.toPlainString());
            m.put("isselect", 0);
            data.add(m);
        }
        return Reply.of("100", "").with("data", page(data, r));
    }

    /** BaseStringResponse: idstr "a,b": each user is followed as a user. */
    private Object followBatch(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int n = 0;
        for (String id : r.f("idstr").split(",")) {
            Store.User f = other(id);
            if (f == null || f == u || !followed(u, 1).add(f.u_id)) continue;
            n++;
        }
        if (n == 0) return Reply.of("101", "请选择要关注的用户");
        return Reply.of("100", "关注成功").with("data", String.valueOf(n));
    }

    // ---- shops: a publisher's page (BaseResponse<Shop>, <List<TaskData>>, <List<ShopFollower>>) ------

    private Object shop(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User s = other(r.f("suId"));
        if (s == null) return Reply.of(101, "店铺不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isFollow", followed(u, 2).contains(s.u_id));
        m.put("avatar", s.avatar);
        m.put("fansnumber", fans(s).size());
        m.put("followers", followed(s, 2).size());
        m.put("shop_name", s.nick);
        m.put("type", s.m_id);
        m.put("u_id", s.u_id);
        m.put("taskTotal", tasksOf(List.of(s.u_id)).size());
        return Reply.of(100, "").with("data", m);
    }

    private Object shopTasks(Request r) throws Request.SessionOver {
        r.user();
        Store.User s = other(r.f("suId"));
        List<Map<String, Object>> data = new ArrayList<>();
        if (s != null) for (TaskStore.Task t : tasksOf(List.of(s.u_id))) data.add(taskRow(t));
        return Reply.of(100, "").with("data", page(data, r));
    }

    /** The users suId follows (follows) or that follow suId (fans); isfollowing: the session's user follows the row. */
    private Object shopFollowers(Request r, boolean follows) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User s = other(r.f("suId"));
        List<Map<String, Object>> data = new ArrayList<>();
        if (s != null) {
            List<Store.User> rows = new ArrayList<>();
            if (follows) {
                for (int id : followed(s, 2)) if (st.users.containsKey(id)) rows.add(st.users.get(id));
            } else {
                rows = fans(s);
            }
            for (Store.User f : rows) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("createtime", String.valueOf(f.createtime));
                m.put("u_id", f.u_id);
                m.put("avatar", f.avatar);
                m.put("isfollowing", followed(u, 2).contains(f.u_id) ? 1 : 0);
                data.add(m);
            }
        }
        return Reply.of(100, "").with("data", page(data, r));
    }

    private Object shopFollow(Request r, boolean follow) throws Request.SessionOver {
        Store.User u = r.user();
        Store.User s = other(r.f("suId"));
        if (s == null) return Reply.of(101, "店铺不存在");
        if (!follow) {
            if (!followed(u, 2).remove(s.u_id)) return Reply.of(101, "未关注该店铺");
            return Reply.of(100, "已取消关注");
        }
        if (s == u) return Reply.of(101, "不能关注自己");
        if (!followed(u, 2).add(s.u_id)) return Reply.of(101, "已关注");
        return Reply.of(100, "关注成功");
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
