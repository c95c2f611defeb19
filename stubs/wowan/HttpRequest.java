// Stand-in for the little-game SDK's HTTP client (not served): form POST to the SDK server (the setting wowan.server points its hosts elsewhere), answer on the main thread.
package wowan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpRequest {

    /** The answer: ok with the body, or not ok (network error or HTTP error) with the message. */
    public interface Callback {
        void onResult(boolean ok, String body);
    }

    static final String HOST = "https://api.minigame.example";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** One request at a time, in the order they were made. */
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    /** The SDK's hosts (its screens name several) answer at the setting wowan.server when it is set. */
    static String server(String url) {
        String server = System.getProperty("wowan.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /** Posts the fields, with the SDK's appid and the user's id, and hands the answer to the callback (none: fire and forget). */
    public static void request(Context context, String url, Map<String, String> params, String tag, final Callback callback) {
        final Map<String, String> form = new HashMap<>(params);
        LzLittleGame sdk = LzLittleGame.getInstance();
        form.put("appid", String.valueOf(sdk.getAppid()));
        if (sdk.getAdConfig() != null) {
            form.put("userid", sdk.getAdConfig().getUserid());
        }
        final String target = server(url);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String body;
                try {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> e : form.entrySet()) {
                        if (sb.length() > 0) sb.append('&');
                        sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    ok = conn.getResponseCode() / 100 == 2;
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    try (InputStream in = ok ? conn.getInputStream() : conn.getErrorStream()) {
                        byte[] b = new byte[4096];
                        int n;
                        while (in != null && (n = in.read(b)) > 0) buf.write(b, 0, n);
                    }
                    body = buf.toString("UTF-8");
                    if (ok) {
                        synchronized (CacheManager.getInstance()) {
                            CacheManager.getInstance().answers.put(target + "?" + sb, body);
                        }
                    }
                } catch (Exception e) {
                    body = String.valueOf(e.getMessage());
                }
                final boolean fOk = ok;
                final String fBody = body;
                if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(fOk, fBody);
                        }
                    });
                }
            }
        });
    }

    /** The "data" array of an ok answer with code 1, else null. */
    static org.json.JSONArray data(boolean ok, String body) {
        if (!ok) return null;
        try {
            org.json.JSONObject json = new org.json.JSONObject(body);
            return json.optInt("code") == 1 ? json.optJSONArray("data") : null;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** An ok answer with code 1, else null. */
    static org.json.JSONObject object(boolean ok, String body) {
        if (!ok) return null;
        try {
            org.json.JSONObject json = new org.json.JSONObject(body);
            return json.optInt("code") == 1 ? json : null;
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
