// Stand-in for the app's backend: publishing tasks, managing the published tasks and reviewing their orders.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Publishing debits the publisher's balance ({@code money}) by the cost the publish form shows:
 * unit price times (1 + the user's service percent), rounded to 3 places, times the count, rounded to
 * 2 places, plus the pin fee. The task's budget then pays each approved order's reward into the
 * worker's task balance ({@code rwmoney}); a refund returns the budget of the orders not taken.
 */
final class Publishing {
    static final BigDecimal TOP_PRICE_PER_HOUR = new BigDecimal("1.00");
    static final String[] AUTOPASS = {"1天", "2天", "3天"};

    private final Store st;
    private final TaskStore ts;
    private final Gson gson = new Gson();

    Publishing(Store store) {
        this.st = store;
        ts = store.tasks;
    }

    void install(BackendServer s) {
        s.route("renwu/limittimelistapi", this::limits);
        s.route("renwu/taskkeywordapi", this::keyword);
        s.route("renwu/membertopmoneyapi", this::topPrice);
        s.route("renwu/taskaddapi", this::publish);
        s.route("renwu/usertasklistapi", this::myTasks);
        s.route("renwu/usertaskinfoapi", this::taskDetail);
        s.route("renwu/taskaddeditapi", this::editFailed);
        s.route("renwu/taskonlineeditapi", this::editPaused);
        s.route("renwu/usertaskopenapi", r -> setOnline(r, true));
        s.route("renwu/usertaskcloseapi", r -> setOnline(r, false));
        s.route("renwu/tasknumberaddapi", this::addCount);
        s.route("renwu/tasktopapi", this::pin);
        s.route("renwu/usertaskcancelapi", this::refund);
        s.route("renwu/userorderlistapi", this::orders);
        s.route("renwu/userorderinfoapi", this::orderInfo);
        s.route("renwu/ordertrueapi", r -> approve(r.user(), r.f("o_id")));
        s.route("renwu/orderalltrueapi", this::approveAll);
        s.route("renwu/orderfalseapi", this::reject);
        s.route("renwu/createordersubmitfileapi", this::exportOrders);
        s.route("renwu/downloadordersubmitfileapi", this::exportUrl);
        s.route("renwu/canBuyRefreshListApi", r -> Reply.of(100, "").with("data", packets()));
        s.route("renwu/buyRefreshApi", this::buyRefreshes);
        s.route("renwu/getTaskRefreshDetailsApi", this::refreshDetails);
        s.route("renwu/createSingleRefreshApi", this::refreshOnce);
        s.route("renwu/createAutoRefreshApi", this::refreshAuto);
        s.route("renwu/cancelAutoRefreshApi", this::cancelAutoRefresh);
        s.route("renwu/getUserRefreshRecordApi", this::refreshRecords);
        // test hooks: what outside parties do (a recharge paid, an identity checked, the platform's review)
        s.route("test/publishing/credit", this::testCredit);
        s.route("test/publishing/review", this::testReview);
    }

    // ---- publishing -------------------------------------------------------------------------------

    private Object limits(Request r) {
        return Reply.of("100", "")
                .with("finishtime", options("f", "30分钟", "1小时", "3小时"))
                .with("downtime", options("d", "1天", "3天", "7天"))
                .with("autotime", options("a", AUTOPASS))
                .with("topmoney", TOP_PRICE_PER_HOUR)
                .with("percent", 0.15);
    }

    private static List<Map<String, Object>> options(String prefix, String... texts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) list.add(map("limittime_id", prefix + (i + 1), "text", texts[i]));
        return list;
    }

    private Object keyword(Request r) {
        String word = r.f("word");
        boolean used = false;
        for (TaskStore.Task t : ts.tasks.values()) used |= t.name.equals(word);
        return Reply.of(100, "").with("data", used);
    }

    private Object topPrice(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int hours = parseInt(r.f("topnumber"));
        BigDecimal fee = topFee(hours);
        return Reply.of(100, "").with("data", map("isMember", u.m_id != 0, "timerInfo",
                "置顶" + hours + "小时需" + fee + "元", "topMoney", fee.doubleValue()));
    }

    private static BigDecimal topFee(int hours) {
        return TOP_PRICE_PER_HOUR.multiply(BigDecimal.valueOf(Math.max(hours, 0))).setScale(2, RoundingMode.HALF_UP);
    }

    /** Unit cost of one order to its publisher: price * (1 + service percent), 3 places. */
    private static BigDecimal unitCost(Store.User u, BigDecimal price) {
        return price.multiply(BigDecimal.ONE.add(new BigDecimal(u.realTaskPercent))).setScale(3, RoundingMode.HALF_UP);
    }

    private Object publish(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        if (!u.realName) return Reply.of("101", "请先完成实名认证");
        BigDecimal price;
        int count;
        try {
            price = new BigDecimal(r.f("money"));
            count = Integer.parseInt(r.f("number"));
        } catch (NumberFormatException e) {
            return Reply.of("101", "请输入正确的单价和数量");
        }
        if (price.compareTo(new BigDecimal("0.11")) < 0 || count <= 0) return Reply.of("101", "请输入正确的单价和数量");
        if (r.f("title").isEmpty() || r.f("taskname").isEmpty()) return Reply.of("101", "发布标题必填");
        List<Map<String, Object>> steps = steps(r);
        if (steps == null || steps.isEmpty()) return Reply.of("101", "请完善操作步骤");
        boolean top = "1".equals(r.f("top"));
        int hours = top ? parseInt(r.f("topnumber")) : 0;
        BigDecimal budget = unitCost(u, price).multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal total = budget.add(topFee(hours));
        if (total.compareTo(u.money) > 0) return Reply.of("101", "余额不足，请先充值");
        u.money = u.money.subtract(total);
        TaskStore.Task t = new TaskStore.Task();
        t.id = st.next("task", 1001);
        ts.tasks.put(t.id, t);
        t.owner = u.u_id;
        t.price = price.setScale(2, RoundingMode.HALF_UP);
        t.count = count;
        describe(t, r, steps);
        t.budget = budget;
        t.createtime = now();
        // members publish without review; other tasks wait for the platform's review (待上架)
        t.status = u.m_id != 0 ? TaskStore.TASK_ONLINE : TaskStore.TASK_PENDING;
        if (top) pinFor(t, hours);
        return Reply.of("100", u.m_id != 0 ? "发布成功" : "发布成功，等待审核");
    }

    /** The publish form's texts, steps and options onto the task; an edited step keeps its tp_id (the proof of orders names it). */
    private void describe(TaskStore.Task t, Request r, List<Map<String, Object>> steps) {
        t.category = parseInt(r.f("c_id"));
        t.title = r.f("title");
        t.name = r.f("taskname");
        t.text = r.f("text");
        List<TaskStore.Step> old = new ArrayList<>(t.steps);
        t.steps.clear();
        for (Map<String, Object> m : steps) {
            TaskStore.Step step = new TaskStore.Step();
            step.tp_id = t.steps.size() < old.size() ? old.get(t.steps.size()).tp_id : st.next("taskstep", 1);
            step.text = m.get("step_text") == null ? "" : String.valueOf(m.get("step_text"));
            step.pictureurl = m.get("step_pic") == null ? "" : String.valueOf(m.get("step_pic"));
            step.needsPicture = "1".equals(String.valueOf(m.get("flag")).replace(".0", ""));
            t.steps.add(step);
        }
        t.needsInfo = "1".equals(r.f("isinfo"));
        t.infomsg = r.f("infoMsg");
        t.opentype = parseInt(r.f("opentype"));
        t.openurl = r.f("openurl");
        t.limit1 = r.f("limittime_id1");
        t.limit2 = r.f("limittime_id2");
        t.limit3 = r.f("limittime_id3");
        for (Map<String, Object> o : options("a", AUTOPASS)) if (o.get("limittime_id").equals(t.limit3)) t.autopasstime = (String) o.get("text");
        t.repeat = r.f("isrepeat");
    }

    private List<Map<String, Object>> steps(Request r) {
        return gson.fromJson(r.f("step").isEmpty() ? "[]" : r.f("step"), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    // ---- editing (PushTaskUpdateActivity: MyPushDetailEntity, BaseEntity) ----------------------------

    private Object taskDetail(Request r) throws Request.SessionOver {
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        Store.User u = r.user();
        Map<String, Object> info = map("c_id", t.category, "catename", ts.categories.getOrDefault(t.category, ""),
                "taskname", t.name, "title", t.title, "text", t.text, "money", t.price.toPlainString(),
                "paymoney", unitCost(u, t.price).multiply(BigDecimal.valueOf(t.count)).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "totalmoney", t.budget.toPlainString(), "tasknum", String.valueOf(t.count), "lastnumber", ts.remaining(t),
                "top", t.pinned(now()) ? 1 : 0, "opentype", t.opentype, "openurlurl", t.openurl,
                "infomsg", t.infomsg, "createtime", date(t.createtime), "limittime_id1", t.limit1, "limittime_id2", t.limit2,
                "limittime_id3", t.limit3, "isrepeat", t.repeat, "isinfo", t.needsInfo ? "1" : "0");
        List<Map<String, Object>> infos = new ArrayList<>();
        infos.add(info);
        List<Map<String, Object>> steps = new ArrayList<>();
        for (TaskStore.Step s : t.steps) steps.add(map("text", s.text, "pictureurl", s.pictureurl, "flag", s.needsPicture ? 1 : 0));
        return Reply.of("100", "").with("taskinfo", infos).with("taskstep", steps);
    }

    /**
     * A task the platform turned down (上架失败), edited and sent for review again (a member's goes online):
     * price and count may change, the budget is charged or paid back the difference.
     */
    private Object editFailed(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        if (t.status != TaskStore.TASK_FAILED) return Reply.of("101", "该任务不能修改");
        BigDecimal price;
        int count;
        try {
            price = new BigDecimal(r.f("money"));
            count = Integer.parseInt(r.f("number"));
        } catch (NumberFormatException e) {
            return Reply.of("101", "请输入正确的单价和数量");
        }
        if (price.compareTo(new BigDecimal("0.11")) < 0 || count <= 0) return Reply.of("101", "请输入正确的单价和数量");
        List<Map<String, Object>> steps = steps(r);
        if (r.f("title").isEmpty() || r.f("taskname").isEmpty()) return Reply.of("101", "发布标题必填");
        if (steps == null || steps.isEmpty()) return Reply.of("101", "请完善操作步骤");
        BigDecimal budget = unitCost(u, price).multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal more = budget.subtract(t.budget);
        if (more.compareTo(u.money) > 0) return Reply.of("101", "余额不足，请先充值");
        u.money = u.money.subtract(more);
        t.budget = budget;
        t.price = price.setScale(2, RoundingMode.HALF_UP);
        t.count = count;
        describe(t, r, steps);
        t.status = u.m_id != 0 ? TaskStore.TASK_ONLINE : TaskStore.TASK_PENDING;
        return Reply.of("100", u.m_id != 0 ? "修改成功" : "修改成功，等待审核");
    }

    /** A paused task's texts, steps and options edited (price and count stay). */
    private Object editPaused(Request r) throws Request.SessionOver {
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        if (t.status != TaskStore.TASK_PAUSED) return Reply.of("101", "请先下架再修改");
        List<Map<String, Object>> steps = steps(r);
        if (r.f("title").isEmpty() || r.f("taskname").isEmpty()) return Reply.of("101", "发布标题必填");
        if (steps == null || steps.isEmpty()) return Reply.of("101", "请完善操作步骤");
        describe(t, r, steps);
        return Reply.of("100", "修改成功");
    }

    // ---- managing ---------------------------------------------------------------------------------

    private TaskStore.Task own(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ts.tasks.get(parseInt(r.f("t_id")));
        return t != null && t.owner == u.u_id ? t : null;
    }

    private int countOrders(TaskStore.Task t, int status) {
        return ts.count(t, status);
    }

    private Object myTasks(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int status = parseInt(r.f("status"));
        int page = Math.max(parseInt(r.f("page")), 1), size = Math.max(parseInt(r.f("pagesize")), 1);
        List<TaskStore.Task> mine = new ArrayList<>();
        for (TaskStore.Task t : ts.tasks.values()) if (t.owner == u.u_id && t.status == status) mine.add(0, t);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) rows.add(taskView(mine.get(i)));
        return Reply.of("100", "").with("task", rows);
    }

    private Map<String, Object> taskView(TaskStore.Task t) {
        Map<String, Object> m = map("t_id", t.id, "c_id", t.category, "taskname", t.name, "title", t.title,
                "money", t.price, "createtime", date(t.createtime), "status", t.status,
                "status2name", new String[]{"", "待上架", "上架中", "上架失败", "下架中", "待结算", "已结算"}[t.status],
                "statussee", t.status);
        int done = countOrders(t, TaskStore.ORDER_APPROVED);
        m.put("finishnumber", done);
        m.put("number", t.count);
        m.put("lastnumber", ts.remaining(t));
        m.put("islock", 0);
        m.put("top", t.pinned(now()) ? 1 : 0);
        m.put("toplasttime", t.top ? Math.max(0, (t.topUntil - now()) / 60) + "分钟" : "");
        m.put("waitnumber", countOrders(t, TaskStore.ORDER_SUBMITTED));
        m.put("donumber", countOrders(t, TaskStore.ORDER_TAKEN));
        m.put("badnumber", countOrders(t, TaskStore.ORDER_REJECTED));
        m.put("downtime", t.limit2);
        m.put("autopasstime", t.limit3);
        m.put("topmoney", TOP_PRICE_PER_HOUR);
        return m;
    }

    private Object setOnline(Request r, boolean online) throws Request.SessionOver {
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        int from = online ? TaskStore.TASK_PAUSED : TaskStore.TASK_ONLINE;
        if (t.status != from) return Reply.of("101", online ? "任务不在下架中" : "任务不在上架中");
        t.status = online ? TaskStore.TASK_ONLINE : TaskStore.TASK_PAUSED;
        return Reply.of("100", online ? "上架成功" : "下架成功");
    }

    private Object addCount(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        int n = parseInt(r.f("number"));
        if (n <= 0) return Reply.of("101", "请输入正确的数量");
        BigDecimal cost = unitCost(u, t.price).multiply(BigDecimal.valueOf(n)).setScale(2, RoundingMode.HALF_UP);
        if (cost.compareTo(u.money) > 0) return Reply.of("101", "余额不足，请先充值");
        u.money = u.money.subtract(cost);
        t.budget = t.budget.add(cost);
        t.count += n;
        return Reply.of("100", "加票成功");
    }

    private Object pin(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        int hours = parseInt(r.f("hournumber"));
        if (hours <= 0) return Reply.of("101", "请选择置顶时间");
        BigDecimal fee = topFee(hours);
        if (fee.compareTo(u.money) > 0) return Reply.of("101", "余额不足，请先充值");
        u.money = u.money.subtract(fee);
        pinFor(t, hours);
        return Reply.of("100", "置顶成功");
    }

    private void pinFor(TaskStore.Task t, int hours) {
        t.top = true;
        t.topUntil = Math.max(t.topUntil, now()) + hours * 3600L;
    }

    private Object refund(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        if (t.status == TaskStore.TASK_SETTLED) return Reply.of("101", "任务已结算");
        if (countOrders(t, TaskStore.ORDER_TAKEN) + countOrders(t, TaskStore.ORDER_SUBMITTED) + countOrders(t, TaskStore.ORDER_APPEALED) > 0)
            return Reply.of("101", "还有未完成的订单，暂不能退款");
        u.money = u.money.add(t.budget);
        t.budget = BigDecimal.ZERO;
        t.status = TaskStore.TASK_SETTLED;
        return Reply.of("100", "退款成功");
    }

    // ---- refreshing (RefreshPacket, TaskRefreshDetail, RefreshDetail) -------------------------------

    /** The refresh packs on sale: {rs_id, name, refreshes, list price, price}. */
    static final String[][] PACKETS = {{"1", "刷新包10次", "10", "10.00", "5.00"}, {"2", "刷新包50次", "50", "50.00", "20.00"}};

    private static List<Map<String, Object>> packets() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : PACKETS) list.add(map("rs_id", Integer.parseInt(p[0]), "name", p[1], "number", Integer.parseInt(p[2]),
                "make_price", Double.parseDouble(p[3]), "real_price", Double.parseDouble(p[4]), "status", 1, "selected", false));
        return list;
    }

    /** {bought refreshes left, member refreshes left} of the user. */
    private int[] refreshesOf(Store.User u) {
        return ts.refreshes.computeIfAbsent(u.u_id, k -> new int[2]);
    }

    private void recordRefresh(TaskStore.Task t, Store.User u, int type, int total, String info) {
        TaskStore.RefreshRecord rec = new TaskStore.RefreshRecord();
        rec.task = t == null ? 0 : t.id;
        rec.user = u.u_id;
        rec.type = type;
        rec.total = total;
        rec.left = refreshesOf(u)[0] + refreshesOf(u)[1];
        rec.info = info;
        rec.time = now();
        ts.refreshRecords.add(rec);
    }

    /** refreshId, type (1 task balance, 2 publish balance, 3 WeChat, 4 Alipay), money. */
    private Object buyRefreshes(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        String[] p = null;
        for (String[] x : PACKETS) if (x[0].equals(r.f("refreshId"))) p = x;
        if (p == null) return Reply.of(101, "刷新包不存在");
        BigDecimal price = new BigDecimal(p[4]);
        int type = parseInt(r.f("type"));
        // WeChat and Alipay: an order the provider has to confirm; its payment never arrives here (unpaid)
        if (type == 3) return Reply.of(100, "").with("data", map("appid", "", "partnerid", "", "prepayid", "refresh" + st.next("refreshorder", 1),
                "package", "Sign=WXPay", "noncestr", st.token(8), "timestamp", String.valueOf(now()), "paySign", ""));
        if (type == 4) return Reply.of(100, "").with("data", "refresh_order=" + st.next("refreshorder", 1) + "&total_amount=" + price);
        if (type != 1 && type != 2) return Reply.of(101, "请选择支付方式");
        BigDecimal balance = type == 1 ? u.rwmoney : u.money;
        if (price.compareTo(balance) > 0) return Reply.of(101, "余额不足，请先充值");
        if (type == 1) u.rwmoney = u.rwmoney.subtract(price);
        else u.money = u.money.subtract(price);
        refreshesOf(u)[0] += Integer.parseInt(p[2]);
        recordRefresh(null, u, 1, Integer.parseInt(p[2]), "购买" + p[1]);
        return Reply.of(100, "购买成功");
    }

    private TaskStore.Task ownTask(Store.User u, Request r) {
        TaskStore.Task t = ts.tasks.get(parseInt(r.f("tid")));
        return t != null && t.owner == u.u_id ? t : null;
    }

    /** Takes n refreshes, the member's first; false if the user has fewer. */
    private boolean useRefreshes(Store.User u, int n) {
        int[] left = refreshesOf(u);
        if (left[0] + left[1] < n) return false;
        int member = Math.min(left[1], n);
        left[1] -= member;
        left[0] -= n - member;
        return true;
    }

    private Object refreshDetails(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ownTask(u, r);
        if (t == null) return Reply.of(101, "任务不存在");
        TaskStore.AutoRefresh a = ts.autoRefreshes.get(t.id);
        long now = now();
        int done = a == null ? 0 : a.done(now);
        boolean running = a != null && a.cancelledAt < 0 && done < a.number;
        int[] left = refreshesOf(u);
        Map<String, Object> auto = map("tId", t.id, "UId", u.u_id, "arId", a == null ? 0 : a.id,
                "createTime", a == null ? "" : date(a.start), "interval", a == null ? 0 : a.interval,
                "lastNumber", a == null ? 0 : a.number - done, "memberUseNumber", 0,
                "nextTime", running ? date(a.start + done * a.interval * 60L) : "",
                "realNextTime", running ? date(a.start + done * a.interval * 60L) : "",
                "refreshNumber", a == null ? 0 : a.number, "status", running ? 1 : 0, "useType", 1);
        Map<String, Object> user = map("buyNumber", left[0], "canUseNumber", left[0] + left[1],
                "lockNumber", running ? a.number - done : 0, "memberNumber", left[1]);
        return Reply.of(100, "").with("data", map("autoRefreshDetails", auto, "isRefresh", running, "userRefreshDetails", user));
    }

    private Object refreshOnce(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ownTask(u, r);
        if (t == null) return Reply.of(101, "任务不存在");
        if (t.status != TaskStore.TASK_ONLINE) return Reply.of(101, "任务不在上架中");
        if (!useRefreshes(u, 1)) return Reply.of(101, "刷新次数不足，请先购买刷新包");
        t.refreshtime = now();
        recordRefresh(t, u, 2, 1, "单次刷新");
        return Reply.of(100, "刷新成功");
    }

    /** tid, interval (minutes between refreshes), number (refreshes in all): held from the user's refreshes. */
    private Object refreshAuto(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ownTask(u, r);
        if (t == null) return Reply.of(101, "任务不存在");
        if (t.status != TaskStore.TASK_ONLINE) return Reply.of(101, "任务不在上架中");
        int interval = parseInt(r.f("interval")), number = parseInt(r.f("number"));
        if (interval <= 0 || number <= 0) return Reply.of(101, "请选择刷新间隔和次数");
        TaskStore.AutoRefresh running = ts.autoRefreshes.get(t.id);
        if (running != null && running.cancelledAt < 0 && running.done(now()) < running.number) return Reply.of(101, "该任务正在自动刷新");
        if (!useRefreshes(u, number)) return Reply.of(101, "刷新次数不足，请先购买刷新包");
        TaskStore.AutoRefresh a = new TaskStore.AutoRefresh();
        a.id = st.next("autorefresh", 1);
        a.task = t.id;
        a.user = u.u_id;
        a.interval = interval;
        a.number = number;
        a.start = now();
        ts.autoRefreshes.put(t.id, a);
        recordRefresh(t, u, 3, number, "自动刷新，每" + interval + "分钟一次");
        return Reply.of(100, "自动刷新已开启");
    }

    /** Stops the task's auto refresh; the refreshes not done go back to the user. */
    private Object cancelAutoRefresh(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        TaskStore.Task t = ownTask(u, r);
        TaskStore.AutoRefresh a = t == null ? null : ts.autoRefreshes.get(t.id);
        if (a == null || a.cancelledAt >= 0 || a.done(now()) >= a.number) return Reply.of(101, "没有进行中的自动刷新");
        a.cancelledAt = a.done(now());
        refreshesOf(u)[0] += a.number - a.cancelledAt;
        return Reply.of(100, "已取消");
    }

    private Object refreshRecords(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int page = Math.max(parseInt(r.f("page")), 1), size = Math.max(parseInt(r.f("size")), 1);
        List<TaskStore.RefreshRecord> mine = new ArrayList<>();
        for (TaskStore.RefreshRecord x : ts.refreshRecords) if (x.user == u.u_id) mine.add(0, x);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            TaskStore.RefreshRecord x = mine.get(i);
            rows.add(map("t_id", x.task, "total", x.total, "u_id", x.user, "create_time", date(x.time), "type", x.type,
                    "last_number", x.left, "info", x.info, "status", 1));
        }
        return Reply.of(100, "").with("data", rows);
    }

    // ---- reviewing --------------------------------------------------------------------------------

    private Object orders(Request r) throws Request.SessionOver {
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of("101", "任务不存在");
        int status = parseInt(r.f("status"));
        int page = Math.max(parseInt(r.f("page")), 1), size = Math.max(parseInt(r.f("pagesize")), 1);
        List<TaskStore.Order> list = new ArrayList<>();
        for (TaskStore.Order o : ts.orders.values()) if (o.task == t && o.status == status) list.add(o);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            TaskStore.Order o = list.get(i);
            Store.User w = st.users.get(o.user);
            Map<String, Object> m = map("o_id", o.id, "u_id", o.user, "status", o.status, "money", t.price.toString(),
                    "mobile", w == null ? "" : w.mobile, "tumick", w == null ? "" : w.nick,
                    "avatarurl", w == null ? "" : w.avatar, "createtime", date(o.createtime),
                    "finishtime", date(o.submittime), "appealflag", o.appeals.isEmpty() ? 0 : 1, "atext", o.falsetext,
                    "orderpiclist", pictures(o), "istaskappeal", "0", "passtime", "", "badtime", "", "canceltime", "");
            rows.add(m);
        }
        return Reply.of("100", "").with("appealtype", 0).with("appealnum", 0).with("orderlist", rows);
    }

    private static List<Map<String, Object>> pictures(TaskStore.Order o) {
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String p : o.proof.values()) if (!p.isEmpty()) pics.add(map("pictureurl", p));
        return pics;
    }

    /** The order of a task the session's user published, or null. */
    private TaskStore.Order ownOrder(Store.User u, String oId) {
        TaskStore.Order o = ts.orders.get(parseInt(oId));
        if (o == null) return null;
        return o.task.owner == u.u_id ? o : null;
    }

    private Object orderInfo(Request r) throws Request.SessionOver {
        TaskStore.Order o = ownOrder(r.user(), r.f("o_id"));
        if (o == null) return Reply.of("101", "订单不存在");
        TaskStore.Task t = o.task;
        Store.User w = st.users.get(o.user);
        int all = 0, passed = 0;
        for (TaskStore.Order x : ts.orders.values()) {
            if (x.user != o.user || x.status == TaskStore.ORDER_TAKEN || x.status == TaskStore.CANCELLED) continue;
            all++;
            if (x.status == TaskStore.ORDER_APPROVED) passed++;
        }
        Map<String, Object> info = map("t_id", t.id, "u_id", o.user, "money", t.price.toString(), "taskname", t.name,
                "createtime", date(o.createtime), "submittime", date(o.submittime), "mobile", w == null ? "" : w.mobile,
                "info", o.info, "status", o.status, "atext", o.falsetext, "appealpic", new ArrayList<>(),
                "finishpercent", all == 0 ? 0.0 : (double) passed / all, "isinfo", t.needsInfo ? "1" : "0",
                "istaskappeal", "0");
        List<Map<String, Object>> infos = new ArrayList<>();
        infos.add(info);
        return Reply.of("100", "").with("orderinfo", infos).with("orderlpicist", pictures(o));
    }

    private Object approve(Store.User u, String oId) {
        TaskStore.Order o = ownOrder(u, oId);
        if (o == null) return Reply.of("101", "订单不存在");
        if (o.status != TaskStore.ORDER_SUBMITTED && o.status != TaskStore.ORDER_APPEALED)
            return Reply.of("101", "该订单不在待审核状态");
        TaskStore.Task t = o.task;
        BigDecimal unit = unitCost(u, t.price).setScale(2, RoundingMode.HALF_UP);
        t.budget = t.budget.subtract(unit.min(t.budget));
        Store.User w = st.users.get(o.user);
        w.rwmoney = w.rwmoney.add(t.price);
        w.rwmoneycount = w.rwmoneycount.add(t.price);
        o.status = TaskStore.ORDER_APPROVED;
        o.finishtime = now();
        return Reply.of("100", "审核通过");
    }

    private Object approveAll(Request r) throws Request.SessionOver {
        Store.User u = r.user();
        int n = 0;
        for (String id : r.f("oidstr").split(",")) {
            if (id.trim().isEmpty()) continue;
            Object a = approve(u, id.trim());
            if ("100".equals(((Reply) a).get("code"))) n++;
        }
        if (n == 0) return Reply.of(101, "没有可通过的订单");
        return Reply.of(100, "已通过" + n + "单");
    }

    private Object reject(Request r) throws Request.SessionOver {
        TaskStore.Order o = ownOrder(r.user(), r.f("o_id"));
        if (o == null) return Reply.of("101", "订单不存在");
        if (r.f("falsetext").trim().isEmpty()) return Reply.of("101", "请填写不合格原因");
        if (o.status != TaskStore.ORDER_SUBMITTED && o.status != TaskStore.ORDER_APPEALED)
            return Reply.of("101", "该订单不在待审核状态");
        o.status = TaskStore.ORDER_REJECTED;
        o.falsetext = r.f("falsetext").trim();
        o.finishtime = now();
        return Reply.of("100", "提交成功");
    }

    // ---- export of the submissions (ShenHeActivity, DownloadDialog) ----------------------------------

    private static String exportPath(TaskStore.Task t) {
        return "upload/task" + t.id + "-orders.csv";
    }

    /** A CSV of the task's submitted orders, kept where GET answers it (Tasks: "upload/*"). */
    private Object exportOrders(Request r) throws Request.SessionOver {
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of(101, "任务不存在");
        StringBuilder csv = new StringBuilder("o_id,mobile,status,submittime,info,pictures\n");
        for (TaskStore.Order o : ts.orders.values()) {
            if (o.task != t || o.submittime == 0 || o.status == TaskStore.CANCELLED) continue;
            Store.User w = st.users.get(o.user);
            csv.append(o.id).append(',').append(w == null ? "" : w.mobile).append(',').append(o.status).append(',')
                    .append(date(o.submittime)).append(",\"").append(o.info.replace("\"", "\"\"")).append("\",")
                    .append(String.join(" ", o.proof.values())).append('\n');
        }
        ts.files.put(exportPath(t), csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Reply.of(100, "文件生成成功");
    }

    private Object exportUrl(Request r) throws Request.SessionOver {
        TaskStore.Task t = own(r);
        if (t == null) return Reply.of(101, "任务不存在");
        if (!ts.files.containsKey(exportPath(t))) return Reply.of(101, "请先生成文件");
        return Reply.of(100, "").with("data", "http://" + r.header("Host") + "/" + exportPath(t));
    }

    // ---- test hooks -------------------------------------------------------------------------------

    /**
     * A recharge paid (money) and/or the identity check passed (realname=1) for user u_id; answers the
     * user's balances and newest task id.
     */
    private Object testCredit(Request r) {
        Store.User u = st.users.get(parseInt(r.f("u_id")));
        if (u == null) return Reply.of("101", "no user");
        if (!r.f("money").isEmpty()) u.money = u.money.add(new BigDecimal(r.f("money")));
        if ("1".equals(r.f("realname"))) u.realName = true;
        int newest = 0;
        for (TaskStore.Task t : ts.tasks.values()) if (t.owner == u.u_id) newest = t.id;
        return Reply.of("100", "").with("money", u.money).with("rwmoney", u.rwmoney).with("newest_task", newest);
    }

    /** The platform's review of task t_id: pass=1 puts it online (上架中), otherwise 上架失败. */
    private Object testReview(Request r) {
        TaskStore.Task t = ts.tasks.get(parseInt(r.f("t_id")));
        if (t == null || t.status != TaskStore.TASK_PENDING) return Reply.of("101", "no task pending");
        t.status = "1".equals(r.f("pass")) ? TaskStore.TASK_ONLINE : TaskStore.TASK_FAILED;
        return Reply.of("100", "");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
