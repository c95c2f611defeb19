package com.norteren.noobmoney;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.SignUtil;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests and the start run share: the backend stand-in, waiting on the app, screenshots. */
public final class TestApp {
    private static BackendServer server;

    private TestApp() {
    }

    /**
     * The backend stand-in, started once: plain HTTP for the base URL and HTTPS on 443 for the hosts
     * that the code names itself (the surefire argLine points them at 127.0.0.1 with jdk.net.hosts.file).
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                // As on a device, Retrofit answers on the main thread: it picks its Android platform
                // from the VM name when it is first used.
                String vm = System.getProperty("java.vm.name");
                System.setProperty("java.vm.name", "Dalvik");
                Class.forName("retrofit2.Platform", true, TestApp.class.getClassLoader());
                System.setProperty("java.vm.name", vm);
                server = BackendServer.start(0);
                // The certificate names every host that the hosts file points at this machine.
                StringBuilder san = new StringBuilder("SAN=dns:api.example");
                for (String line : java.nio.file.Files.readAllLines(new File("src/test/resources/hosts").toPath())) {
                    for (String host : line.trim().split("\\s+")) {
                        if (!host.isEmpty() && !host.equals("127.0.0.1") && !host.equals("api.example")) san.append(",dns:").append(host);
                    }
                }
                File p12 = new File("target/test-tls-" + Integer.toHexString(san.toString().hashCode()) + ".p12");
                if (!p12.exists()) {
                    p12.getParentFile().mkdirs();
                    Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                            "-genkeypair", "-keyalg", "RSA", "-validity", "3650", "-storetype", "PKCS12",
                            "-keystore", p12.getPath(), "-storepass", "changeit", "-dname", "CN=api.example",
                            "-ext", san.toString())
                            .inheritIO().start();
                    keytool.waitFor();
                }
                System.setProperty("javax.net.ssl.trustStore", p12.getAbsolutePath());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                String base = server.getBaseUrl();
                System.setProperty("noobmoney.baseurl", base.substring(0, base.length() - 1));
                System.setProperty("mduisdk.host", "127.0.0.1:" + server.getPort());   // the drabevia SDK's server (HostConfig)
                try {
                    server.listenTls(443, p12.getPath(), "changeit");
                } catch (java.net.BindException e) {
                    // another test JVM on this machine holds 443: only the hosts the code names itself go unanswered
                    System.err.println("backend stand-in: 443 in use, no HTTPS this run");
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Registers mobile/password through the backend's own endpoints (SMS key, SMS code, register),
     * logs in, and stores the session as LoginActivity does, so a test starts logged in.
     */
    public static void loginUser(String mobile, String password) {
        backend();
        try {
            String key = new JSONObject(post("renwu/getsmssecretkey", "")).getString("sms_secret_key");
            post("renwu/smscodeapi", "mobile=" + mobile + "&signstring=" + SignUtil.MD5(mobile + key));
            post("renwu/userregisterapi", "mobile=" + mobile + "&password=" + password + "&msgcode=" + server.lastSmsCode(mobile));
            JSONObject login = new JSONObject(post("renwu/userloginapi", "mobile=" + mobile + "&password=" + password));
            JSONObject user = login.getJSONObject("user");
            SPUtils.getInstance().put("userid", user.getInt("u_id") + "");
            SPUtils.getInstance().put("nick", user.optString("nick"));
            SPUtils.getInstance().put("recode", user.optString("recode"));
            SPUtils.getInstance().put("account_username", mobile);
            SPUtils.getInstance().put("cachekey", login.getString("cachekey"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form post straight to the backend stand-in (no app code), with the stored session. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("cachekey", SPUtils.getInstance().getString("cachekey"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds, 10 s at most. */
    public static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A ButterKnife click: re-arms the shared debounce that the host looper does not re-enable here. */
    public static void click(View v) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    /**
     * What WeChat sends to the app's entry activity (wxapi.WXEntryActivity, WXPayEntryActivity): the
     * answer put in with the OpenSDK's own toBundle, and the token, package, content, version and
     * checksum (the SDK's own) that its handleIntent checks.
     */
    public static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(answer)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** Writes target/screens/NAME.png: the activity's window and, over it, the dialog that shows. */
    public static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screens/" + name + ".png");
    }
}
