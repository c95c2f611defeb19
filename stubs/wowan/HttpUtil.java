// Stand-in for the little-game SDK's game-screen HTTP client (not served): the same form POST as HttpRequest, and the game zip download.
package wowan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpUtil {

    /** Download progress (0..100) and end, on the main thread. */
    public interface DownloadCallback {
        void onProgress(int percent);

        void onFinish(boolean ok, File file);
    }

    public static void post(Context context, String url, Map<String, String> params, String tag, HttpRequest.Callback callback) {
        HttpRequest.request(context, url, params, tag, callback);
    }

    /** Fetches the url into dir/name, off the main thread. */
    public static void download(Context context, final String url, final String dir, final String name, final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir, name);
                boolean ok = false;
                try {
                    new File(dir).mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(HttpRequest.server(url)).openConnection();
                    int total = conn.getContentLength();
                    try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] b = new byte[8192];
                        int n;
                        long done = 0;
                        while ((n = in.read(b)) > 0) {
                            out.write(b, 0, n);
                            done += n;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    ok = conn.getResponseCode() / 100 == 2;
                } catch (Exception e) {
                    LogUtil.e("download " + url + ": " + e);
                }
                final boolean fOk = ok;
                final File fFile = file;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(fOk, fFile);
                    }
                });
            }
        }).start();
    }
}
