// Stand-in for the app's backend: the in-memory state of the stand-in server (users, sessions, codes).
package backend;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** All state of one server. Handlers run one at a time, holding this object's lock. */
final class Store {

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();      // cachekey -> u_id
    final Map<String, String> captchas = new HashMap<>();       // mobile -> code in the last captcha image
    final Map<String, String> smsCodes = new HashMap<>();       // mobile -> SMS code not used yet
    final Map<String, String> smsSent = new HashMap<>();        // mobile -> last SMS code sent (for tests)
    final Set<String> smsKeys = new HashSet<>();                // keys handed out by getsmssecretkey
    final Map<String, String> oneKeyTokens = new HashMap<>();   // carrier (one-key login) token -> mobile
    final Map<String, String[]> wechatCodes = new HashMap<>();  // WeChat auth code -> {openid, nickname}
    final Map<String, String> wechatTokens = new HashMap<>();   // WeChat access_token -> openid
    final Map<String, String> showTypes = new HashMap<>();      // showtype channel ("baidu/v3") -> type
    String[] latestVersion;                                     // {version, url, msg}; null: none published
    String[] activity;                                          // {actc_id, start_time, end_time, skip_url}; null: none held
    private final Map<String, Integer> sequences = new HashMap<>();
    // Later areas keep their tables here as well (tasks, orders, money records), numbered by next().

    /** The next id of a table, starting at first. */
    int next(String table, int first) {
        Integer last = sequences.get(table);
        int id = last == null ? first : last + 1;
        sequences.put(table, id);
        return id;
    }

    User byMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    User byRecode(String recode) {
        for (User u : users.values()) if (u.recode.equals(recode)) return u;
        return null;
    }

    User byOpenid(String openid) {
        if (openid == null || openid.isEmpty()) return null;
        for (User u : users.values()) if (openid.equals(u.openid)) return u;
        return null;
    }

    User newUser() {
        User u = new User();
        u.u_id = next("user", 10001);
        do {
            u.recode = token(4).toUpperCase();
        } while (byRecode(u.recode) != null);
        u.createtime = System.currentTimeMillis() / 1000;
        users.put(u.u_id, u);
        return u;
    }

    /** A new session of the user; the key is the cachekey the app sends after. */
    String openSession(User u) {
        String key = token(16);
        sessions.put(key, u.u_id);
        return key;
    }

    void endSessions(User u) {
        sessions.values().removeIf(id -> id == u.u_id);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** 2n random hex digits. */
    String token(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return hex(b);
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static final class User {
        int u_id;
        String mobile = "";
        String password = "";
        String nick = "";
        String avatar = "";
        String recode = "";
        int refer;                  // u_id of the inviter, 0 = none
        int m_id;                   // VIP membership type, 0 = none
        String memberName = "";
        String stoptime = "";
        String devicecode = "";
        String openid = "";         // WeChat account bound
        String wxnick = "";
        String name = "";           // real name
        String idcard = "";
        boolean realName;
        String realTaskPercent = "0.15";
        String alipayaccount = "";
        String livenessToken = "";
        int status;
        long createtime;            // seconds
        BigDecimal money = BigDecimal.ZERO.setScale(2);        // balance
        BigDecimal rwmoney = BigDecimal.ZERO.setScale(2);      // task balance
        BigDecimal moneycount = BigDecimal.ZERO.setScale(2);   // earned in all
        BigDecimal rwmoneycount = BigDecimal.ZERO.setScale(2);

        /** The user as the login, WeChat login and user-info answers carry it (every field set). */
        Map<String, Object> view() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("u_id", u_id);
            m.put("mobile", mobile);
            m.put("account", mobile);
            m.put("nick", nick);
            m.put("avatar", avatar);
            m.put("avatarurl", avatar);
            m.put("recode", recode);
            m.put("refer", refer);
            m.put("m_id", m_id);
            m.put("isMember", m_id != 0 ? 1 : 0);
            m.put("memberType", m_id);
            m.put("memberName", memberName);
            m.put("stoptime", stoptime);
            // "1": no phone bound yet (a WeChat account), the app then asks to bind one
            m.put("mobilebdtype", mobile.isEmpty() ? "1" : "0");
            m.put("openid", openid);
            m.put("openidtype", openid.isEmpty() ? 0 : 1);
            m.put("wxnick", wxnick);
            m.put("name", name);
            m.put("realname", name);
            m.put("idcard", idcard);
            m.put("isRealName", realName);
            m.put("realTaskPercent", realTaskPercent);
            m.put("alipayaccount", alipayaccount);
            m.put("status", status);
            m.put("number", 0);
            m.put("createtime", createtime);
            m.put("money", money);
            m.put("rwmoney", rwmoney);
            m.put("moneycount", moneycount);
            m.put("rwmoneycount", rwmoneycount);
            return m;
        }
    }

    // ---- money (wallet; other areas add their records with record()) -------------------

    /** Every change of a balance, newest last. */
    final java.util.List<MoneyRecord> moneyRecords = new java.util.ArrayList<>();

    /**
     * Changes the user's balance (task: rwmoney, else money) by amount and records it under channel
     * (the tab of the records screen that lists it) with the app's kind code (5, 8, 12, 13, 14: spending).
     */
    void record(User u, boolean task, String channel, int type, BigDecimal amount, String info) {
        if (task) u.rwmoney = u.rwmoney.add(amount);
        else u.money = u.money.add(amount);
        MoneyRecord r = new MoneyRecord();
        r.u_id = u.u_id;
        r.task = task;
        r.channel = channel;
        r.type = type;
        r.money = amount.abs().setScale(2);
        r.info = info;
        r.createtime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        moneyRecords.add(r);
    }

    static final class MoneyRecord {
        int u_id;
        boolean task;
        String channel;
        int type;
        BigDecimal money;
        String info;
        String createtime;
    }
    /** Tasks, orders and what hangs on them (TaskStore). */
    final TaskStore tasks = new TaskStore();
}
