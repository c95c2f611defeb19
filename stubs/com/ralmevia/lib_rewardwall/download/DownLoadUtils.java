// Stand-in for the reward-wall library's downloader (not served): downloads with OkDownload (served) and reports percent, success or failure.
package com.ralmevia.lib_rewardwall.download;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

public final class DownLoadUtils {

    public interface DownLoadCallBack {
        void downLoadProgress(int width);

        void downLoadSuccess();

        void downLoadFail();
    }

    public static void downLoadFile(String fileName, String path, String url, final DownLoadCallBack callBack) {
        DownloadTask task = new DownloadTask.Builder(url, new File(path)).setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(300).build();
        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                callBack.downLoadProgress(totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0);
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                if (cause == EndCause.COMPLETED) {
                    callBack.downLoadSuccess();
                } else {
                    callBack.downLoadFail();
                }
            }
        });
    }
}
