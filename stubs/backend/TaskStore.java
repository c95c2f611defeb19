// Stand-in for the app's backend: the task tables (categories, tasks, orders, uploads, appeals, reports).
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tasks that publishers post and the orders users take on them: one table of each, which the hall and
 * the orders (Tasks), publishing, managing and review (Publishing) and the home lists all read through
 * {@code Store.tasks}.
 */
final class TaskStore {

    /** Task status as the publisher's tabs name it; only {@link #TASK_ONLINE} tasks are listed in the hall. */
    static final int TASK_PENDING = 1, TASK_ONLINE = 2, TASK_FAILED = 3, TASK_PAUSED = 4, TASK_SETTLING = 5, TASK_SETTLED = 6;
    /**
     * Order status as the app reads it: 1 taken (to submit), 2 rejected (resubmit), 3 under review,
     * 4 passed, 5 complained about; {@link #CANCELLED} is an order given up (no longer listed).
     */
    static final int ORDER_TAKEN = 1, ORDER_REJECTED = 2, ORDER_SUBMITTED = 3, ORDER_APPROVED = 4, ORDER_APPEALED = 5;
    static final int CANCELLED = 0;

    final Map<Integer, String> categories = new LinkedHashMap<>();    // c_id -> catename
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();           // URL path -> bytes uploaded
    final List<Report> reports = new ArrayList<>();
    final Set<String> hidden = new HashSet<>();                        // "u_id:t<t_id>", "u_id:n<taskname>" screened out
    final Map<Integer, Integer> recommended = new HashMap<>();         // u_id -> t_id recommended last
    final Map<Integer, Integer> viewed = new HashMap<>();              // u_id -> t_id whose detail was opened last
    final Map<Integer, int[]> refreshes = new HashMap<>();             // u_id -> {bought left, member left}
    final Map<Integer, AutoRefresh> autoRefreshes = new HashMap<>();   // t_id -> its auto refresh
    final List<RefreshRecord> refreshRecords = new ArrayList<>();

    TaskStore() {
        String[] names = {"注册", "关注", "下载", "转发", "投票", "其它"};
        for (int i = 0; i < names.length; i++) categories.put(i + 1, names[i]);
    }

    /** Orders of a task that hold a place (every one not given up). */
    int taken(Task t) {
        int n = 0;
        for (Order o : orders.values()) if (o.task == t && o.status != CANCELLED) n++;
        return n;
    }

    /** Orders of a task in the status (0: every one not given up). */
    int count(Task t, int status) {
        if (status == 0) return taken(t);
        int n = 0;
        for (Order o : orders.values()) if (o.task == t && o.status == status) n++;
        return n;
    }

    int finished(Task t) {
        return count(t, ORDER_APPROVED);
    }

    int remaining(Task t) {
        return t.count - taken(t);
    }

    /** The user's order on the task that is not given up, or null. */
    Order current(Task t, int userId) {
        for (Order o : orders.values()) if (o.task == t && o.user == userId && o.status != CANCELLED) return o;
        return null;
    }

    /** The tasks open to takers (online, a place left), in the order published. */
    List<Task> open() {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) if (t.status == TASK_ONLINE && remaining(t) > 0) list.add(t);
        return list;
    }

    /** A task as the lists carry it (TaskListEntity.TaskBean); receive: the viewer's order status, 0 none. */
    Map<String, Object> row(Store st, Task t, int viewer) {
        Store.User owner = st.users.get(t.owner);
        Order mine = current(t, viewer);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("t_id", t.id);
        m.put("c_id", t.category);
        m.put("u_id", t.owner);
        m.put("taskname", t.name);
        m.put("title", t.title);
        m.put("avatar", owner == null ? "" : owner.avatar);
        m.put("avatarurl", owner == null ? "" : owner.avatar);
        m.put("money", t.price.toPlainString());
        m.put("umoney", t.price.toPlainString());   // what the taker earns (HomeRecommendAdapter, RecommendTaskAdapter)
        m.put("lastnumber", remaining(t));
        m.put("finishnumber", finished(t));
        m.put("receive", mine == null ? 0 : mine.status);
        m.put("viptask", 0);
        m.put("status", t.status);
        m.put("top", t.top ? 1 : 0);
        m.put("createtime", t.createtime);
        return m;
    }

    /** When the task was last refreshed (a single refresh or its auto refresh), 0 never. */
    long refreshedAt(Task t, long now) {
        long at = t.refreshtime;
        AutoRefresh a = autoRefreshes.get(t.id);
        if (a != null) at = Math.max(at, a.start + (a.done(now) - 1) * a.interval * 60L);
        return at;
    }

    /** The recommend area: open tasks that were refreshed, the latest refreshed first. */
    List<Map<String, Object>> refreshedRows(Store st, long now) {
        List<Task> list = new ArrayList<>();
        for (Task t : open()) if (refreshedAt(t, now) > 0) list.add(t);
        list.sort((a, b) -> Long.compare(refreshedAt(b, now), refreshedAt(a, now)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Task t : list) rows.add(row(st, t, -1));
        return rows;
    }

    static final class Step {
        int tp_id;
        String text = "";
        String pictureurl = "";
        boolean needsPicture;       // flag "1": the taker uploads a screenshot for this step
    }

    static final class Task {
        int id;
        int owner;                  // u_id of the publisher
        int category;               // c_id
        String name = "";           // taskname: the project's name, shown in the lists
        String title = "";          // the publish title
        BigDecimal price = BigDecimal.ZERO.setScale(2);   // reward per finished order
        int count;                  // places in all (orders the budget pays for)
        final List<Step> steps = new ArrayList<>();
        int status = TASK_ONLINE;
        String text = "";           // the task's description
        boolean needsInfo;          // the taker must submit a text
        String infomsg = "";        // hint for that text
        int opentype;               // 1 QR code, 2 link, 0 none
        String openurl = "";
        String autopasstime = "24小时";
        String limit1 = "", limit2 = "", limit3 = "", repeat = "";  // limittime ids of the publish form
        boolean top;
        long topUntil;              // seconds
        BigDecimal budget = BigDecimal.ZERO;  // money held for the orders still to pay
        long createtime;            // seconds
        long refreshtime;           // seconds, of the last refresh (0: never)

        /** Pinned and its pin not yet run out at now (seconds). */
        boolean pinned(long now) {
            return top && topUntil > now;
        }
    }

    static final class Order {
        int id;
        Task task;
        int user;
        int status = ORDER_TAKEN;
        String info = "";                                       // text submitted
        final Map<Integer, String> proof = new LinkedHashMap<>(); // tp_id -> screenshot URL
        String falsetext = "";      // reason of a rejection
        String atext = "";          // reason of a complaint against the order
        List<String> atextPictures = new ArrayList<>();
        final List<String[]> appeals = new ArrayList<>();       // {text, picstr} by the taker
        long createtime, submittime, finishtime;                // seconds
    }

    /** Refreshes of a task every interval minutes, number in all, the first at once; the rest lazily by the clock. */
    static final class AutoRefresh {
        int id, task, user, interval, number;
        long start;                 // seconds
        int cancelledAt = -1;       // refreshes done when cancelled; -1 running

        int done(long now) {
            if (cancelledAt >= 0) return cancelledAt;
            return (int) Math.min(number, 1 + (now - start) / (interval * 60L));
        }
    }

    static final class RefreshRecord {
        int task, user, type, total, left;      // type 1 bought, 2 single refresh, 3 auto refresh
        String info;
        long time;
    }

    static final class Report {
        int user;
        Task task;
        String type, info;
    }
}
