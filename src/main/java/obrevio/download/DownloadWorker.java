package obrevio.download;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import obrevio.listener.DownloadError;
import obrevio.model.DownloadTask;

/**
 * 下载一个任务到缓存目录（DownloadScheduler.submit 执行），进度与结果交给 dispatcher
 */
public final class DownloadWorker implements Runnable {

    final DownloadManager manager;
    final DownloadConfig config;
    final DownloadTask task;
    final String key;
    volatile int status = DownloadManager.STATUS_WAITING;
    private volatile boolean cancelled;

    public DownloadWorker(DownloadManager manager, DownloadConfig config, DownloadTask task) {
        this.manager = manager;
        this.config = config;
        this.task = task;
        this.key = DownloadManager.buildKey(task.url, task.fileName);
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        status = DownloadManager.STATUS_RUNNING;
        manager.dispatcher.onStart(task);
        File file = new File(config.cacheDir, task.fileName);
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(task.url).openConnection();
            conn.setConnectTimeout(config.connectTimeout);
            conn.setReadTimeout(config.readTimeout);
            if (conn.getResponseCode() / 100 != 2) {
                fail(new DownloadError(1, conn.getResponseCode()));
                return;
            }
            long total = conn.getContentLength();
            long done = 0;
            file.delete();
            BufferedRandomAccessFile out = new BufferedRandomAccessFile(file.getPath(), "rw");
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    manager.dispatcher.onProgress(task, done, total);
                }
            } finally {
                out.close();
            }
            if (cancelled) {
                return;
            }
            status = DownloadManager.STATUS_COMPLETED;
            synchronized (manager.lock) {
                manager.workers.remove(key);
                manager.storageDir.add(this);
            }
            manager.dispatcher.onComplete(task, file.getPath());
            manager.dispatcher.onFinish(task);
        } catch (Exception e) {
            fail(new DownloadError(2, 0));
        }
    }

    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            status = DownloadManager.STATUS_CANCELLED;
            manager.dispatcher.onCancel(task);
        }
    }

    public void fail(DownloadError e) {
        status = DownloadManager.STATUS_FAILED;
        manager.dispatcher.onError(task, e);
    }
}
