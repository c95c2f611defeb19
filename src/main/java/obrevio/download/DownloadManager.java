package obrevio.download;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载任务表：等待队列、延时重试的定时器、运行中的任务与已存储（完成）的任务，均在 lock 下读写
 */
public final class DownloadManager {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELLED = 5;

    public final Object lock = new Object();
    public final List<DownloadWorker> waiting = new ArrayList<>();
    public final Map<String, CountDownTimer> timers = new HashMap<>();
    public final Map<String, DownloadWorker> workers = new HashMap<>();
    /** 已下载到存储目录的任务 */
    public final List<DownloadWorker> storageDir = new ArrayList<>();
    public final DownloadScheduler scheduler;
    public final DispatchingDownloadListener dispatcher = new DispatchingDownloadListener();

    DownloadManager(DownloadConfig config) {
        this.scheduler = new DownloadScheduler(config);
    }

    public static String buildKey(String url, String fileName) {
        return url + "#" + (fileName == null ? "" : fileName);
    }

    public static DownloadWorker findWorker(String key, Collection<DownloadWorker> list) {
        for (DownloadWorker w : list) {
            if (w.key.equals(key)) {
                return w;
            }
        }
        return null;
    }

    public void stopAll() {
        synchronized (lock) {
            for (DownloadWorker w : waiting) {
                w.cancel();
            }
            waiting.clear();
            for (CountDownTimer t : timers.values()) {
                t.cancel();
            }
            timers.clear();
            for (DownloadWorker w : workers.values()) {
                w.cancel();
            }
        }
    }

    public int getStatus(String url, String fileName) {
        String key = buildKey(url, fileName);
        synchronized (lock) {
            DownloadWorker w = workers.get(key);
            if (w == null) {
                w = findWorker(key, storageDir);
            }
            if (w != null) {
                return w.status;
            }
            return findWorker(key, waiting) != null || timers.containsKey(key) ? STATUS_WAITING : STATUS_NONE;
        }
    }
}
