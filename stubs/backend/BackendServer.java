// Stand-in for the app's backend: an HTTP server on 127.0.0.1 with in-memory state (tests and the start command).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's backend: POST form (multipart, JSON) requests to paths under {@code renwu/}, JSON answers
 * {@code {code, rinfo, ...}} with code 100 for success and 500 for a request whose {@code cachekey}
 * header names no session. Every answer is computed from the stored state and the request.
 * Each area of the app adds its handlers with {@link #route}.
 */
public final class BackendServer {

    /** One endpoint: returns the answer body (a {@link Reply} or any object Gson writes). */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final Store store = new Store();
    private final Rewards rewards = new Rewards(store);
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    /** The home feed and system messages (and their operators' hooks). */
    public final Home home = new Home(store);
    private final Wallet wallet = new Wallet(store);

    private final Welfare welfare;
    private final Games games = new Games();
    private final Walls walls = new Walls();

    private BackendServer(int port) throws IOException {
        new Accounts(store).install(this);
        home.install(this);
        new Publishing(store).install(this);
        wallet.install(this);
        new Tasks(store).install(this);
        rewards.install(this);
        new Ranks(store, rewards).install(this);
        new Social(store).install(this);
        new Profile(store).install(this);
        new Member(store).install(this);
        games.install(this);
        walls.install(this);
        new MiniGames().install(this);
        welfare = new Welfare(store);
        welfare.install(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        listen(http);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * Also answers HTTPS on 127.0.0.1:port with the same state, for the https:// hosts the app names
     * itself (point them at 127.0.0.1 with -Djdk.net.hosts.file; 443 is the port those URLs use).
     */
    public void listenTls(int port, SSLContext context) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        listen(https);
    }

    /** {@link #listenTls(int, SSLContext)} with the key and certificate of a PKCS12 file. */
    public void listenTls(int port, String pkcs12File, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(pkcs12File)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        listenTls(port, context);
    }

    public void stop() {
        for (HttpServer s : servers) s.stop(0);
    }

    /** Adds an endpoint; path without the leading slash, e.g. "renwu/userloginapi". */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- test hooks ---------------------------------------------------------------------------------

    /** The last SMS code sent to the mobile (null if none). */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsSent.get(mobile);
        }
    }

    /** The code drawn in the last captcha image (getVCodeapi) for the mobile, until an SMS is sent with it. */
    public String lastCaptcha(String mobile) {
        synchronized (store) {
            return store.captchas.get(mobile);
        }
    }

    /** The carrier confirms that a one-key-login token stands for this mobile (mobileloginapi). */
    public void addOneKeyToken(String token, String mobile) {
        synchronized (store) {
            store.oneKeyTokens.put(token, mobile);
        }
    }

    /** WeChat confirms an auth code for this account (v3/wxloginapi, api.weixin.qq.com/sns/...). */
    public void addWechatUser(String code, String openid, String nickname) {
        synchronized (store) {
            store.wechatCodes.put(code, new String[]{openid, nickname});
        }
    }

    /** Publishes an app version; versionapi offers it to older versions. */
    public void setLatestVersion(String version, String url, String msg) {
        synchronized (store) {
            store.latestVersion = new String[]{version, url, msg};
        }
    }

    /** The operators hold the invite tab's red-packet activity from start to end ("yyyy-MM-dd HH:mm:ss") at url. */
    public void setActivity(String start, String end, String url) {
        synchronized (store) {
            store.activity = new String[]{String.valueOf(store.next("activity", 1)), start, end, url};
        }
    }

    /** The switch one showtype channel answers ("shangdian", "baidu", "baidu/v3", ..., "xiaomi"); default "0". */
    public void setShowType(String channel, String type) {
        synchronized (store) {
            store.showTypes.put(channel, type);
        }
    }

    /** The newest recharge order (alipayappapi, wxpayapi) of the user with this mobile, null if none. */
    public String lastRechargeOrder(String mobile) {
        synchronized (store) {
            Wallet.Order o = wallet.lastOrder(store.byMobile(mobile));
            return o == null ? null : o.id;
        }
    }

    /** WeChat Pay / Alipay report the recharge order paid; false if unknown or paid already. */
    public boolean markRechargePaid(String orderId) {
        synchronized (store) {
            return wallet.markPaid(orderId);
        }
    }

    /** The real-name service (face check) confirms this user's name and ID number. */
    public void confirmRealName(String mobile, String name, String idcard) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            u.name = name;
            u.idcard = idcard;
            u.realName = true;
        }
    }

    /**
     * A publisher's stand-in: puts an online task of the user ownerId (category c_id, price in yuan,
     * count places), each step asking for a screenshot; needsInfo asks for a text too. Returns t_id.
     */
    public int addTask(int ownerId, int category, String title, String price, int count, boolean needsInfo, String... steps) {
        synchronized (store) {
            TaskStore.Task t = new TaskStore.Task();
            t.id = store.next("task", 1001);
            t.owner = ownerId;
            t.category = category;
            t.name = title;
            t.title = store.tasks.categories.getOrDefault(category, "");
            t.price = new java.math.BigDecimal(price).setScale(2);
            t.count = count;
            t.needsInfo = needsInfo;
            t.text = title;
            t.createtime = System.currentTimeMillis() / 1000 + t.id;
            for (String text : steps) {
                TaskStore.Step s = new TaskStore.Step();
                s.tp_id = store.next("taskstep", 1);
                s.text = text;
                s.needsPicture = true;
                t.steps.add(s);
            }
            store.tasks.tasks.put(t.id, t);
            return t.id;
        }
    }

    /** The reports (saveinformapi) stored on a task, as "type:info". */
    public List<String> reportsOf(int taskId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (TaskStore.Report r : store.tasks.reports) if (r.task.id == taskId) out.add(r.type + ":" + r.info);
            return out;
        }
    }

    /** The appeals (appealaddapi) stored on an order, their texts. */
    public List<String> appealsOf(int orderId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            TaskStore.Order o = store.tasks.orders.get(orderId);
            if (o != null) for (String[] a : o.appeals) out.add(a[0]);
            return out;
        }
    }

    /** Bytes kept by an upload (submituploadfileoss, uploadImage2) under the URL it answered, or null. */
    public byte[] uploaded(String url) {
        synchronized (store) {
            return store.tasks.files.get(url.replaceFirst("^https?://[^/]*/", ""));
        }
    }

    /** The operator issues a redeem code worth value yuan (exchangeapi takes it once). */
    public void addRedeemCode(String code, String value) {
        synchronized (store) {
            rewards.codes.put(code, new java.math.BigDecimal(value));
        }
    }

    /** The play sessions reported by the game library's callbacks (xwz/ddtimereception), as "u_id gameid gamename". */
    public List<String> gameSessions() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Object[] s : games.sessions) out.add(s[0] + " " + s[1] + " " + s[2]);
            return out;
        }
    }

    /** The ad views that the callarex SDK reported (Service/Ad/viewad), their adid. */
    public List<String> adViews() {
        synchronized (store) {
            return new ArrayList<>(walls.views);
        }
    }

    /** Sets the server's clock (ms since the epoch; null: the real time) for the day-bound rewards. */
    public void setTime(Long millis) {
        synchronized (store) {
            rewards.now = millis;
        }
    }

    /** A recharge of the balance confirmed by the payment provider (e.g. before buying VIP from the balance). */
    public void rechargePaid(String mobile, String yuan) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            store.record(u, false, Wallet.MONEY_TASK, Wallet.KIND_RECHARGE, new java.math.BigDecimal(yuan).setScale(2), "充值");
        }
    }

    /** A donation into the public welfare fund (gongyirecordapi type 1). */
    public void welfareDonation(String name, String yuan) {
        synchronized (store) {
            welfare.donate(name, new java.math.BigDecimal(yuan));
        }
    }

    /** The welfare office decides an application; an approved one with aid is paid out of the fund. */
    public void welfareDecide(int applyId, boolean approved, String aidYuan) {
        synchronized (store) {
            welfare.decide(applyId, approved, aidYuan == null ? null : new java.math.BigDecimal(aidYuan));
        }
    }

    // ---- serving ------------------------------------------------------------------------------------

    private void listen(HttpServer server) {
        server.createContext("/", this::serve);
        server.start();
        servers.add(server);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = new Request(exchange, store);
            Handler handler = routes.get(request.path);
            if (handler == null) handler = routes.get(request.path.replaceFirst("/[^/]*$", "/*"));  // "upload/*": files
            if (handler == null) {
                status = 404;
                answer = Reply.of(404, "no endpoint " + request.path);
            } else {
                synchronized (store) {
                    answer = handler.handle(request);
                }
            }
        } catch (Request.SessionOver e) {
            answer = Reply.of(500, "登录已过期，请重新登录");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Reply.of(-1, String.valueOf(e));
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Runs the server alone: {@code BackendServer [port [tlsPort pkcs12File password]]}. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length >= 4) server.listenTls(Integer.parseInt(args[1]), args[2], args[3]);
        System.out.println("backend stand-in at " + server.getBaseUrl());
    }
}
