// Stand-in for the app's backend: the task tables (categories, tasks, orders, uploads, appeals, reports).
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tasks that publishers post and the orders users take on them. Publishing (taskaddapi), review
 * (ordertrueapi / orderfalseapi) and the wallet work on these same objects through {@code Store.tasks}.
 * Order status as the app reads it: 1 taken (to submit), 2 rejected (resubmit), 3 under review,
 * 4 passed, 5 complained about; {@link #CANCELLED} is an order given up (no longer listed).
 */
final class TaskStore {

    static final int CANCELLED = 0;

    final Map<Integer, String> categories = new LinkedHashMap<>();    // c_id -> catename
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();           // URL path -> bytes uploaded
    final List<Report> reports = new ArrayList<>();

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

    int finished(Task t) {
        int n = 0;
        for (Order o : orders.values()) if (o.task == t && o.status == 4) n++;
        return n;
    }

    int remaining(Task t) {
        return t.count - taken(t);
    }

    /** The user's order on the task that is not given up, or null. */
    Order current(Task t, int userId) {
        for (Order o : orders.values()) if (o.task == t && o.user == userId && o.status != CANCELLED) return o;
        return null;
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
        String title = "";
        BigDecimal price = BigDecimal.ZERO.setScale(2);
        int count;                  // places in all
        final List<Step> steps = new ArrayList<>();
        int status = 1;             // 1 online; other values are not listed
        String text = "";           // the task's description
        boolean needsInfo;          // the taker must submit a text
        String infomsg = "";        // hint for that text
        int opentype;               // 1 QR code, 2 link, 0 none
        String openurl = "";
        String autopasstime = "24小时";
        long createtime;            // seconds
    }

    static final class Order {
        int id;
        Task task;
        int user;
        int status = 1;
        String info = "";                                       // text submitted
        final Map<Integer, String> proof = new LinkedHashMap<>(); // tp_id -> screenshot URL path
        String falsetext = "";      // reason of a rejection
        String atext = "";          // reason of a complaint against the order
        List<String> atextPictures = new ArrayList<>();
        final List<String[]> appeals = new ArrayList<>();       // {text, picstr} by the taker
        long createtime, submittime, finishtime;                // seconds
    }

    static final class Report {
        int user;
        Task task;
        String type, info;
    }
}
