/*
 * Downloads an APK for a package name and URL on the IntentService worker thread through the
 * FileDownloader library, and reports progress, pause, completion and failure to one static
 * listener. startActionFoo packs both strings into an intent, and onHandleIntent checks them and
 * calls handleDown. On the first handled intent in the process, onHandleIntent also runs
 * Utils.delete. handleDown builds the target path from the URL and reads the status of any earlier
 * task for that path. It leaves a running download alone and discards a stale or warned one, then
 * creates and starts a new task. The new task's callbacks forward to the listener, naming the app
 * by the task's tag.
 */
package com.renritec.wall.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.renritec.wall.helper.JhlAdSdk;
import com.renritec.wall.utils.AppUtils;
import com.renritec.wall.utils.LogUtil;
import com.renritec.wall.utils.ToastUtil;
import com.renritec.wall.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DownFileService extends IntentService {
    private static final String TAG = "DownFileService";
    /**
     * onHandleIntent ignores intents that carry any other action.
     */
    private static final String ACTION_DOWN_THIRD = "com.xianwan.action.DOWNLOAD";
    private static final String PACKAGE_NAME = "package_name";
    private static final String DOWNLOAD_LINK = "download_name";

    /**
     * These status codes are public for other classes; nothing in this class reads them.
     */
    public static final int DOWN_INVALID = 0;
    public static final int DOWN_PROGRESS = 1;
    public static final int DOWN_PAUSE = -1;
    public static final int DOWN_WARNING = -2;
    public static final int DOWN_ERROR = -3;
    public static final int DOWN_COMPLETED = 100;
    /**
     * Compared with the result of Utils.daysBetween, so any completed APK that reaches this count
     * is deleted and downloaded again.
     */
    private static final int APK_CAN_USE_DAY = 1;//文件可使用的天数
    private BaseDownloadTask task;
    NotificationManager manager;
    NotificationCompat.Builder builder;
    /**
     * The last whole percentage recorded by the progress callback; it is reset to 0 before each
     * new task and again on pending.
     */
    int oldProgress = 0;
    private String downPath;

    /**
     * Static, so the cleanup runs once per process even when the IntentService instance is
     * destroyed and recreated between intents.
     */
    private static boolean isChecked = false;

    public DownFileService() {
        super("DownLoadService");
    }

    /**
     * 接口更新下载进度
     */
    public static onDownloadListener listener;

    /**
     * param1 is the package name and param2 the download URL; IntentService handles queued intents
     * one at a time, in arrival order.
     */
    public static void startActionFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, DownFileService.class);
        intent.setAction(ACTION_DOWN_THIRD);
        intent.putExtra(PACKAGE_NAME, param1);
        intent.putExtra(DOWNLOAD_LINK, param2);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWN_THIRD.equals(action)) {
                final String param1 = intent.getStringExtra(PACKAGE_NAME);
                final String param2 = intent.getStringExtra(DOWNLOAD_LINK);
                // Both extras must be non-empty; otherwise a toast is shown and nothing is
                // downloaded for this intent.
                if (!TextUtils.isEmpty(param1) && !TextUtils.isEmpty(param2)){
                    handleDown(param1,param2);
                }else {
                    ToastUtil.showToast(getApplicationContext(),"下载地址出错");
                }
                // Runs whether or not the extras were valid.
                if (!isChecked){
                    isChecked = true;
                    //启动文件清理 只第一次启动时执行
                    Utils.delete(getApplicationContext());
                }
            }
        }
    }

    private void handleDown(final String packageName, final String urlLink) {
        manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        downPath = AppUtils.getAppPath(getApplicationContext());
        File file = new File(downPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The downloader must be set up and given its save root before any of the FileDownloader
        // calls below.
        JhlAdSdk.initDownloader(getApplicationContext());
        FileDownloadUtils.setDefaultSaveRootPath(downPath);

        //封装后的完整路径

        String path1 = FileDownloadUtils.generateFileName(urlLink);
        // The file name depends only on the URL, so repeated requests for one URL reach the same
        // file and the same id.
        String filePath = downPath + File.separator + path1 + ".apk";
        // This id lets getStatus, pause and clear below find a task left over from an earlier
        // call.
        final int id = FileDownloadUtils.generateId(urlLink, filePath);
        // When the downloader service is not connected, the status checks are skipped and a new
        // task is created anyway.
        if (FileDownloader.getImpl().isServiceConnected()) {
            //获取当前下载的状态
            byte status = FileDownloader.getImpl().getStatus(id,filePath);
            // A completed file is deleted here when it is a day or more old, and it is then
            // downloaded again below.
            if (status == FileDownloadStatus.completed) {
                //检查文件是否可以安装
                File apkFile = new File(filePath);
                // If the library reports completed but the file is missing, nothing is cleared
                // here.
                if (apkFile.exists()&&apkFile.isFile()){
                    long fileModified = apkFile.lastModified();
                    LogUtil.i(TAG, "File lastModified:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(fileModified));
                    // With the limit at 1, any result of 1 or more clears the task record and
                    // deletes the file, so the task below starts fresh.
                    if (Utils.daysBetween(fileModified,System.currentTimeMillis())>= APK_CAN_USE_DAY){
                        LogUtil.i(TAG, "apk文件下载时间超过一天 进行删除操作");
                        FileDownloader.getImpl().clear(id,filePath);
                        apkFile.delete();
                    }
                }
            } else if (status == FileDownloadStatus.warn) {
                //重新运行任务
                LogUtil.i(TAG, "Download is warning " + urlLink);
                // A warned task is paused and cleared so that the new task created below replaces
                // it.
                FileDownloader.getImpl().pause(id);
                FileDownloader.getImpl().clear(id,filePath);
            } else if (status == FileDownloadStatus.progress) {
                LogUtil.i(TAG, "Download is  progress " + urlLink);
                // A download already in progress for this URL keeps running, and no second task is
                // created.
                return;
            }
        }
        oldProgress = 0;
        // The tag is the package name; each callback reads it back through task.getTag() to name
        // the app to the listener.
        task = FileDownloader.getImpl().create(urlLink)
                .setPath(filePath)
                .setTag(packageName)//设置app的包名 用来区分app的唯一性
                .setCallbackProgressTimes(200)//设置进度更新次数
                .setMinIntervalUpdateSpeed(400)//每400 ms回调一次下载速度
                .setAutoRetryTimes(2)//设置下载的重试次数
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.i(TAG, "pending: " + task.getUrl() + "\n soFarBytes->" + soFarBytes + "\n totalBytes" + totalBytes);
                        oldProgress = 0;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.i(TAG, "progress: ->soFarBytes->" + soFarBytes + " totalBytes->" + totalBytes);
                        if (task != null) {
                            // Worked in double so the byte count times 100 cannot overflow int:
                            // 512 of 2048 bytes gives 25. A totalBytes of 0 gives infinity or NaN,
                            // which the int cast turns into Integer.MAX_VALUE or 0.
                            int progressCurr = (int) (soFarBytes * 100.0 / totalBytes);
                            // oldProgress moves only when the value rises by at least one point,
                            // but the listener below is called on every callback either way.
                            if (progressCurr - oldProgress >= 1) {
                                oldProgress = progressCurr;
                            }
                            if (listener != null) {
                                listener.progress(task.getTag().toString(), progressCurr);
                            }
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.i(TAG, "paused: " + task.getUrl() + "\n soFarBytes->" + soFarBytes + "\n totalBytes" + totalBytes);
                        if (listener != null) {
                            listener.onPaused(task.getTag().toString());
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtil.i(TAG, "completed: ");
                        if (task != null && listener != null) {
                            // Completion is the one callback that passes the whole task, so the
                            // listener can read both the saved path and the tag.
                            listener.completed(task);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (task != null) {
                            LogUtil.e(TAG, "error: " + task.getUrl() + "\n Throwable->" + e);
                            // The target file is deleted on error, so a later request for this URL
                            // starts from zero bytes.
                            String filePath = task.getTargetFilePath();
                            if (!TextUtils.isEmpty(filePath)){
                                File file = new File(filePath);
                                if (file.exists()){
                                    file.delete();
                                }
                            }
                            if (listener != null) {
                                listener.onFailed(task.getTag().toString(),e);
                            }
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // A warning is only logged and the listener is not told; the next
                        // handleDown for this URL pauses and clears the warned task.
                        LogUtil.i(TAG, "warn: " + task.getUrl());
                    }
                });
        task.start();
    }


    /**
     * Every pkgName argument is the tag set in handleDown; the service has one static listener,
     * and each callback checks it for null first.
     */
    public interface onDownloadListener {

        void completed(BaseDownloadTask task);

        void progress(String pkgName,int progress);

        void onPaused(String pkgName);

        void onFailed(String pkgName,Throwable e);
    }

}
