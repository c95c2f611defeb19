// Stand-in for the obrevio download SDK's listener (not served): the callbacks DispatchingDownloadListener hands on.
package obrevio.listener;

import obrevio.model.DownloadTask;

public interface DownloadListener2 {
    void onStart(DownloadTask task);

    void onProgress(DownloadTask task, long downloadedBytes, long totalBytes);

    void onComplete(DownloadTask task, String filePath);

    void onError(DownloadTask task, DownloadError e);

    void onPause(DownloadTask task);

    void onCancel(DownloadTask task);

    void onQueued(DownloadTask task);

    void onResume(DownloadTask task);

    void onRetry(DownloadTask task);

    void onFinish(DownloadTask task);

    void onTimeout(DownloadTask task);

    void onNetworkLost(DownloadTask task);

    void onNetworkRestored(DownloadTask task);

    void onVerify(DownloadTask task);

    void onDelete(DownloadTask task);

    void onRename(DownloadTask task);
}
