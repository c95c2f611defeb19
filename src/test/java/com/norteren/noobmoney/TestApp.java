package com.norteren.noobmoney;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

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
                server = BackendServer.start(0);
                File p12 = new File("target/test-tls.p12");
                if (!p12.exists()) {
                    Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                            "-genkeypair", "-keyalg", "RSA", "-validity", "3650", "-storetype", "PKCS12",
                            "-keystore", p12.getPath(), "-storepass", "changeit", "-dname", "CN=api.example",
                            "-ext", "SAN=dns:api.example,dns:sms.example,dns:sms-service.example,dns:backend.example,dns:api.weixin.qq.com")
                            .inheritIO().start();
                    keytool.waitFor();
                }
                System.setProperty("javax.net.ssl.trustStore", p12.getAbsolutePath());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                server.listenTls(443, p12.getPath(), "changeit");
                String base = server.getBaseUrl();
                System.setProperty("noobmoney.baseurl", base.substring(0, base.length() - 1));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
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
