package com.drabevia.sdk.mduisdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drabevia.sdk.mduisdk.util.LogUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 断点续传下载一个安装包；进度、完成、失败在主线程回调
 */
public class DownloadTask {

    private static final String TAG = "DownloadTask";

    /** 正在下载的链接 */
    public static final Set<String> downloadingUrls = Collections.synchronizedSet(new HashSet<String>());

    public interface DownloadListener {
        void onDownloadFailed();

        void onDownloadProgress(int progress, String packageName);

        void onDownloadFinished(String filePath);
    }

    private final String url;
    private final String filePath;
    private final String packageName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean paused;
    private volatile boolean running;
    private DownloadListener listener;

    public DownloadTask(Context context, String url, String filePath, String packageName) {
        this.url = url;
        this.filePath = filePath;
        this.packageName = packageName;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        paused = false;
        running = true;
        downloadingUrls.add(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "mdtec-download").start();
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        listener = null;
    }

    private void download() {
        HttpURLConnection conn = null;
        try {
            File file = new File(filePath);
            long done = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("http " + code);
            }
            long total = done + conn.getContentLength();
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            out.seek(done);
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            int lastProgress = -1;
            while (!paused && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    notifyProgress(progress);
                }
            }
            in.close();
            out.close();
            if (!paused) {
                downloadingUrls.remove(url);
                running = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onDownloadFinished(filePath);
                    }
                });
                return;
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "download failed: " + e.getMessage());
            downloadingUrls.remove(url);
            running = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onDownloadFailed();
                }
            });
            return;
        } finally {
            if (conn != null) conn.disconnect();
        }
        downloadingUrls.remove(url);
        running = false;
    }

    private void notifyProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDownloadProgress(progress, packageName);
            }
        });
    }
}
