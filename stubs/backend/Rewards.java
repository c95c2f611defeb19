// Stand-in for the app's backend: check-in and daily red packets, new-user tasks, the early-rise challenge, invites, redeem codes, rank lists.
package backend;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

/**
 * Rewards are credited to the user's balance ({@code money}) and written as a money record.
 * Check-in: once a day; the reward grows with the run of days in a row (7 at most).
 * Early-rise challenge: joining (fee from a balance) enters the next day's challenge; the sign-in
 * is open 05:00-08:00 of that day; the fees of a day are shared by those who signed in.
 */
final class Rewards {
    static final BigDecimal CHECKIN_BASE = new BigDecimal("0.10");
    static final int SIGN_FROM = 5, SIGN_UNTIL = 8;        // sign-in hours of the challenge
    static final long NEW_USER_DAYS = 7;                    // new-user tasks expire after a week

    final Store st;
    /** The server's clock (ms); null: the real time. */
    Long now;
    final Map<Integer, Set<LocalDate>> checkins = new HashMap<>();
    final Map<Integer, Map<String, Integer>> dailyDone = new HashMap<>();     // uid -> "day:kind" -> count
    final Set<String> dailyReceived = new HashSet<>();                        // "uid:day:flag"
    final Set<String> newUserReceived = new HashSet<>();                      // "uid:flag"
    final Set<Integer> shared = new HashSet<>();
    final List<Map<String, Object>> records = new ArrayList<>();              // money records
    final Map<String, BigDecimal> codes = new HashMap<>();                    // redeem code -> value
    final Map<String, Integer> codesUsed = new HashMap<>();                   // redeem code -> uid
    final List<Entry> entries = new ArrayList<>();                            // challenge entries

    static final class Entry {
        int uid;
        LocalDate day;          // the day of the sign-in
        BigDecimal fee;
        boolean signed;
        BigDecimal won = BigDecimal.ZERO.setScale(2);
    }

    Rewards(Store st) {
        this.st = st;
    }

    void install(BackendServer s) {
        s.route("renwu/checkinapi", this::checkin);
        s.route("renwu/dailychecklistapi", this::checkList);
        s.route("renwu/dailycheckreceiveapi", r -> receiveOld(r));
        s.route("renwu/v2/dailychecklistapi", this::checkListV2);
        s.route("renwu/v2/dailycheckreceiveapi", this::receiveV2);
        s.route("renwu/videoreception", this::video);
        s.route("renwu/finddestinyapi", r -> Reply.of(100, "").with("data", destiny()));
        s.route("renwu/v2/newusertasklistapi", this::newUserTasks);
        s.route("renwu/v2/newusertaskreceiveapi", this::newUserReceive);
        s.route("renwu/v3/sharesuccessfulapi", r -> {
            shared.add(r.user().u_id);
            return Reply.of(100, "分享成功");
        });
        s.route("renwu/v2/dakatzapi", this::dakaState);
        s.route("renwu/v2/dakaaddapi", this::dakaJoin);
        s.route("renwu/v2/dakaapi", this::dakaSign);
        s.route("renwu/v2/dakalistapi", this::dakaMine);
        s.route("renwu/v2/dakarecordlistapi", this::dakaRecords);
        s.route("renwu/v2/dakamoneylistapi", this::dakaIncome);
        s.route("renwu/userinvitelistapi", this::inviteList);
        s.route("renwu/exchangeapi", this::exchange);
        s.route("renwu/v2/invitemonthrankapi", this::inviteMonthRank);
        s.route("renwu/commissionmonthrankapi", this::commissionMonthRank);
    }

    // ---- time, money ---------------------------------------------------------------------------

    LocalDateTime time() {
        long ms = now != null ? now : System.currentTimeMillis();
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault());
    }

    LocalDate today() {
        return time().toLocalDate();
    }

    void credit(Store.User u, BigDecimal amount, String what) {
        st.record(u, false, Wallet.MONEY_TASK, Wallet.KIND_REWARD, amount, what);
        u.moneycount = u.moneycount.add(amount);
        record(u, amount, what);
    }

    void record(Store.User u, BigDecimal amount, String what) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("u_id", u.u_id);
        m.put("money", amount);
        m.put("title", what);
        m.put("createtime", time().toString());
        m.put("month", today().withDayOfMonth(1));
        records.add(m);
    }

    /** The user named by the session, else by the u_id field (the old endpoints send it). */
    Store.User user(Request r) throws Request.SessionOver {
        Integer id = st.sessions.get(r.header("cachekey"));
        if (id == null && !r.f("u_id").isEmpty()) id = Integer.valueOf(r.f("u_id"));
        Store.User u = id == null ? null : st.users.get(id);
        if (u == null) throw new Request.SessionOver();
        return u;
    }

    // ---- check-in, daily red packets -----------------------------------------------------------

    /** Days in a row up to today (or yesterday when today is not checked in yet). */
    int run(int uid) {
        Set<LocalDate> days = checkins.getOrDefault(uid, Set.of());
        LocalDate d = days.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (days.contains(d) && n < 7) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Checks the user in today; null when already checked in, else the reward. */
    BigDecimal checkIn(Store.User u) {
        Set<LocalDate> days = checkins.computeIfAbsent(u.u_id, k -> new HashSet<>());
        if (days.contains(today())) return null;
        int day = Math.min(run(u.u_id) + 1, 7);
        days.add(today());
        BigDecimal reward = CHECKIN_BASE.multiply(BigDecimal.valueOf(day));
        credit(u, reward, "签到奖励（第" + day + "天）");
        return reward;
    }

    Object checkin(Request r) throws Exception {
        BigDecimal reward = checkIn(user(r));
        if (reward == null) return Reply.of("200", "今日已签到，明天再来");
        return Reply.of("100", "签到成功，奖励" + reward + "元");
    }

    int done(int uid, String kind) {
        return dailyDone.getOrDefault(uid, Map.of()).getOrDefault(today() + ":" + kind, 0);
    }

    Object video(Request r) throws Exception {
        Store.User u = user(r);
        dailyDone.computeIfAbsent(u.u_id, k -> new HashMap<>()).merge(today() + ":video" + r.f("type"), 1, Integer::sum);
        return Reply.of("100", "观看视频奖励发放成功");
    }

    /** Daily tasks: flag -> {kind, times needed, reward}. */
    static final Object[][] DAILY = {
            {1, "check", 1, "0.10"}, {2, "video1", 5, "0.30"}, {3, "video2", 3, "0.20"},
            {4, "offer", 10, "0.50"}, {5, "play", 10, "0.50"}, {6, "applets", 10, "0.30"},
            {7, "littlegame", 10, "0.30"}, {8, "news", 10, "0.30"},
    };

    /** 0 not done, 1 done and not received, 2 received. */
    int status(Store.User u, int flag) {
        if (flag == 1) return checkins.getOrDefault(u.u_id, Set.of()).contains(today()) ? 2 : 1;
        if (dailyReceived.contains(u.u_id + ":" + today() + ":" + flag)) return 2;
        Object[] t = DAILY[flag - 1];
        return done(u.u_id, (String) t[1]) >= (int) t[2] ? 1 : 0;
    }

    int count(Store.User u, int flag) {
        return flag == 1 ? run(u.u_id) : Math.min(done(u.u_id, (String) DAILY[flag - 1][1]), (int) DAILY[flag - 1][2]);
    }

    /** Receives the reward of daily task flag (1: today's check-in); ok / refused: the code forms of the caller. */
    Object receive(Store.User u, int flag, Object ok, Object refused) {
        if (flag < 1 || flag > DAILY.length) return Reply.of(refused, "没有这个任务");
        int s = status(u, flag);
        if (s == 2) return Reply.of(refused, flag == 1 ? "今日已签到，明天再来" : "今日已领取");
        if (s == 0) return Reply.of(refused, "任务未完成");
        if (flag == 1) return Reply.of(ok, "签到成功，奖励" + checkIn(u) + "元");
        BigDecimal reward = new BigDecimal((String) DAILY[flag - 1][3]);
        dailyReceived.add(u.u_id + ":" + today() + ":" + flag);
        credit(u, reward, "每日红包");
        return Reply.of(ok, "领取成功，奖励" + reward + "元");
    }

    Object checkList(Request r) throws Exception {
        Store.User u = user(r);
        Reply reply = Reply.of("100", "");
        String[] keys = {"v1", "v2", "lg", "news", "a"};
        int[] flags = {2, 3, 7, 8, 6};
        for (int i = 0; i < keys.length; i++) {
            reply.with(keys[i] + "money", DAILY[flags[i] - 1][3]);
            reply.with(keys[i] + "number", String.valueOf(count(u, flags[i])));
            reply.with(keys[i] + "sumnumber", String.valueOf(DAILY[flags[i] - 1][2]));
        }
        return reply;
    }

    Object receiveOld(Request r) throws Exception {
        return receive(user(r), Integer.parseInt(r.f("flag")), "100", "200");
    }

    Object checkListV2(Request r) throws Exception {
        Store.User u = r.user();
        Map<String, Object> d = new LinkedHashMap<>();
        String[] names = {"checktype", "video1", "video2", "offernumber", "playforfunnumber", "applets", "littlegame", "news"};
        for (int i = 0; i < names.length; i++) {
            d.put(names[i], status(u, i + 1));
            d.put(names[i] + "money", i == 0 ? CHECKIN_BASE.multiply(BigDecimal.valueOf(Math.min(run(u.u_id) + 1, 7))).toString() : DAILY[i][3]);
            d.put(names[i] + "number", count(u, i + 1));
        }
        d.put("tj", 0);
        d.put("tjmoney", "0");
        return Reply.of(100, "").with("data", d);
    }

    Object receiveV2(Request r) throws Exception {
        return receive(r.user(), Integer.parseInt(r.f("flag")), 100, 200);
    }

    Map<String, Object> destiny() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mainPic", "");
        m.put("showDetails", false);
        m.put("details", List.of());
        return m;
    }

    // ---- new-user tasks ------------------------------------------------------------------------

    /** The tasks by the flag NewTaskActivity sends (its cards' ntv_flag): flag n is row n-1. */
    static final Object[][] NEW_USER = {
            {"share", "0.30"}, {"complete", "0.50"}, {"complete2", "0.50"}, {"complete3", "0.50"},
            {"trygame", "0.30"}, {"trygame2", "0.30"}, {"trygame3", "0.30"}, {"tixiancount", "0.30"},
            {"dakaf", "0.50"}, {"weixintx", "0.30"}, {"alipaytx", "0.30"}, {"invite", "1.00"},
    };

    /** What the stored state shows done: complete / complete2 / complete3 are 1, 2, 3 orders passed (the other areas' tasks count as not done here). */
    boolean newUserDone(Store.User u, String task) {
        switch (task) {
            case "share":
                return shared.contains(u.u_id);
            case "invite":
                for (Store.User o : st.users.values()) if (o.refer == u.u_id) return true;
                return false;
            case "dakaf":
                for (Entry e : entries) if (e.uid == u.u_id) return true;
                return false;
            case "complete":
            case "complete2":
            case "complete3":
                int passed = 0, needed = task.equals("complete") ? 1 : task.charAt(8) - '0';
                for (TaskStore.Order o : st.tasks.orders.values()) if (o.user == u.u_id && o.status == TaskStore.ORDER_APPROVED) passed++;
                return passed >= needed;
            default:
                return false;
        }
    }

    int newUserStatus(Store.User u, String task) {
        if (newUserReceived.contains(u.u_id + ":" + task)) return 2;
        return newUserDone(u, task) ? 1 : 0;
    }

    Object newUserTasks(Request r) throws Exception {
        Store.User u = r.user();
        Map<String, Object> d = new LinkedHashMap<>();
        for (Object[] t : NEW_USER) {
            d.put((String) t[0], newUserStatus(u, (String) t[0]));
            d.put(t[0] + "money", Double.parseDouble((String) t[1]));
        }
        return Reply.of(100, "").with("data", d);
    }

    Object newUserReceive(Request r) throws Exception {
        Store.User u = r.user();
        int flag = r.f("flag").matches("\\d{1,2}") ? Integer.parseInt(r.f("flag")) : 0;
        if (flag < 1 || flag > NEW_USER.length) return Reply.of(200, "没有这个任务");
        Object[] task = NEW_USER[flag - 1];
        long age = time().atZone(ZoneId.systemDefault()).toEpochSecond() - u.createtime;
        if (age > NEW_USER_DAYS * 24 * 3600) return Reply.of(200, "新手任务已过期");
        int s = newUserStatus(u, (String) task[0]);
        if (s == 2) return Reply.of(200, "已领取");
        if (s == 0) return Reply.of(200, "任务未完成");
        newUserReceived.add(u.u_id + ":" + task[0]);
        BigDecimal reward = new BigDecimal((String) task[1]);
        credit(u, reward, "新手任务奖励");
        return Reply.of(100, "领取成功，奖励" + reward + "元");
    }

    // ---- early-rise challenge ------------------------------------------------------------------

    Entry entry(int uid, LocalDate day) {
        for (Entry e : entries) if (e.uid == uid && e.day.equals(day)) return e;
        return null;
    }

    boolean signOpen() {
        int h = time().getHour();
        return h >= SIGN_FROM && h < SIGN_UNTIL;
    }

    /** Settles the days whose sign-in has closed: the fees go to those who signed in. */
    void settle() {
        Map<LocalDate, List<Entry>> byDay = new HashMap<>();
        for (Entry e : entries) byDay.computeIfAbsent(e.day, k -> new ArrayList<>()).add(e);
        for (Map.Entry<LocalDate, List<Entry>> d : byDay.entrySet()) {
            boolean closed = d.getKey().isBefore(today()) || (d.getKey().equals(today()) && time().getHour() >= SIGN_UNTIL);
            if (!closed || d.getValue().stream().anyMatch(e -> e.won.signum() != 0)) continue;
            BigDecimal pot = BigDecimal.ZERO;
            List<Entry> signed = new ArrayList<>();
            for (Entry e : d.getValue()) {
                pot = pot.add(e.fee);
                if (e.signed) signed.add(e);
            }
            if (signed.isEmpty()) continue;
            BigDecimal share = pot.divide(BigDecimal.valueOf(signed.size()), 2, BigDecimal.ROUND_DOWN);
            for (Entry e : signed) {
                e.won = share;
                credit(st.users.get(e.uid), share, "早起打卡挑战收益");
            }
        }
    }

    int applyType(int uid) {
        Entry e = entry(uid, today());
        int h = time().getHour();
        if (e != null) {
            if (e.signed) return 2;
            if (h < SIGN_FROM) return 0;
            if (h < SIGN_UNTIL) return 1;
            return entry(uid, today().plusDays(1)) != null ? 5 : 6;
        }
        if (entry(uid, today().plusDays(1)) != null) return 5;
        return h < SIGN_UNTIL ? 3 : 4;
    }

    Map<String, Object> leader(Entry e, String money) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.User u = e == null ? null : st.users.get(e.uid);
        m.put("u_id", u == null ? "" : String.valueOf(u.u_id));
        m.put("avatarurl", u == null ? "" : u.avatar);
        m.put("money", money);
        m.put("moneysy", money);
        m.put("daynumber", e == null ? 0 : (int) entries.stream().filter(x -> x.uid == e.uid && x.signed).count());
        return m;
    }

    Object dakaState(Request r) throws Exception {
        Store.User u = r.user();
        settle();
        BigDecimal pot = BigDecimal.ZERO, lastPot = BigDecimal.ZERO;
        int lastSigned = 0;
        for (Entry e : entries) {
            if (e.day.equals(today().plusDays(1))) pot = pot.add(e.fee);
            if (e.day.equals(today().minusDays(1)) && e.signed) lastSigned++;
            if (e.day.equals(today().minusDays(1))) lastPot = lastPot.add(e.fee);
        }
        Entry best = entries.stream().filter(e -> e.won.signum() > 0).max(Comparator.comparing(e -> e.won)).orElse(null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("paymoney", pot.toString());
        d.put("zrmoney", lastSigned == 0 ? "0" : lastPot.divide(BigDecimal.valueOf(lastSigned), 2, BigDecimal.ROUND_DOWN).toString());
        d.put("tzmoney", "2");
        d.put("applytype", applyType(u.u_id));
        d.put("lszj", leader(best, best == null ? "0" : best.won.toString()));
        d.put("jczj", leader(best, best == null ? "0" : best.won.toString()));
        d.put("bqzj", leader(best, best == null ? "0" : best.won.toString()));
        return Reply.of(100, "").with("data", d);
    }

    Object dakaJoin(Request r) throws Exception {
        Store.User u = r.user();
        int type = Integer.parseInt(r.f("type"));
        BigDecimal fee = new BigDecimal(r.f("money"));
        LocalDate day = today().plusDays(1);
        if (entry(u.u_id, day) != null) return Reply.of(200, "您已报名下次挑战");
        if (type == 1 || type == 2) {
            BigDecimal have = type == 1 ? u.money : u.rwmoney;
            if (have.compareTo(fee) < 0) return Reply.of(200, "余额不足");
            if (type == 1) u.money = u.money.subtract(fee);
            else u.rwmoney = u.rwmoney.subtract(fee);
            record(u, fee.negate(), "早起打卡挑战报名");
        } else {
            // WeChat Pay / Alipay: the payment stand-ins answer unpaid, so no entry is made.
            return Reply.of(200, "支付未完成");
        }
        Entry e = new Entry();
        e.uid = u.u_id;
        e.day = day;
        e.fee = fee;
        entries.add(e);
        return Reply.of(100, "报名成功");
    }

    Object dakaSign(Request r) throws Exception {
        Store.User u = r.user();
        Entry e = entry(u.u_id, today());
        if (e == null) return Reply.of(200, "您没有参加今天的挑战");
        if (e.signed) return Reply.of(200, "您已经打过卡了");
        if (!signOpen()) return Reply.of(200, "不在打卡时间内（" + SIGN_FROM + ":00-" + SIGN_UNTIL + ":00）");
        e.signed = true;
        return Reply.of(100, "打卡成功");
    }

    Object dakaMine(Request r) throws Exception {
        Store.User u = r.user();
        settle();
        BigDecimal won = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        int days = 0;
        for (Entry e : entries) {
            if (e.uid != u.u_id) continue;
            won = won.add(e.won);
            paid = paid.add(e.fee);
            if (e.signed) days++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("money", won.doubleValue());
        d.put("paymoney", paid.doubleValue());
        d.put("daynumber", days);
        Entry t = entry(u.u_id, today());
        d.put("moneynow", t == null ? 0.0 : t.won.doubleValue());
        return Reply.of(100, "").with("data", d);
    }

    Object dakaRecords(Request r) throws Exception {
        r.user();
        settle();
        Map<LocalDate, List<Entry>> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (Entry e : entries) if (e.day.isBefore(today().plusDays(1))) byDay.computeIfAbsent(e.day, k -> new ArrayList<>()).add(e);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Entry>> d : byDay.entrySet()) {
            BigDecimal pot = BigDecimal.ZERO, share = BigDecimal.ZERO;
            int signed = 0;
            for (Entry e : d.getValue()) {
                pot = pot.add(e.fee);
                if (e.signed) signed++;
                if (e.won.signum() > 0) share = e.won;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dakarecord_id", d.getKey().toString());
            m.put("createtime", d.getKey().toString());
            m.put("datetime", d.getKey().toString());
            m.put("money", pot.toString());
            m.put("moneysy", share.toString());
            m.put("number", String.valueOf(d.getValue().size()));
            m.put("numbertrue", String.valueOf(signed));
            m.put("numberfalse", String.valueOf(d.getValue().size() - signed));
            m.put("moneytrue", share.multiply(BigDecimal.valueOf(signed)).toString());
            m.put("moneyfalse", pot.subtract(share.multiply(BigDecimal.valueOf(signed))).toString());
            m.put("numberfs", String.valueOf(d.getValue().size()));
            m.put("numbertruefs", String.valueOf(signed));
            m.put("numberfalsefs", String.valueOf(d.getValue().size() - signed));
            list.add(m);
        }
        return Reply.of(100, "").with("data", page(list, r));
    }

    Object dakaIncome(Request r) throws Exception {
        Store.User u = r.user();
        settle();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.uid != u.u_id) continue;
            boolean fees = "12".equals(r.f("type"));
            if (!fees && e.won.signum() == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", (fees ? e.fee.negate() : e.won).toString());
            m.put("info", fees ? "早起打卡挑战报名" : "早起打卡挑战收益");
            m.put("createtime", e.day.toString());
            m.put("type", r.f("type"));
            list.add(m);
        }
        return Reply.of(100, "").with("data", page(list, r));
    }

    static <T> List<T> page(List<T> all, Request r) {
        int page = r.f("page").isEmpty() ? 1 : Integer.parseInt(r.f("page"));
        int size = r.f("pagesize").isEmpty() ? 20 : Integer.parseInt(r.f("pagesize"));
        int from = Math.min(Math.max(page - 1, 0) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    // ---- invites, redeem codes -----------------------------------------------------------------

    Object inviteList(Request r) throws Exception {
        Store.User u = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User o : st.users.values()) {
            if (o.refer != u.u_id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", o.avatar);
            m.put("nick", o.nick);
            m.put("mobile", o.mobile);
            list.add(m);
        }
        return Reply.of("100", "").with("userinvitelist", list);
    }

    Object exchange(Request r) throws Exception {
        Store.User u = user(r);
        String code = r.f("codestr").trim();
        BigDecimal value = codes.get(code);
        if (value == null) return Reply.of("200", "兑换码无效");
        if (codesUsed.containsKey(code)) return Reply.of("200", "兑换码已被使用");
        codesUsed.put(code, u.u_id);
        credit(u, value, "兑换码兑换");
        return Reply.of("100", "兑换成功，获得" + value + "元");
    }

    // ---- rank lists ----------------------------------------------------------------------------

    /** Users ordered by what they invited in the month (type "0" this month, else the month before). */
    Object inviteMonthRank(Request r) throws Exception {
        r.user();
        LocalDate month = today().withDayOfMonth(1).minusMonths("0".equals(r.f("type")) ? 0 : 1);
        Map<Integer, Integer> invited = new HashMap<>();
        for (Store.User o : st.users.values()) {
            if (o.refer == 0) continue;
            LocalDate joined = LocalDateTime.ofInstant(Instant.ofEpochSecond(o.createtime), ZoneId.systemDefault()).toLocalDate();
            if (joined.withDayOfMonth(1).equals(month)) invited.merge(o.refer, 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        invited.entrySet().stream()
                .sorted(Comparator.comparingInt((ToIntFunction<Map.Entry<Integer, Integer>>) Map.Entry::getValue).reversed()
                        .thenComparing(Map.Entry::getKey))
                .forEach(e -> {
                    Store.User u = st.users.get(e.getKey());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("u_id", u.u_id);
                    m.put("avatar", u.avatar);
                    m.put("avatarurl", u.avatar);
                    m.put("money", 0);
                    m.put("invitenumber", e.getValue());
                    m.put("moneycount", u.moneycount.doubleValue());
                    list.add(m);
                });
        return Reply.of(100, "").with("data", list);
    }

    /** Users ordered by the rewards credited to them in the month (type "0" this month, else the month before). */
    Object commissionMonthRank(Request r) throws Exception {
        LocalDate month = today().withDayOfMonth(1).minusMonths("0".equals(r.f("type")) ? 0 : 1);
        Map<Integer, BigDecimal> earned = new HashMap<>();
        for (Map<String, Object> m : records) {
            BigDecimal amount = (BigDecimal) m.get("money");
            if (month.equals(m.get("month")) && amount.signum() > 0) earned.merge((Integer) m.get("u_id"), amount, BigDecimal::add);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        earned.entrySet().stream()
                .sorted(Map.Entry.<Integer, BigDecimal>comparingByValue().reversed().thenComparing(Map.Entry::getKey))
                .forEach(e -> {
                    Store.User u = st.users.get(e.getKey());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("u_id", String.valueOf(u.u_id));
                    m.put("avatar", u.avatar);
                    m.put("summoney", e.getValue().toString());
                    m.put("money", e.getValue().toString());
                    list.add(m);
                });
        return Reply.of("100", "").with("commissionmonthrank", list);
    }
}
