// Stand-in for the app's backend: the invite page (income, QR code, red packets), promotion friends, the rank lists.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Invites: a user registered (or bound) with another's code is that user's friend (level 1); the
 * friends of a friend are level 2. The inviter earns a commission on what the friends earn
 * (10% level 1, 5% level 2) and one red packet of {@link #RED_PACKET} per friend, opened one at a time.
 * Rank lists are counted over the period the caller asks for (this / last week, day, month) from the
 * stored tasks, orders (taken orders submitted or passed), invites and the rewards ledger; the top
 * places carry a prize ({@link #prize}).
 */
final class Ranks {
    static final BigDecimal RED_PACKET = new BigDecimal("0.50");
    static final BigDecimal LEVEL1 = new BigDecimal("0.10"), LEVEL2 = new BigDecimal("0.05");

    final Store st;
    final Rewards rewards;
    final Map<Integer, Integer> opened = new HashMap<>();     // u_id -> red packets opened

    Ranks(Store st, Rewards rewards) {
        this.st = st;
        this.rewards = rewards;
    }

    void install(BackendServer s) {
        s.route("renwu/inviteincomeapi", this::income);
        s.route("renwu/createxbqrcodeapi", this::qrCode);
        s.route("renwu/getNowActivityApi", r -> Reply.of(100, "").with("data", nowActivity()));
        s.route("renwu/v3/redbagdetailapi", this::redBagDetail);
        s.route("renwu/v3/redbagreceiveapi", this::redBagReceive);
        s.route("renwu/v3/invitedetailapi", this::inviteDetail);
        s.route("renwu/v3/inviteuserlistapi", this::inviteUsers);
        s.route("renwu/weekrank_fdapi", r -> weekRank(r, this::published));
        s.route("renwu/weekrank_zdapi", r -> weekRank(r, this::ordersDone));
        s.route("renwu/weekrank_tgapi", r -> weekRank(r, this::invited));
        s.route("renwu/weekrank_yxapi", r -> weekRank(r, this::rewarded));
        s.route("renwu/dayrankapi", this::dayRank);
        s.route("renwu/dayranktaskapi", this::dayRankTasks);
        s.route("renwu/taskweekrankapi", this::taskWeekRank);
        s.route("renwu/v2/commissionmonthrankapi", this::commissionMonthRank);
    }

    // ---- periods --------------------------------------------------------------------------------

    LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** {from, until (excluded)} of this week (Monday first), or of the week before when last. */
    LocalDate[] week(boolean last) {
        LocalDate monday = rewards.today().minusDays(rewards.today().getDayOfWeek().getValue() - 1);
        if (last) monday = monday.minusWeeks(1);
        return new LocalDate[]{monday, monday.plusWeeks(1)};
    }

    LocalDate[] month(boolean last) {
        LocalDate first = rewards.today().withDayOfMonth(1);
        if (last) first = first.minusMonths(1);
        return new LocalDate[]{first, first.plusMonths(1)};
    }

    static boolean in(LocalDate d, LocalDate[] p) {
        return !d.isBefore(p[0]) && d.isBefore(p[1]);
    }

    /** The prize of a place (1-based) in a rank list. */
    static String prize(int place) {
        return place == 1 ? "30" : place == 2 ? "20" : place == 3 ? "10" : place <= 10 ? "5" : "0";
    }

    // ---- what the lists count -------------------------------------------------------------------

    /** One user's figures in a period: number (count) and money. */
    static final class Score {
        int number;
        BigDecimal money = BigDecimal.ZERO.setScale(2);
    }

    Score score(Map<Integer, Score> m, int uid) {
        return m.computeIfAbsent(uid, k -> new Score());
    }

    /** Tasks published: how many, and their whole value (price x places). */
    Map<Integer, Score> published(LocalDate[] p) {
        Map<Integer, Score> m = new HashMap<>();
        for (TaskStore.Task t : st.tasks.tasks.values()) {
            if (!in(day(t.createtime), p)) continue;
            Score s = score(m, t.owner);
            s.number++;
            s.money = s.money.add(t.price.multiply(BigDecimal.valueOf(t.count)));
        }
        return m;
    }

    /** Orders done (submitted or passed) by their takers, and the rewards of those orders. */
    Map<Integer, Score> ordersDone(LocalDate[] p) {
        Map<Integer, Score> m = new HashMap<>();
        for (TaskStore.Order o : st.tasks.orders.values()) {
            if ((o.status != TaskStore.ORDER_SUBMITTED && o.status != TaskStore.ORDER_APPROVED) || !in(day(o.submittime), p)) continue;
            Score s = score(m, o.user);
            s.number++;
            s.money = s.money.add(o.task.price);
        }
        return m;
    }

    /** Friends registered with the user's code. */
    Map<Integer, Score> invited(LocalDate[] p) {
        Map<Integer, Score> m = new HashMap<>();
        for (Store.User u : st.users.values()) {
            if (u.refer == 0 || !in(day(u.createtime), p)) continue;
            Score s = score(m, u.refer);
            s.number++;
            s.money = s.money.add(commission(st.users.get(u.refer), u));
        }
        return m;
    }

    /** Rewards credited (games, videos, check-ins, challenges, codes, red packets). */
    Map<Integer, Score> rewarded(LocalDate[] p) {
        Map<Integer, Score> m = new HashMap<>();
        for (Map<String, Object> rec : rewards.records) {
            BigDecimal amount = (BigDecimal) rec.get("money");
            if (amount.signum() <= 0 || !in(LocalDate.parse(((String) rec.get("createtime")).substring(0, 10)), p)) continue;
            Score s = score(m, (Integer) rec.get("u_id"));
            s.number++;
            s.money = s.money.add(amount);
        }
        return m;
    }

    /** Users by money (then number, then id), best first. */
    List<Map.Entry<Integer, Score>> order(Map<Integer, Score> scores, boolean byNumber) {
        Comparator<Map.Entry<Integer, Score>> c = byNumber
                ? Comparator.comparingInt((Map.Entry<Integer, Score> e) -> e.getValue().number).reversed()
                        .thenComparing(e -> e.getValue().money, Comparator.reverseOrder())
                : Comparator.comparing((Map.Entry<Integer, Score> e) -> e.getValue().money, Comparator.reverseOrder())
                        .thenComparing(e -> e.getValue().number, Comparator.reverseOrder());
        List<Map.Entry<Integer, Score>> list = new ArrayList<>(scores.entrySet());
        list.sort(c.thenComparing(Map.Entry::getKey));
        return list;
    }

    static int place(List<Map.Entry<Integer, Score>> ranked, int uid) {
        for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).getKey() == uid) return i + 1;
        return 0;
    }

    // ---- week, day, month lists -----------------------------------------------------------------

    /** RankFDEntity: type 1 this week, 0 the week before; the list and the caller's own place. */
    Object weekRank(Request r, Function<LocalDate[], Map<Integer, Score>> what) throws Exception {
        Store.User me = r.user();
        boolean byNumber = r.path.endsWith("zdapi") || r.path.endsWith("tgapi");
        List<Map.Entry<Integer, Score>> ranked = order(what.apply(week("0".equals(r.f("type")))), byNumber);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Store.User u = st.users.get(ranked.get(i).getKey());
            Score s = ranked.get(i).getValue();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("weekrank_id", i + 1);
            m.put("u_id", u.u_id);
            m.put("money", s.money);
            m.put("number", s.number);
            m.put("invitenumber", s.number);
            m.put("ranknum", i + 1);
            m.put("avatarurl", u.avatar);
            m.put("avatar", u.avatar);
            m.put("jlmoney", prize(i + 1));
            rows.add(m);
        }
        int mine = place(ranked, me.u_id);
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("u_id", me.u_id);
        self.put("ranknum", mine == 0 ? "未上榜" : "第" + mine + "名");
        self.put("avatarurl", me.avatar);
        self.put("avatar", me.avatar);
        return Reply.of("100", "").with("data", Rewards.page(rows, r)).with("userrankinfo", self);
    }

    /** The day's arena (type 1 today, 0 yesterday): publishers by the orders done on their tasks. */
    Object dayRank(Request r) throws Exception {
        r.user();
        LocalDate d = rewards.today().minusDays("0".equals(r.f("type")) ? 1 : 0);
        LocalDate[] p = {d, d.plusDays(1)};
        Map<Integer, Score> scores = new HashMap<>();
        for (TaskStore.Order o : st.tasks.orders.values()) {
            if ((o.status != TaskStore.ORDER_SUBMITTED && o.status != TaskStore.ORDER_APPROVED) || !in(day(o.submittime), p)) continue;
            Score s = score(scores, o.task.owner);
            s.number++;
            s.money = s.money.add(o.task.price);
        }
        List<Map.Entry<Integer, Score>> ranked = order(scores, true);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Store.User u = st.users.get(ranked.get(i).getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dayrank_id", String.valueOf(i + 1));
            m.put("u_id", String.valueOf(u.u_id));
            m.put("number", String.valueOf(ranked.get(i).getValue().number));
            m.put("money", ranked.get(i).getValue().money.toString());
            m.put("ranknum", String.valueOf(i + 1));
            m.put("jlmoney", Double.parseDouble(prize(i + 1)));
            m.put("avatarurl", u.avatar);
            m.put("avatar", u.avatar);
            m.put("createtime", d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            m.put("followtype", 0);     // follows are kept by the social area
            rows.add(m);
        }
        return Reply.of(100, "").with("data", Rewards.page(rows, r));
    }

    /** The online tasks of a publisher (u_id), newest first. */
    Object dayRankTasks(Request r) throws Exception {
        r.user();
        int owner = r.f("u_id").isEmpty() ? 0 : Integer.parseInt(r.f("u_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TaskStore.Task t : st.tasks.tasks.values()) {
            if (t.owner != owner || t.status != TaskStore.TASK_ONLINE) continue;
            Store.User u = st.users.get(owner);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("t_id", String.valueOf(t.id));
            m.put("finishnumber", st.tasks.finished(t));
            m.put("lastnumber", st.tasks.remaining(t));
            m.put("money", t.price.toString());
            m.put("avatarurl", u == null ? "" : u.avatar);
            m.put("seetype", 1);
            m.put("taskname", t.title);
            m.put("title", st.tasks.categories.getOrDefault(t.category, ""));
            rows.add(0, m);
        }
        return Reply.of(100, "").with("data", Rewards.page(rows, r));
    }

    /** TaskMoneyEntity: publishers of the week (type "0" this week) by the value they published. */
    Object taskWeekRank(Request r) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Score> e : order(published(week(!"0".equals(r.f("type")))), false)) {
            Store.User u = st.users.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("u_id", String.valueOf(u.u_id));
            m.put("avatar", u.avatar);
            m.put("summoney", e.getValue().money.toString());
            m.put("money", e.getValue().money.toString());
            rows.add(m);
        }
        return Reply.of("100", "").with("taskweekrank", rows);
    }

    /** The month's best users (type "0" this month): orders done and what they brought; and the caller. */
    Object commissionMonthRank(Request r) throws Exception {
        Store.User me = r.user();
        Map<Integer, Score> scores = ordersDone(month(!"0".equals(r.f("type"))));
        List<Map.Entry<Integer, Score>> ranked = order(scores, true);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Score> e : ranked) {
            Store.User u = st.users.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("u_id", u.u_id);
            m.put("avatar", u.avatar);
            m.put("avatarurl", u.avatar);
            m.put("money", e.getValue().money);
            m.put("monthmoney", e.getValue().money);
            m.put("ordernumber", e.getValue().number);
            rows.add(m);
        }
        Score mine = scores.getOrDefault(me.u_id, new Score());
        int place = place(ranked, me.u_id);
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("u_id", me.u_id);
        person.put("avatar", me.avatar);
        person.put("avatarurl", me.avatar);
        person.put("ordernumber", mine.number);
        person.put("monthmoney", mine.money);
        person.put("ranknumber", place == 0 ? "未上榜" : String.valueOf(place));
        return Reply.of(100, "").with("data", rows).with("person", person);
    }

    // ---- invites ---------------------------------------------------------------------------------

    List<Store.User> friends(int uid) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users.values()) if (u.refer == uid && uid != 0) list.add(u);
        return list;
    }

    List<Store.User> friends2(int uid) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User f : friends(uid)) list.addAll(friends(f.u_id));
        return list;
    }

    /** What the inviter earns on a friend (level 1 or 2) from the friend's earnings. */
    BigDecimal commission(Store.User inviter, Store.User friend) {
        BigDecimal rate = friend.refer == inviter.u_id ? LEVEL1 : LEVEL2;
        return friend.moneycount.add(friend.rwmoneycount).multiply(rate).setScale(2, BigDecimal.ROUND_DOWN);
    }

    BigDecimal commissions(Store.User u, List<Store.User> friends) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Store.User f : friends) sum = sum.add(commission(u, f));
        return sum;
    }

    List<Store.User> joinedToday(List<Store.User> users) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : users) if (day(u.createtime).equals(rewards.today())) list.add(u);
        return list;
    }

    /** TuiJianEntity: friends (today / all) and the commission on them (friends who joined today / all). */
    Object income(Request r) throws Exception {
        Store.User u = rewards.user(r);
        List<Store.User> all = friends(u.u_id);
        all.addAll(friends2(u.u_id));
        List<Store.User> today = joinedToday(all);
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("todaymoney", commissions(u, today).toString());
        invite.put("summoney", commissions(u, all).toString());
        invite.put("number", joinedToday(friends(u.u_id)).size());
        invite.put("sumnumber", friends(u.u_id).size());
        return Reply.of("100", "").with("invite", invite).with("taskurl", "");
    }

    /** ImageEntity: a PNG (data URL) of the QR code of the user's invite link. */
    Object qrCode(Request r) throws Exception {
        Store.User u = rewards.user(r);
        String link = "http://" + r.header("Host") + "/renwu/shareregister?recode=" + u.recode;
        BitMatrix bits = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++)
            for (int y = 0; y < bits.getHeight(); y++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.of("100", "").with("info", "").with("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** The activity the operators hold (Store.activity), shown within its dates; else none. */
    Map<String, Object> nowActivity() {
        String[] a = st.activity;
        String now = rewards.time().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        boolean on = a != null && a[1].compareTo(now) <= 0 && now.compareTo(a[2]) <= 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isShow", on);
        m.put("detail", on ? Map.of("actc_id", Integer.parseInt(a[0]), "start_time", a[1], "end_time", a[2], "skip_url", a[3], "act_image", "") : null);
        return m;
    }

    Object redBagDetail(Request r) throws Exception {
        Store.User u = r.user();
        int all = friends(u.u_id).size(), open = opened.getOrDefault(u.u_id, 0);
        return Reply.of("100", "")
                .with("number", all - open)
                .with("moneycount", RED_PACKET.multiply(BigDecimal.valueOf(all - open)).doubleValue())
                .with("ycnumber", open)
                .with("ycmoneycount", RED_PACKET.multiply(BigDecimal.valueOf(open)).doubleValue());
    }

    /** Opens one red packet: its money goes to the balance. */
    Object redBagReceive(Request r) throws Exception {
        Store.User u = r.user();
        int open = opened.getOrDefault(u.u_id, 0);
        if (open >= friends(u.u_id).size()) return Reply.of("200", "暂无可领取的红包，快去邀请好友吧");
        opened.put(u.u_id, open + 1);
        rewards.credit(u, RED_PACKET, "邀请好友红包");
        return Reply.of("100", "领取成功").with("money", RED_PACKET.toString());
    }

    /** TuiGuangListEntity: friends of level 1 and 2 (today / all) and the commission on them. */
    Object inviteDetail(Request r) throws Exception {
        Store.User u = r.user();
        List<Store.User> l1 = friends(u.u_id), l2 = friends2(u.u_id), all = new ArrayList<>(l1);
        all.addAll(l2);
        return Reply.of("100", "")
                .with("countnumber1", l1.size()).with("countnumber2", l2.size())
                .with("todaynumber1", joinedToday(l1).size()).with("todaynumber2", joinedToday(l2).size())
                .with("countmoney", commissions(u, all).toString())
                .with("todaymoney", commissions(u, joinedToday(all)).toString());
    }

    /** TuiGuangListNewEntity: the friends of one level (type 1 / 2), or the one whose id is student_id. */
    Object inviteUsers(Request r) throws Exception {
        Store.User u = r.user();
        List<Store.User> level = "2".equals(r.f("type")) ? friends2(u.u_id) : friends(u.u_id);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User f : level) {
            if (!r.f("student_id").isEmpty() && !r.f("student_id").equals(String.valueOf(f.u_id))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("u_id", String.valueOf(f.u_id));
            m.put("nick", f.nick.isEmpty() ? f.mobile : f.nick);
            m.put("pricecount", commission(u, f).toString());
            m.put("createtime", day(f.createtime).toString());
            m.put("typename", f.m_id != 0 ? f.memberName : "普通用户");
            int done = 0;
            for (Object[] t : Rewards.NEW_USER) if (rewards.newUserReceived.contains(f.u_id + ":" + t[0])) done++;
            m.put("alltype", done == Rewards.NEW_USER.length ? 1 : 0);
            rows.add(0, m);
        }
        return Reply.of("100", "").with("student", Rewards.page(rows, r));
    }
}
