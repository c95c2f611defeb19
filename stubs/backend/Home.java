// Stand-in for the app's backend: the home feed (banners, home task lists, news) and system messages.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Banners, news and messages are put in by the platform's operators (no app endpoint posts them: the
 * public methods below are the operators' hands, for tests and the start command). The home task lists
 * are read from the published tasks.
 */
public final class Home {

    private final Store st;
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> news = new ArrayList<>();        // newest first
    private final List<Message> messages = new ArrayList<>();                // newest first

    private static final class Message {
        int msg_id;
        int u_id;               // 0: to every user
        String title;
        String text;
        String createtime;
        final Set<Integer> seenBy = new HashSet<>();
    }

    Home(Store store) {
        st = store;
    }

    void install(BackendServer s) {
        s.route("renwu/homelistapi", r -> Reply.of("100", "").with("home", banners));
        // IndexFragment's tabs: 置顶悬赏 the pinned first, 最新悬赏 the newest first, 高价悬赏 the highest price first.
        s.route("renwu/tasktoplistapi", r -> Reply.of("100", "").with("task", page(publishedTasks(
                Comparator.comparing(t -> !t.pinned(System.currentTimeMillis() / 1000))), r, "pagesize")));
        s.route("renwu/tasktjlistapi", r -> Reply.of("100", "").with("task", page(publishedTasks((a, b) -> 0), r, "pagesize")));
        s.route("renwu/taskmaxmoneylistapi", r -> Reply.of("100", "").with("task", page(publishedTasks(
                Comparator.comparing((TaskStore.Task t) -> t.price).reversed()), r, "pagesize")));
        // The recommend area: tasks whose publisher refreshed them, the latest refreshed first.
        s.route("renwu/newapirecommtaskapi", r -> Reply.of(100, "").with("data",
                page(st.tasks.refreshedRows(st, System.currentTimeMillis() / 1000), r, "size")));
        s.route("renwu/newslistapi", r -> Reply.of("100", "").with("message", page(news, r, "pagesize")));
        s.route("renwu/messagelistapi", this::messageList);
        s.route("renwu/messageseeapi", this::messageSee);
        s.route("renwu/messagenumberapi", this::messageNumber);
    }

    /** The tasks open to takers (TaskStore), by first, else newest first, as the task lists carry them. */
    private List<Map<String, Object>> publishedTasks(Comparator<TaskStore.Task> first) {
        List<TaskStore.Task> tasks = st.tasks.open();
        Collections.reverse(tasks);
        tasks.sort(first);
        List<Map<String, Object>> list = new ArrayList<>();
        for (TaskStore.Task t : tasks) list.add(st.tasks.row(st, t, -1));
        return list;
    }

    /** Page (from 1) of a list; the page size field is named by the caller's form. */
    private static <T> List<T> page(List<T> all, Request r, String sizeField) {
        int page = r.number("page", 1);
        int size = r.number(sizeField, 10);
        int from = Math.max(0, (page - 1) * size);
        if (page < 1 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- messages (MessageEntity, BaseEntity, RedrotEntity) ----------------------------------------------

    private List<Message> inbox(Store.User u) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) if (m.u_id == 0 || m.u_id == u.u_id) list.add(m);
        return list;
    }

    private Object messageList(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : inbox(u)) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("msg_id", m.msg_id);
            v.put("title", m.title);
            v.put("text", m.text);
            v.put("createtime", m.createtime);
            v.put("see", m.seenBy.contains(u.u_id) ? 1 : 0);
            list.add(v);
        }
        return Reply.of("100", "").with("message", list);
    }

    private Object messageSee(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int id = r.number("msg_id", -1);
        for (Message m : inbox(u)) {
            if (m.msg_id == id) {
                m.seenBy.add(u.u_id);
                return Reply.of("100", "已读");
            }
        }
        return Reply.of("101", "消息不存在");
    }

    private Object messageNumber(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int unseen = 0;
        for (Message m : inbox(u)) if (!m.seenBy.contains(u.u_id)) unseen++;
        return Reply.of("100", "").with("redrot", String.valueOf(unseen));
    }

    // ---- the operators' hands -----------------------------------------------------------------------------

    /** Adds a home banner: url is the action code ImagePagerAdapter switches on, text its argument. */
    public void addBanner(String pictureurl, String url, String text) {
        synchronized (st) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("pictureurl", pictureurl);
            b.put("url", url);
            b.put("text", text);
            banners.add(b);
        }
    }

    /** Publishes a platform announcement (news list, home ticker). */
    public void postNews(String title, String text) {
        synchronized (st) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("title", title);
            n.put("text", text);
            n.put("createtime", now());
            news.add(0, n);
        }
    }

    /** Sends a system message to the user with this mobile (null: to every user); returns its msg_id. */
    public int sendMessage(String mobile, String title, String text) {
        synchronized (st) {
            Message m = new Message();
            m.msg_id = st.next("message", 1);
            Store.User u = mobile == null ? null : st.byMobile(mobile);
            if (mobile != null && u == null) throw new IllegalArgumentException("no user " + mobile);
            m.u_id = u == null ? 0 : u.u_id;
            m.title = title;
            m.text = text;
            m.createtime = now();
            messages.add(0, m);
            return m.msg_id;
        }
    }
}
