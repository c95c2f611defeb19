/*
 * Static entry point over the SDK's shared download manager, reached through SdkContext. Every
 * public method first calls isInitialized, which checks the SdkContext context and logs an error
 * when it is null; in that case the method does nothing, or returns null or -1. Tasks are found by
 * a key built from a URL and a file name, and cancelTask and getTaskStatus pass an empty file
 * name. cancelTask searches the waiting queue, the timer map and the worker map while holding the
 * manager's lock, and setPaused updates the scheduler's flags and wakes threads waiting on the
 * scheduler's lock.
 */
package com.obtaria.sdk.apploader;

import android.os.CountDownTimer;
import android.text.TextUtils;

import obrevio.download.DispatchingDownloadListener;
import obrevio.download.DownloadManager;
import obrevio.download.DownloadScheduler;
import obrevio.download.DownloadWorker;
import obrevio.download.SdkContext;
import obrevio.callback.DownloadError;
import obrevio.callback.DownloadListener2;
import obrevio.model.DownloadTask;
import obrevio.log.Logger;

public final class AppDownloadManager {

    /** Find download task. */
    public static DownloadWorker createTask(DownloadTask task) {
        if (!isInitialized()) {
            return null;
        }

        DownloadManager manager = SdkContext.getInstance().manager;
        // A worker is looked up only when the task has a non-empty URL; the key is built from the
        // URL plus fileName and searched in manager.storageDir, and null is returned otherwise.
        if (task != null && !TextUtils.isEmpty(task.url)) {
            return DownloadManager.findWorker(DownloadManager.buildKey(task.url, task.fileName),
                    manager.storageDir);
        }
        return null;
    }

    /** 取消下载任务 */
    public static void cancelTask(String url) {
        if (!isInitialized()) {
            return;
        }

        DownloadManager manager = SdkContext.getInstance().manager;
        // The key uses an empty file name, the same way getTaskStatus builds its lookup.
        String key = DownloadManager.buildKey(url, "");
        // Holding manager.lock makes the lookups and removals below one step relative to other
        // blocks synchronized on the same lock.
        synchronized (manager.lock) {
            // 先在等待队列中找
            DownloadWorker w = DownloadManager.findWorker(key, manager.waiting);
            // A task still in the waiting queue is cancelled and removed, and then the timer and
            // worker maps are not checked.
            if (w != null) {
                w.cancel();
                manager.waiting.remove(w);
            } else {
                // 再从定时器找
                CountDownTimer t = manager.timers.get(key);
                // A pending timer is cancelled and removed, and its worker, if there is one, is
                // failed with DownloadError(8, 0) before the worker lookup below.
                if (t != null) {
                    t.cancel();
                    manager.timers.remove(key);
                    w = manager.workers.get(key);
                    if (w != null) {
                        w.fail(new DownloadError(8, 0));
                    }
                }

                // 再从运行队列中找
                w = manager.workers.get(key);
                if (w != null) {
                    w.cancel();
                } else {
                    Logger.error("DownloadTaskManager", "doingMap not has the task url:" + url);
                }
            }
        }
    }

    public static void putConfig(String key, String value) {
        if (!isInitialized()) {
            return;
        }

        SdkContext.getInstance().putConfig(key, value);
    }

    public static void removeListener(DownloadListener2 listener) {
        if (!isInitialized()) {
            return;
        }

        DispatchingDownloadListener dispatcher = SdkContext.getInstance().manager.dispatcher;
        if (listener != null && dispatcher.listeners.contains(listener)) {
            dispatcher.listeners.remove(listener);
        }
    }

    /**
     * 参数： true所有任务恢复下载，提示移动网络连接   Params: false 全部停止下载
     */
    public static void setPaused(boolean pause) {
        if (!isInitialized()) {
            return;
        }

        DownloadManager manager = SdkContext.getInstance().manager;
        // Passing false stops all tasks first; passing true stops nothing.
        if (!pause) {
            // 停止所有下载任务
            manager.stopAll();
        }

        DownloadScheduler scheduler = manager.scheduler;
        // Clears warned and sets warnOnMobile to the argument.
        scheduler.warned.set(false);
        scheduler.warnOnMobile.set(pause);
        // notifyAll must run while holding scheduler.lock, or Java throws
        // IllegalMonitorStateException; it wakes every thread waiting on that lock.
        synchronized (scheduler.lock) {
            scheduler.lock.notifyAll();
        }
    }

    public static boolean isInitialized() {
        if (SdkContext.getInstance().context == null) {
            Logger.error("AppLoader please init AppLoader first");
            return false;
        }
        return true;
    }

    /**
     * @return 任务状态，未初始化时为 -1
     */
    public static int getTaskStatus(String url) {
        if (!isInitialized()) {
            return -1;
        }

        DownloadManager manager = SdkContext.getInstance().manager;
        // The status is looked up with an empty file name, matching the key cancelTask builds.
        return manager.getStatus(url, "");
    }

    /**
     * 停止所有下载任务
     */
    public static void stopAll() {
        if (!isInitialized()) {
            return;
        }

        SdkContext.getInstance().manager.stopAll();
    }

    /**
     * 手动重置暂停后的下载标志
     */
    public static void resetPaused() {
        if (!isInitialized()) {
            return;
        }

        // Only clears warnOnMobile; unlike setPaused it leaves warned as it is, stops nothing and
        // notifies no waiting thread.
        SdkContext.getInstance().manager.scheduler.warnOnMobile.set(false);
    }
}
