// Stand-in for the app's backend: the task hall, task detail, taking a task, my orders, proof, appeals, reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Tasks {

    private final Store st;
    private final TaskStore ts;

    Tasks(Store store) {
        st = store;
        ts = store.tasks;
    }

    void install(BackendServer s) {
        s.route("renwu/catelistapi", r -> categories());
        s.route("renwu/tasklistapi", this::taskList);
        s.route("renwu/taskrmlistapi", this::hotList);
        s.route("renwu/selecttasklistapi", this::search);
        s.route("renwu/taskinfoapi", this::taskInfo);
        s.route("renwu/addorderapi", this::take);
        s.route("renwu/orderlistapi", this::myOrders);
        s.route("renwu/orderinfoapi", this::orderInfo);
        s.route("renwu/submituploadfileoss", this::upload);
        s.route("renwu/markuploadfile", this::upload);
        s.route("upload/*", r -> ts.files.containsKey(r.path) ? ts.files.get(r.path) : Reply.of(404, "no file"));
        s.route("renwu/moneyviewapi", this::moneyView);
        s.route("renwu/v2/taskrecommendapi", this::recommend);
        s.route("renwu/v2/taskfilterapi", this::screenOut);
        s.route("renwu/uploadImage2", this::uploads);
        s.route("renwu/submitorderapi", this::submit);
        s.route("renwu/cancelorderapi", this::giveUp);
        s.route("renwu/appealaddapi", this::appeal);
        s.route("renwu/taskappealaddapi", this::complain);
        s.route("renwu/appealinfoapi", this::complaintInfo);
        s.route("renwu/usercaninformapi", this::canReport);
        s.route("renwu/saveinformapi", this::report);
        s.route("renwu/appealbyuserbtnapi", r -> Reply.of(100, ""));
        s.route("renwu/appealbytaskbtnapi", r -> Reply.of(100, ""));
    }

    // ---- the hall (CateListEntity, TaskListEntity) ------------------------------------------------------

    private Object categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> c : ts.categories.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("c_id", c.getKey());
            m.put("catename", c.getValue());
            list.add(m);
        }
        return Reply.of("100", "").with("catelist", list);
    }

    /** c_id ("0": all), sortclasses (1 newest, 2 time, 3 takers, 4 price, 6 review time, 7 finished), sorttype (2 descending), page, pagesize. */
    private Object taskList(Request r) {
        int cid = num(r.f("c_id"), 0);
        List<TaskStore.Task> list = new ArrayList<>();
        for (TaskStore.Task t : ts.open()) if (cid == 0 || t.category == cid) list.add(t);
        Comparator<TaskStore.Task> by;
        switch (num(r.f("sortclasses"), 1)) {
            case 3: by = Comparator.comparingInt(ts::taken); break;
            case 4: by = Comparator.comparing(t -> t.price); break;
            case 6: by = Comparator.comparing(t -> t.autopasstime); break;
            case 7: by = Comparator.comparingInt(ts::finished); break;
            case 2: by = Comparator.comparingLong(t -> t.createtime); break;
            default: by = Comparator.comparingInt(t -> -t.id); break;
        }
        by = by.thenComparingInt(t -> t.id);
        if ("2".equals(r.f("sorttype")) && num(r.f("sortclasses"), 1) != 1) by = by.reversed();
        list.sort(by);
        return Reply.of("100", "").with("task", page(list, r));
    }

    /** 热门悬赏: the tasks most taken first. */
    private Object hotList(Request r) {
        List<TaskStore.Task> list = ts.open();
        list.sort(Comparator.comparingInt((TaskStore.Task t) -> -ts.taken(t)).thenComparingInt(t -> t.id));
        return Reply.of("100", "").with("task", page(list, r));
    }

    /** text: a word of the title or a task id. */
    private Object search(Request r) {
        String word = r.f("text").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!word.isEmpty()) {
            for (TaskStore.Task t : ts.open()) {
                if (t.name.contains(word) || t.title.contains(word) || word.equals(String.valueOf(t.id))) list.add(ts.row(st, t, viewer(r)));
            }
        }
        return Reply.of("100", list.isEmpty() ? "没有找到相关任务" : "").with("task", list);
    }

    private List<Map<String, Object>> page(List<TaskStore.Task> list, Request r) {
        int size = Math.max(1, num(r.f("pagesize"), 10));
        int from = (Math.max(1, num(r.f("page"), 1)) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + size); i++) out.add(ts.row(st, list.get(i), viewer(r)));
        return out;
    }

    // ---- a task and taking it (TaskDetailEntity, BaseEntity) --------------------------------------------

    private Object taskInfo(Request r) {
        TaskStore.Task t = ts.tasks.get(num(r.f("t_id"), -1));
        if (t == null) return Reply.of("101", "任务不存在");
        Store.User owner = st.users.get(t.owner);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("t_id", t.id);
        info.put("u_id", t.owner);
        info.put("avatar", owner == null ? "" : owner.avatar);
        info.put("user", owner == null ? "" : owner.nick);
        info.put("nick", owner == null ? "" : owner.nick);
        info.put("taskname", t.name);
        info.put("money", t.price.toPlainString());
        info.put("lastnumber", ts.remaining(t));
        info.put("finishnumber", ts.finished(t));
        info.put("avesubmittime", "0");
        info.put("picture", "");
        info.put("terminal", "");
        info.put("submit", "");
        info.put("text", t.text);
        info.put("info", t.needsInfo ? "1" : "0");
        info.put("opentype", t.opentype);
        info.put("openurlurl", t.openurl);
        info.put("autopasstime", t.autopasstime);
        List<Map<String, Object>> steps = new ArrayList<>();
        for (TaskStore.Step s : t.steps) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("text", s.text);
            m.put("pictureurl", s.pictureurl);
            steps.add(m);
        }
        // ordertype: "0" not taken by this user, else the status of the user's order on it
        String ordertype = "0";
        int uid = viewer(r);
        if (uid == -1) uid = num(r.f("u_id"), -1);
        TaskStore.Order o = ts.current(t, uid);
        if (o != null) ordertype = String.valueOf(o.status);
        // connecttype "1": the user and the publisher have an order between them (私信 is open)
        String connecttype = "";
        for (TaskStore.Order x : ts.orders.values()) {
            if (x.status != TaskStore.CANCELLED && (x.user == uid && x.task.owner == t.owner || x.user == t.owner && x.task.owner == uid)) connecttype = "1";
        }
        info.put("connecttype", connecttype);
        ts.viewed.put(uid, t.id);
        return Reply.of("100", "").with("taskinfo", info).with("taskstep", steps)
                .with("tasktitle", t.title).with("tasktext", t.text).with("ordertype", ordertype);
    }

    private Object take(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ts.tasks.get(num(r.f("t_id"), -1));
        if (t == null || t.status != TaskStore.TASK_ONLINE) return Reply.of("101", "任务不存在或已下线");
        if (t.owner == u.u_id) return Reply.of("101", "不能领取自己发布的任务");
        if (ts.current(t, u.u_id) != null) return Reply.of("101", "您已领取过该任务");
        if (ts.remaining(t) <= 0) return Reply.of("101", "任务已被领完");
        TaskStore.Order o = new TaskStore.Order();
        o.id = st.next("order", 1);
        o.task = t;
        o.user = u.u_id;
        o.createtime = now();
        ts.orders.put(o.id, o);
        return Reply.of("100", "领取成功").with("order_id", String.valueOf(o.id));
    }

    // ---- my orders (MyTaskEntity, SubmitOrderDetailEntity) ----------------------------------------------

    private Object myOrders(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int status = num(r.f("status"), -1);
        List<Map<String, Object>> list = new ArrayList<>();
        int complained = 0;
        List<TaskStore.Order> mine = new ArrayList<>();
        for (TaskStore.Order o : ts.orders.values()) {
            if (o.user != u.u_id) continue;
            if (o.status == TaskStore.ORDER_APPEALED) complained++;
            if (o.status == status) mine.add(0, o);
        }
        int size = Math.max(1, num(r.f("pagesize"), 10));
        int from = (Math.max(1, num(r.f("page"), 1)) - 1) * size;
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            TaskStore.Order o = mine.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("o_id", o.id);
            m.put("t_id", o.task.id);
            m.put("status", o.status);
            m.put("type", 1);
            m.put("picture", "");
            m.put("taskname", o.task.name);
            m.put("falsetext", o.falsetext);
            m.put("atext", o.atext);
            m.put("finishnumber", ts.finished(o.task));
            m.put("lastnumber", ts.remaining(o.task));
            m.put("money", o.task.price.toPlainString());
            m.put("finishtime", time(o.finishtime));
            m.put("canceltime", time(o.createtime + 24 * 3600));
            m.put("passtime", time(o.submittime + 24 * 3600));
            list.add(m);
        }
        return Reply.of("100", "").with("orderlist", list).with("appealtype", complained > 0 ? 1 : 0).with("appealnum", complained);
    }

    /** o_id: the taker's or the publisher's view of one order. */
    private Object orderInfo(Request r) {
        TaskStore.Order o = ts.orders.get(num(r.f("o_id"), -1));
        if (o == null || o.status == TaskStore.CANCELLED) return Reply.of("101", "订单不存在");
        TaskStore.Task t = o.task;
        Store.User owner = st.users.get(t.owner);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("t_id", t.id);
        m.put("u_id", o.user);
        m.put("tu_id", String.valueOf(t.owner));
        m.put("tunick", owner == null ? "" : owner.nick);
        m.put("tuavatar", owner == null ? "" : owner.avatar);
        m.put("taskname", t.name);
        m.put("money", t.price.toPlainString());
        m.put("status", o.status);
        m.put("info", o.info);
        m.put("infomsg", t.infomsg);
        m.put("createtime", time(o.createtime));
        m.put("submittime", time(o.submittime));
        m.put("opentype", t.opentype);
        m.put("openurlurl", t.openurl);
        m.put("atext", o.atext);
        List<Map<String, Object>> apics = new ArrayList<>();
        for (String p : o.atextPictures) apics.add(pic(p));
        m.put("appealpic", apics);
        List<Map<String, Object>> submitted = new ArrayList<>();
        for (String p : o.proof.values()) if (!p.isEmpty()) submitted.add(pic(p));
        m.put("submitpic", submitted);
        List<Map<String, Object>> steps = new ArrayList<>();
        for (TaskStore.Step s : t.steps) {
            Map<String, Object> step = new LinkedHashMap<>();
            String proof = o.proof.getOrDefault(s.tp_id, "");
            step.put("tp_id", s.tp_id);
            step.put("text", s.text);
            step.put("pictureurl", s.pictureurl);
            step.put("flag", s.needsPicture ? "1" : "0");
            step.put("order_picurl", proof);
            step.put("tj_url", proof);
            steps.add(step);
        }
        m.put("taskstep", steps);
        m.put("tasktext", t.text);
        m.put("finishpercent", finishPercent(o.user));
        m.put("isinfo", t.needsInfo ? "1" : "0");
        return Reply.of("100", "").with("orderinfo", m);
    }

    private double finishPercent(int user) {
        int done = 0, all = 0;
        for (TaskStore.Order o : ts.orders.values()) {
            if (o.user != user || o.status < 2) continue;
            all++;
            if (o.status == TaskStore.ORDER_APPROVED) done++;
        }
        return all == 0 ? 0 : (double) done / all;
    }

    private static Map<String, Object> pic(String path) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("picture", path);
        return m;
    }

    // ---- uploads (UploadFileEntity, List<UploadFilesEntity>) --------------------------------------------

    /** One file kept; answers its URL path (recode 100). */
    private Object upload(Request r) {
        if (r.uploads.isEmpty()) return Reply.of("101", "没有文件").with("recode", 101);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("filepath", keep(r, r.uploads.get(0)));
        m.put("recode", 100);
        return m;
    }

    private Object uploads(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Request.Upload up : r.uploads) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", keep(r, up));
            list.add(m);
        }
        return list;
    }

    /** Keeps the file under upload/N.ext, which GET answers (route "upload/*"); answers its full URL. */
    private String keep(Request r, Request.Upload up) {
        String name = up.filename == null ? "" : up.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + st.next("upload", 1) + ext;
        ts.files.put(path, up.bytes);
        return "http://" + r.header("Host") + "/" + path;
    }

    /** MoneyEntity: the balance (publishing pays from money) and the task balance. */
    private Object moneyView(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("money", u.money);
        m.put("rwmoney", u.rwmoney);
        m.put("name", u.name);
        m.put("idcard", u.idcard);
        return Reply.of("100", "").with("user", m);
    }

    // ---- submit, give up (BaseEntity) -------------------------------------------------------------------

    /** o_id, info, picstr: a JSON list of {order_pic, tp_id} (or, the old way, URLs joined by commas). */
    private Object submit(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Order o = ts.orders.get(num(r.f("o_id"), -1));
        if (o == null || o.user != u.u_id) return Reply.of("101", "订单不存在");
        if (o.status != TaskStore.ORDER_TAKEN && o.status != TaskStore.ORDER_REJECTED) return Reply.of("101", "该订单不能提交");
        Map<Integer, String> proof = new LinkedHashMap<>();
        String picstr = r.f("picstr").trim();
        if (picstr.startsWith("[")) {
            JsonArray items = JsonParser.parseString(picstr).getAsJsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String pic = item.has("order_pic") && !item.get("order_pic").isJsonNull() ? item.get("order_pic").getAsString() : "";
                proof.put(num(item.get("tp_id").getAsString(), -1), pic);
            }
        } else if (!picstr.isEmpty()) {
            String[] pics = picstr.split(",");
            for (int i = 0; i < pics.length && i < o.task.steps.size(); i++) proof.put(o.task.steps.get(i).tp_id, pics[i]);
        }
        for (TaskStore.Step s : o.task.steps) {
            String pic = proof.get(s.tp_id);
            if (s.needsPicture && (pic == null || pic.isEmpty())) return Reply.of("101", "请上传所需截图");
        }
        if (o.task.needsInfo && r.f("info").trim().isEmpty()) return Reply.of("101", "请提交说明");
        o.proof.clear();
        o.proof.putAll(proof);
        o.info = r.f("info").trim();
        o.status = TaskStore.ORDER_SUBMITTED;
        o.submittime = now();
        return Reply.of("100", "提交成功，请等待审核");
    }

    private Object giveUp(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Order o = ts.orders.get(num(r.f("o_id"), -1));
        if (o == null || o.user != u.u_id || o.status == TaskStore.CANCELLED) return Reply.of("101", "订单不存在");
        if (o.status != TaskStore.ORDER_TAKEN && o.status != TaskStore.ORDER_REJECTED) return Reply.of("101", "该订单不能放弃");
        o.status = TaskStore.CANCELLED;
        return Reply.of("100", "已放弃该任务");
    }

    // ---- appeals, complaints, reports -------------------------------------------------------------------

    /** The taker appeals (申诉) against a rejection or a complaint: o_id, text, picstr. */
    private Object appeal(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Order o = ts.orders.get(num(r.f("o_id"), -1));
        if (o == null || o.user != u.u_id) return Reply.of("101", "订单不存在");
        if (o.status != TaskStore.ORDER_REJECTED && o.status != TaskStore.ORDER_APPEALED) return Reply.of("101", "该订单不能申诉");
        if (r.f("text").trim().isEmpty()) return Reply.of("101", "申诉原因不能为空");
        o.appeals.add(new String[]{r.f("text").trim(), r.f("picstr")});
        return Reply.of("100", "申诉提交成功");
    }

    /** The publisher complains (投诉) about an order of its task: o_id, text, picstr (JSON list of {picture}). */
    private Object complain(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Order o = ts.orders.get(num(r.f("o_id"), -1));
        if (o == null || o.task.owner != u.u_id) return Reply.of("101", "订单不存在");
        if (o.status != TaskStore.ORDER_SUBMITTED && o.status != TaskStore.ORDER_APPROVED) return Reply.of("101", "该订单不能投诉");
        if (r.f("text").trim().isEmpty()) return Reply.of("101", "投诉原因不能为空");
        o.atext = r.f("text").trim();
        o.atextPictures.clear();
        String picstr = r.f("picstr").trim();
        if (picstr.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(picstr).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("picture")) o.atextPictures.add(item.get("picture").getAsString());
            }
        }
        o.status = TaskStore.ORDER_APPEALED;
        return Reply.of("100", "投诉成功");
    }

    /** TuosuInfo: the complaint against an order. */
    private Object complaintInfo(Request r) {
        TaskStore.Order o = ts.orders.get(num(r.f("o_id"), -1));
        if (o == null || o.status != TaskStore.ORDER_APPEALED) return Reply.of("101", "没有投诉");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("o_id", o.id);
        m.put("text", o.atext);
        m.put("picture", o.atextPictures);
        return Reply.of("100", "").with("appeal", m);
    }

    /** BaseResponse&lt;Boolean&gt;: the task whose detail the user opened last (taskinfoapi) may be reported once. */
    private Object canReport(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int viewed = ts.viewed.getOrDefault(u.u_id, 0);
        for (TaskStore.Report p : ts.reports) if (p.user == u.u_id && p.task.id == viewed) return Reply.of(100, "").with("data", false);
        return Reply.of(100, "").with("data", true);
    }

    /** saveinformapi: tId, type, info; one report per user and task. */
    private Object report(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ts.tasks.get(num(r.f("tId"), -1));
        if (t == null) return Reply.of(101, "任务不存在");
        if (r.f("info").trim().isEmpty()) return Reply.of(101, "请填写举报说明");
        for (TaskStore.Report p : ts.reports) if (p.user == u.u_id && p.task == t) return Reply.of(101, "您已举报过该任务");
        TaskStore.Report p = new TaskStore.Report();
        p.user = u.u_id;
        p.task = t;
        p.type = r.f("type");
        p.info = r.f("info").trim();
        ts.reports.add(p);
        return Reply.of(100, "举报成功");
    }

    // ---- recommended task (TaskDetailRecommendActivity: TaskDetailidEntity) ------------------------------

    /** One open task for the user, not its own, not taken, not screened out; each call the next one. */
    private Object recommend(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        List<TaskStore.Task> list = new ArrayList<>();
        for (TaskStore.Task t : ts.open()) {
            if (t.owner == u.u_id || ts.current(t, u.u_id) != null) continue;
            if (ts.hidden.contains(u.u_id + ":t" + t.id) || ts.hidden.contains(u.u_id + ":n" + t.name)) continue;
            list.add(t);
        }
        if (list.isEmpty()) return Reply.of("101", "暂无推荐任务");
        int last = ts.recommended.getOrDefault(u.u_id, 0);
        TaskStore.Task next = list.get(0);
        for (TaskStore.Task t : list) if (t.id > last) { next = t; break; }
        ts.recommended.put(u.u_id, next.id);
        return Reply.of("100", "").with("t_id", next.id);
    }

    /** ScreenTaskDialog: flag 1 hides task t_id from the user's recommendations, 2 every task named taskname. */
    private Object screenOut(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if ("2".equals(r.f("flag"))) ts.hidden.add(u.u_id + ":n" + r.f("taskname"));
        else ts.hidden.add(u.u_id + ":t" + num(r.f("t_id"), -1));
        return recommend(r);
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    /** The u_id of the session's user, -1 without one. */
    private int viewer(Request r) {
        Integer uid = st.sessions.get(r.header("cachekey"));
        return uid == null ? -1 : uid;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
