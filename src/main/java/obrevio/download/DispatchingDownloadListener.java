/*
 * Fans each download event out to every listener in the list by posting one Runnable per listener
 * to the main looper, so listener code runs on the main thread. Every method follows the same
 * pattern: the arguments are captured as final values, the list is iterated on the calling thread,
 * and the method returns before any listener has run. Because the main looper runs posts in order,
 * one listener sees events in the order they were raised, and for one event the listeners run in
 * list order.
 */
package obrevio.download;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import obrevio.listener.DownloadError;
import obrevio.listener.DownloadListener2;
import obrevio.model.DownloadTask;

/**
 * A helper class that dispatches all method calls to multiple listeners on the main thread.
 */
public final class DispatchingDownloadListener implements DownloadListener2 {

    /**
     * A plain ArrayList iterated on whichever thread raises an event, so it must not be changed
     * while a dispatch is under way, or the iterator throws ConcurrentModificationException. A
     * listener added after an event was raised does not receive that event, and with an empty list
     * nothing is posted.
     */
    public List<DownloadListener2> listeners = new ArrayList<>();

    //主线程回调
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onStart(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(task);
                }
            });
        }
    }

    @Override
    public final void onProgress(final DownloadTask task,
                                 final long downloadedBytes,
                                 final long totalBytes) {
        // The byte counts are copied into each Runnable at call time, so a burst of progress calls
        // delivers every intermediate value, not only the latest.
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(task, downloadedBytes, totalBytes);
                }
            });
        }
    }

    @Override
    public final void onComplete(final DownloadTask task,
                                 final String filePath) {
        // Every listener receives the same task object and path string, not copies.
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(task, filePath);
                }
            });
        }
    }

    @Override
    public final void onError(final DownloadTask task,
                              final DownloadError e) {
        for (final DownloadListener2 listener : listeners) {
            // The same DownloadError instance is handed to each listener in turn.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(task, e);
                }
            });
        }
    }

    @Override
    public final void onPause(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPause(task);
                }
            });
        }
    }

    @Override
    public final void onCancel(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(task);
                }
            });
        }
    }

    @Override
    public final void onQueued(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueued(task);
                }
            });
        }
    }

    @Override
    public final void onResume(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResume(task);
                }
            });
        }
    }

    @Override
    public final void onRetry(final DownloadTask task) {
        // Nothing is merged or filtered, so repeated retries produce one callback per listener for
        // each call.
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRetry(task);
                }
            });
        }
    }

    @Override
    public final void onFinish(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(task);
                }
            });
        }
    }

    @Override
    public final void onTimeout(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTimeout(task);
                }
            });
        }
    }

    @Override
    public final void onNetworkLost(final DownloadTask task) {
        // Lost and restored events are queued separately, so a listener sees them in the order
        // raised even if both are raised before the main thread runs either.
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNetworkLost(task);
                }
            });
        }
    }

    @Override
    public final void onNetworkRestored(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNetworkRestored(task);
                }
            });
        }

    }

    @Override
    public final void onVerify(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVerify(task);
                }
            });
        }
    }

    @Override
    public final void onDelete(final DownloadTask task) {
        // As with the other events, the Runnable may run after the caller has moved on, so the
        // task's state may have changed by the time a listener reads it.
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDelete(task);
                }
            });
        }
    }

    @Override
    public final void onRename(final DownloadTask task) {
        for (final DownloadListener2 listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRename(task);
                }
            });
        }
    }

}
