/*
 * Hosts a task web page in a WebView and runs the ad tasks that page offers. The page asks for
 * work through mdtec: URLs and the wx JavaScript bridge. The activity then fetches coin tasks and
 * matching ads from the tmsdk managers, posts them to a server, and returns the reply to the page
 * through receiveSGTask. When a task is clicked, it opens the installed app or downloads the APK
 * with DownloadManager, installs it, and polls the foreground app once a second through the
 * handler to count open seconds. At each stage it reports the ad events and submits the task
 * wherever the stored submit-position strings name that event. The flow state (currentBean,
 * orderId, uniqueKey, taskType, openDuration, downloadPath) lives in fields shared by the URL
 * handler, the receivers, the handler and worker threads, so whatever sets currentBean and orderId
 * must run before anything that submits or reports.
 */
package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drabevia.sdk.mduisdk.config.UrlConfig;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.helper.UriParamHelper;
import com.drabevia.sdk.mduisdk.util.AppUtils;
import com.drabevia.sdk.mduisdk.utils.AppUtil;
import com.drabevia.sdk.mduisdk.utils.DeviceUtil;
import com.drabevia.sdk.mduisdk.utils.FileUtil;
import com.drabevia.sdk.mduisdk.utils.HttpUtil;
import com.drabevia.sdk.mduisdk.utils.ImageLoader;
import com.drabevia.sdk.mduisdk.utils.Logger;
import com.drabevia.sdk.mduisdk.utils.SignUtil;
import com.drabevia.sdk.mduisdk.utils.SpUtil;
import com.drabevia.sdk.mduisdk.utils.TipView;
import com.drabevia.sdk.mduisdk.shouguan.CommonUtil;
import com.drabevia.sdk.mduisdk.shouguan.SgConstant;
import com.drabevia.sdk.mduisdk.shouguan.ShouGuanTaskDialog;
import com.drabevia.sdk.mduisdk.shouguan.ShougunaUtil;
import com.drabevia.sdk.mduisdk.shouguan.VideoWebview;
import com.drabevia.sdk.mduisdk.shouguan.bean.SgResponse;
import com.drabevia.sdk.mduisdk.shouguan.bean.ShouGuanAdBean;
import com.drabevia.sdk.mduisdk.shouguan.bean.ShouGunaTasks;
import com.drabevia.sdk.mduisdk.shouguan.bean.TaskBean;
import com.tmsdk.ManagerCreator;
import com.tmsdk.module.ad.AdAppReportResult;
import com.tmsdk.module.ad.AdConfig;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.SubmitResultItem;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener handed to its own ShouGuanTaskDialog in initData; the overridden downLoad,
 * install and startApp methods further down are the callbacks that dialog can reach.
 */
public class JieTuWebActivity extends BaseActivity implements ShouGuanTaskDialog.shouGuanListener{

    /**
     * One tag shared by every Logger call in the activity, its inner receivers and its anonymous
     * callbacks.
     */
    private static final String TAG = "CpaWebActivity";
    /**
     * Task type codes as carried in CoinTaskType.task_type and in the server beans: 103 is the
     * download-and-open app task, and 104 is the H5 task that opens VideoWebview.
     */
    private static final int SHOUGUAN = 103;
    private static final int SHOUGUAN_H5 = 104;

    /**
     * Set to this activity inside initData and used by the handler, receivers and helper calls, so
     * it is null until initData has run.
     */
    private Context context;

    private TitleBar titleBar;

    private WebView webView;

    /**
     * Built in initData with three null arguments and used only by onResume to check a task left
     * in TaskCache.
     */
    private CpaManager cpaManager;
    private UriParamHelper uriParamHelper;

    /**
     * Registered the first time an H5 task is clicked, kept for the rest of the activity's life,
     * and unregistered in onDestroy.
     */
    private ActionReceiver actionReceiver;

    /**
     * Counts pages opened through loadNewPage URLs; back presses step the WebView back only while
     * this is above zero, otherwise the activity finishes.
     */
    private int webPageDepth;

    private CoinManager coinManager;
    private com.tmsdk.module.ad.AdManager adManager;
    /**
     * Ads returned for each requested ad position by the last loadAdList call.
     */
    private HashMap<AdConfig, List<StyleAdEntity>> adConfigAds;
    /**
     * Flattened list of every ad from the last sendUserTask; getStyleAdEntity searches it before
     * falling back to a bean.
     */
    private List<StyleAdEntity> adEntities;
    /**
     * Task beans parsed from the user-task server reply; it starts empty, so key lookups before
     * the first reply return null.
     */
    private List<ShouGuanAdBean> beanList = new ArrayList<>();
    private ActivityManager activityManager;
    /**
     * Main-thread handler built in initData; each what==1 message is one tick of the foreground
     * check, and the same handler also runs the download-progress polling runnables.
     */
    private Handler handler;

    /**
     * Package most recently launched by openInstalledApp or startApp.
     */
    private String startingPkg;

    /**
     * True from the first foreground tick until the task reaches its duration; while it is set,
     * onResume shows an unfinished-task notice, startApp skips starting another check, and
     * onDestroy reports an error code.
     */
    private boolean taskPending;

    /**
     * Key of the task last clicked or installed; clicking the same key again keeps the running
     * check and its open seconds instead of cancelling them.
     */
    private String lastUniqueKey = "";
    /**
     * Read from preferences in initData and tested with contains against event names such as
     * onAdDisplay, onAdClick, onAdAppDownloadStart, onAdAppDownloadSucceed, onAdAppInstall and
     * onAdAppActive, so one stored string can turn on several submit points for 103 tasks.
     */
    private String submitPos;
    /**
     * Same kind of event-name string for 104 tasks; the default empty string contains none of the
     * event names, so no position matches.
     */
    private String submitPosH5;
    /**
     * Bottom bar holding the download progress bar and text; shown during app-task downloads and
     * hidden on completion, failure or back navigation.
     */
    private RelativeLayout bottomLayout;

    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * Request payload built by sendUserTask from the task types and their ads.
     */
    ShouGunaTasks tasks;
    /**
     * mUniqueKey of the task the page last reported; it is sent with submissions, order completion
     * and every error report.
     */
    private String uniqueKey;
    /**
     * Dialog that mirrors the download percentage, is switched to its open state on install, and
     * is cancelled when a submission succeeds.
     */
    private ShouGuanTaskDialog taskDialog;
    /**
     * Order id of currentBean; submitTask picks the one CoinTask whose order_id equals it.
     */
    private String orderId;
    /**
     * Server bean of the task in progress; submit status, order status and error code are written
     * into it before it is serialised for the page.
     */
    private ShouGuanAdBean currentBean;
    /**
     * Last non-empty task list from CoinManager.GetTasks; submitTask searches it by type and order
     * id.
     */
    private ArrayList<CoinTaskType> coinTaskTypes;
    /**
     * Seconds the task app must stay in front before the order is reported complete; read from
     * preferences and replaced by a bean's duration when that duration is positive.
     */
    private int taskDuration;
    private boolean isDuplicateClick;
    /**
     * Read from preferences and passed to VideoWebview as the DURATION_H5 extra.
     */
    private int durationH5;
    /**
     * Package whose APK is downloading; downloadApp refuses a second download of it, and it is
     * cleared when the download completes or fails.
     */
    private String downloadingPkg;
    /**
     * Latest download receiver; each one unregisters itself after its own completion broadcast,
     * and onDestroy unregisters whichever is still held.
     */
    private BroadcastReceiver downloadReceiver;
    /**
     * Latest install receiver; it unregisters itself once its package is installed, otherwise
     * onDestroy does it.
     */
    private BroadcastReceiver installReceiver;
    /**
     * Type of the task last clicked, SHOUGUAN or SHOUGUAN_H5; downLoad and startApp pass it on,
     * and it decides whether the progress bar and the unfinished-task notice appear.
     */
    private int taskType;
    /**
     * Supplies the CoinRequestInfo and sends monitor events and error codes; onCreate creates it
     * before any other setup so every path can use it.
     */
    private ShougunaUtil reportUtil;
    /**
     * Set once in initData with minute precision and prefixed to every APK file name, so all
     * downloads of one activity instance share the prefix.
     */
    private String fileTimestamp = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd-HHmm");

    /**
     * Returns the ad for a key, first from the ads loaded by sendUserTask. Otherwise it builds a
     * title-style app ad from the server bean with the same key, copying the bean's style id,
     * texts, URLs and package name. It returns null when neither list holds the key, and the click
     * paths check for that before opening or downloading.
     */
    private StyleAdEntity getStyleAdEntity(String mUniqueKey) {
        for (StyleAdEntity adEntity : adEntities) {
            if (adEntity.mUniqueKey.equals(mUniqueKey)) {
                return adEntity;
            }
        }
        Logger.d(TAG, "构建new 一个 StyleAdEntity");
        StyleAdEntity entity = new StyleAdEntity();
        // Fallback for tasks the server returned that the ad manager gave no entity for.
        ShouGuanAdBean bean = findBeanByKey(mUniqueKey);
        if (bean == null) {
            Logger.d(TAG, "构建new 一个 StyleAdEntity 失败，返回空");
            return null;
        }
        entity.mAdStyle = StyleAdEntity.AD_STYLE.TITLE_AD;
        entity.mUniqueKey = mUniqueKey;
        entity.mAdType = StyleAdEntity.AD_TYPE.APP;
        entity.mStyleId = bean.getMStyleId();
        entity.mBtnText = bean.getMBtnText();
        entity.mDownloadUrl = bean.getMDownloadUrl();
        entity.mIconUrl = bean.getMIconUrl();
        entity.mJumpUrl = bean.getMJumpUrl();
        entity.mMainTitle = bean.getMMainTitle();
        entity.mPkgName = bean.getMPkgName();
        Log.e(TAG, "mPkgName:" +bean.getMPkgName());
        entity.mSubTitle = bean.getMSubTitle();
        entity.mVideoUrl = bean.getMVideoUrl();
        return entity;
    }


    /**
     * Binds the views and starts loading the task page; it must run before initData and
     * bindWebListeners, which use webView and the bottom bar.
     */
    private void initViews(){
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        // A title configured in AdManager replaces the default title text when it is non-empty.
        String titleText = AdManager.getInstance(this).getValue("metec_jietu_title");
        if (!TextUtils.isEmpty(titleText)){
            titleBar.setTitleText(titleText);
        }else{
            titleBar.setTitleText("截图任务");
        }

        titleBar.setFeedbackVisible(View.VISIBLE);
        titleBar.setUrlActivity(CpaWebActivity.class.getName());
        titleBar.setBackPressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back inside the WebView only for pages opened through loadNewPage; any
                // other back press closes the activity, and the progress bar is hidden in both
                // cases.
                if (webView != null && webView.canGoBack() && webPageDepth > 0) {
                    webPageDepth--;
                    webView.goBack();
                } else {
                    finish();
                }
                bottomLayout.setVisibility(View.GONE);
            }
        });
        webView = (WebView) findViewById(R.id.web_cpa);
        //启用支持javascript

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        // No caching, so the task page and its script are fetched fresh on every load.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes the @JavascriptInterface methods actionFromJs and displayFromJs to page script
        // under the name wx.
        webView.addJavascriptInterface(this, "wx");
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 third-party cookies are off unless enabled per WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.loadUrl(UrlConfig.getTaskUrl(this));
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressText = (TextView) findViewById(R.id.tv_progress);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
    }

    /**
     * Result of the last SubmitBatchTask: 0 on success, the SDK's non-zero code, or -1 when the
     * call returned 0 but no first item succeeded. It starts at 0, notifySubmitSuccess copies it
     * into the bean, and the active check submits again while it is non-zero.
     */
    int submitResult;
    /**
     * Submits the CoinTask matching orderId under the given type to CoinManager on a new thread,
     * and records the outcome in currentBean and submitResult. It then posts a signed summary of
     * the request and result to the server. For SHOUGUAN_H5 a successful post tells the page; 103
     * tasks reach the page through reportOrderOk or the early return. currentBean and orderId must
     * already be set.
     */
    private void submitTask(int type) {
        Logger.d(TAG, "shouGuanAdBean:" + currentBean);
        // A 103 task already marked submitted is not sent again; if its order is also complete,
        // the page is told once more.
        if (currentBean.getSubmit_status() == 1&& type==103) {//已经提交过，直接返回
            Logger.d(TAG, "submitTask:已经提交过任务，返回");
            if(currentBean.getOrder_status()==1){//已经完成任务
                notifySubmitSuccess();
            }
            return;
        }
        // mDispalyTime is set only by the H5 broadcasts, so 103 submissions sign a display time of
        // zero.
        if(type==SHOUGUAN){
            mDispalyTime = 0;
        }
        String cid = AdManager.getInstance(context).getValue(SdkConstants.CID);
        String imei = DeviceUtil.getImei(this);
        String cuid = AdManager.getInstance(context).getValue(SdkConstants.CUID);
        CoinRequestInfo coinRequestInfo = reportUtil.getCoinInfo();
        //我有的任务列表
        ArrayList<CoinTask> submitTasks = new ArrayList<>();
        // With no stored task list nothing is submitted and no request is posted.
        if (coinTaskTypes != null && coinTaskTypes.size() > 0) {
            for (CoinTaskType taskType : coinTaskTypes) {
                // Only the first type entry equal to type is searched, and at most the one task
                // with orderId is added; when none matches, an empty batch is still sent.
                if (taskType.task_type == type && taskType.coinTasks != null && taskType.coinTasks.size() > 0) {
                    for (CoinTask coinTask : taskType.coinTasks) {
                        if (orderId.equals(coinTask.order_id)) {
                            submitTasks.add(coinTask);
                            break;
                        }
                    }
                    break;
                }
            }
            // SubmitBatchTask returns its result code and fills the result list in the same call,
            // so it runs on its own thread rather than the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
            Gson gson = new Gson();
            ArrayList<SubmitResultItem> submitResultItems = new ArrayList<>();
            submitResult = coinManager.SubmitBatchTask(
                    coinRequestInfo,
                    submitTasks,
                    submitResultItems);
            Logger.d(TAG, "orderId:" + orderId);
            Logger.d(TAG, "111submitResultItems:" + gson.toJson(submitResultItems) + "   ret:" + submitResult);
            // Status drops to 0 first and returns to 1 only when the first result item has
            // errorCode 0; for example a return of 0 with an empty item list ends with status 0
            // and submitResult -1.
            currentBean.setSubmit_status(0);
            if(submitResult!=0){
                //上报错误码
                reportUtil.uploadErrorCode(submitResult,"sgtask.submitbatchtask",type+"",orderId,mDispalyTime,uniqueKey,openDuration);
            }else{
                if (submitResultItems.size() > 0) {
                    SubmitResultItem submitResultItem = submitResultItems.get(0);
                    if (submitResultItem != null && submitResultItem.errorCode == 0) {
                        //提交成功
                        currentBean.setSubmit_status(1);
                    }else{
                        submitResult = -1;
                    }
                }else{
                    submitResult = -1;
                }
            }
            // The server gets one signed string covering every input and output, each list and
            // object encoded as Gson JSON, URL-encoded after signing, with the SDK version added
            // unsigned.
            String mSign = URLEncoder.encode(SignUtil.sign("cid=" + cid + "&imei=" + imei + "&cuid=" + cuid + "&taskType=" + type +
                    "&coinRequestInfo=" + gson.toJson(coinRequestInfo) + "&submitTasks=" + gson.toJson(submitTasks) + "&submitResultItems=" + gson.toJson(submitResultItems)
                    + "&displayTime=" + mDispalyTime + "&mUniqueKey=" + uniqueKey));
            Logger.d(TAG, "submitTask :111111 mDispalyTime:" + mDispalyTime);
            String reqUrl = "sign=" + mSign+"&sdkversion="+AdManager.SDK_VERSION;
            HttpUtil.post(SgConstant.SUBMIT_TASK_URL, reqUrl, new HttpCallback() {
                @Override
                public void onFailure() {
                    Logger.d(TAG, "submitTask onFailure ");
                }

                @Override
                public void onFailure(String response) {
                    Logger.d(TAG, "submitTask onFailure response:" + response);
                }

                @Override
                public void onSuccess(String response) {
                    Logger.d(TAG, "submitTask onSuccess response:" + response);
                    // Only H5 submissions tell the page from here; app tasks notify after the
                    // order is reported complete.
                    if (type == SHOUGUAN_H5) {
                        notifySubmitSuccess();
                    }
                }
            });
                }
            }).start();
        }
    }

    /**
     * Percentage of the polled download; the polling runnables repost themselves until it reaches
     * 100, and registerDownloadReceiver resets it to 0 for each new download.
     */
    int downloadProgress=0;

    /**
     * Reads the byte counts for one download id and pushes the percentage to the dialog, the
     * progress bar and the text. For example, 3,000,000 of 12,000,000 bytes gives (3e6 / 12e6) *
     * 100 = 25. Id 0 is skipped, and so is a download the query no longer returns.
     */
    private void refreshDownloadProgress(long downloadId) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        DownloadManager.Query query = new DownloadManager.Query();
        if (downloadId != 0) {
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                int totalSizeBytesIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downloadedBytesIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                // Sizes are read as int, so the division is done in float to keep the fraction
                // before scaling to a percentage.
                int totalSizeBytes = c.getInt(totalSizeBytesIndex);
                int downloadedBytes = c.getInt(downloadedBytesIndex);
                //下载进度
                downloadProgress = (int) (((float) downloadedBytes / totalSizeBytes) * 100);
                // Completion needs all bytes in and a total of at least 100 bytes; then the bar
                // hides and the package may be downloaded again.
                if (downloadedBytes >= totalSizeBytes && totalSizeBytes >= 100) {
                    Logger.d(TAG, "totalSizeBytes100");
                    bottomLayout.setVisibility(View.GONE);
                    downloadingPkg = "";
                }
                taskDialog.setProgress(downloadProgress);
                progressBar.setProgress(downloadProgress);
                Logger.d(TAG, "当前进度：" + downloadProgress + "%");
                progressText.setText("当前进度：" + downloadProgress + "%");
                c.close();
            }
        }
    }

    /**
     * Starts progress polling one second after enqueueing and repeats it every 800 ms, then
     * registers a receiver for this download's completion broadcast. On success the receiver
     * reports the download, may submit a 103 task, sends the monitor event, arms the install
     * receiver and opens the installer.
     */
    private void registerDownloadReceiver(final long downloadId, final StyleAdEntity adEntity,String fileName,int taskType) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadProgress = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDownloadProgress(downloadId);
                // The runnable reposts itself until progress reaches 100 or the handler is cleared
                // by a new task click, openInstalledApp or onDestroy.
                if (downloadProgress < 100) {
                    handler.postDelayed(this, 800);
                }
            }
        }, 1000);
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // DownloadManager broadcasts completion for every download, so other ids are
                // ignored and the receiver stays registered for its own.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                try {
                    // Each receiver handles one completion, so it unregisters itself first; a
                    // failure here, for example after onDestroy already unregistered it, is only
                    // printed.
                    unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long id = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                if (id == downloadId) {
                    // A failed download hides the bar, frees the package for another try and stops
                    // without any ad report.
                    if (!AppUtils.isDownloadSuccessful(context, downloadId)) {
                        bottomLayout.setVisibility(View.GONE);
                        downloadingPkg = "";
                        return;
                    }
                    // Rebuilds the destination used in downloadApp: the public Downloads folder,
                    // then external_files, then the timestamped file name.
                    downloadPath = new StringBuilder(Environment.getExternalStorageDirectory()
                            .getAbsolutePath()).append(File.separator).append(Environment
                            .DIRECTORY_DOWNLOADS).append(File.separator).append("external_files/").append(fileName).toString();
                    AdAppReportResult info = adManager.onAdAppDownloadSucceed(adEntity, downloadPath);
                    Logger.d(TAG, "下载成功mAdManager.onAdAppDownloadSucceed");
                    //隐藏底部进度条
                    bottomLayout.setVisibility(View.GONE);
                    if(taskType==SHOUGUAN){
                        // For 103 tasks, submission at this point happens only when the stored
                        // positions include onAdAppDownloadSucceed.
                        if (submitPos.contains("onAdAppDownloadSucceed")) {
                            submitTask(taskType);
                        }
                        reportUtil.sendMonitor("onAdAppDownloadSucceed", adEntity, taskType, new Gson().toJson(info), orderId);
                    }else if(taskType==SHOUGUAN_H5){
                        if (submitPosH5.contains("onAdAppDownloadSucceed")) {
                        }
                        reportUtil.sendMonitor("onAdAppDownloadSucceed", adEntity, taskType, "",orderId);
                    }
                    //query下载状态
                    DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = manager.query(query);
                    if (c != null && c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = c.getInt(columnIndex);
                        Logger.d(TAG, "status：" + status);
                    }

                    // The install receiver is registered before the installer is opened, so the
                    // package-added broadcast that follows installation can be caught.
                    registerInstallReceiver(adEntity, taskType);
                    Logger.d(TAG, "下载成功:" + downloadPath);
                    AppUtil.installApk(JieTuWebActivity.this, downloadPath);
                }
            }
        };
        registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * Waits for the added or replaced broadcast for the ad's package. It then reports the install,
     * deletes the APK, and submits or schedules an app launch depending on the type. Finally it
     * starts the foreground check by sending the first what==1 tick with open seconds reset to
     * zero.
     */
    private void registerInstallReceiver(final StyleAdEntity adEntity, int taskType) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme matches
        // none of them.
        intentFilter.addDataScheme("package");
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The scheme-specific part of a package: URI is the package name, so installs of
                // other packages are ignored.
                if (intent.getData() == null || !TextUtils.equals(adEntity.mPkgName, intent.getData().getSchemeSpecificPart())) {
                    return;
                }
                try {
                    unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                taskDialog.setOpen();
                AdAppReportResult info=null;
                // An exception from the install report is logged and the flow carries on with a
                // null report result.
                try {
                    info = adManager.onAdAppInstall(adEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onAdAppInstall Exception:" + e.getMessage());
                }
                Logger.d(TAG, "安装成功mAdManager.onAdAppInstall");
                //删除安装文件
                FileUtil.deleteFile(new File(downloadPath));
                if(taskType==SHOUGUAN) {
                    //提交任务
                    if (submitPos.contains("onAdAppInstall")) {
                        submitTask(taskType);
                    }
                    reportUtil.sendMonitor("onAdAppInstall", adEntity, taskType, new Gson().toJson(info), orderId);
                }else if(taskType==SHOUGUAN_H5){
                    if (submitPosH5.contains("onAdAppInstall")) {
                    }
                    // H5 tasks open the newly installed app automatically three seconds later on
                    // the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //安装成功后  打开应用
                            Log.e(TAG, "打开应用:" +adEntity.mPkgName);
                            AppUtil.openApp(JieTuWebActivity.this,adEntity.mPkgName);

                        }
                    }, 3000);
                    reportUtil.sendMonitor("onAdAppInstall", adEntity, taskType, "",orderId);
                }
                // Reset before the first tick so that tick moves the count to 1 and triggers the
                // active report.
                openDuration = 0;
                Message message1 = Message.obtain();
                message1.what = 1;
                message1.obj = adEntity;
                message1.arg2 = taskType;
                handler.sendMessage(message1);
                // Marks this task as last handled, so another click on it from the page keeps the
                // check that starts here.
                lastUniqueKey = adEntity.mUniqueKey;

            }
        };
        registerReceiver(installReceiver, intentFilter);
    }


    /**
     * Seconds counted by the foreground check; it is reset on install, on a click with a new key
     * and on completion.
     */
    int openDuration = 0;

    /**
     * Shows a ten-second TipView on the main looper, so it can be called from any thread.
     */
    private void showNotice(final String title, final String content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new TipView(context).show(10000, title, content);
            }
        });
    }

    /**
     * Turns each task type into an ad-position request sized to its task count: 103 maps to
     * COIN_DOWNLOAD_APP_AD and 104 to COIN_VIDEO_EXIT, and other types get no position. It then
     * asks the ad manager for all positions in one call. It runs on the fetchCoinTasks thread.
     */
    private void loadAdList(ArrayList<CoinTaskType> coinTaskTypes) {
        Logger.d(TAG, "getAdList:" + coinTaskTypes);
        List<AdConfig> moduleList = new ArrayList<>();
        for (CoinTaskType type : coinTaskTypes) {
            // The type is taken from each entry's first task, so an entry with no tasks throws;
            // fetchCoinTasks catches that and sends the empty-task reply.
            int task_type = type.coinTasks.get(0).task_type;
            AdConfig.BUSINESS modulemBusiness = null;
            Bundle bundle = new Bundle();
            if (task_type == SHOUGUAN) {
                modulemBusiness = AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD;
                bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), type.coinTasks.size());
            } else if (task_type == SHOUGUAN_H5) {
                modulemBusiness = AdConfig.BUSINESS.COIN_VIDEO_EXIT;
                bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), type.coinTasks.size());
            }
            if (modulemBusiness != null) {

                moduleList.add(new AdConfig(modulemBusiness, bundle));
            }
        }
        // 5000 is passed as the call's time limit; the result maps each requested AdConfig to its
        // ads.
        adConfigAds = adManager.getMultPositionAdByList(moduleList, 5000);
        // A null ad map answers the page with the empty-task reply instead of posting to the
        // server.
        if (coinTaskTypes != null && coinTaskTypes.size() > 0 && adConfigAds != null &&
                adConfigAds.size() >= 0) {
            sendUserTask(coinTaskTypes, adConfigAds);
        } else {
            sendEmptyTask();
        }
    }

    /**
     * 请求服务器广告
     *
     * @param coinTaskTypes
     * @param adConfigListHashMap
     */
    private void sendUserTask(ArrayList<CoinTaskType> coinTaskTypes, HashMap<AdConfig, List<StyleAdEntity>> adConfigListHashMap) {
        // Pairs each task type with the ads of its matching position, rebuilds adEntities from
        // them, and posts the signed list to the user-task server. On a non-empty reply, beanList
        // is replaced by its data and the page's receiveSGTask gets the raw JSON on the UI thread.
        // A failed request sends the empty-task reply instead.
        String cid = AdManager.getInstance(context).getValue(SdkConstants.CID);
        String imei = DeviceUtil.getImei(this);
        String cuid = AdManager.getInstance(context).getValue(SdkConstants.CUID);
        String resultString = new Gson().toJson(adConfigListHashMap);
        Logger.d(TAG, "resultString:" + resultString);
        tasks = new ShouGunaTasks();
        List<TaskBean> taskBeanList = new ArrayList<>();
        // Cleared before refilling so ads from an earlier fetch cannot be matched by key.
        adEntities.clear();
        for (CoinTaskType taskType : coinTaskTypes) {
            TaskBean taskBean = new TaskBean();
            taskBean.setTask_type(taskType.task_type);
            for (AdConfig config : adConfigListHashMap.keySet()) {
                // Pairing is by business and type, so a type with no matching position is still
                // sent, but with null ads and null coin tasks.
                if ((config.getBusiness() == AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD && taskType.task_type == 103) ||
                        (config.getBusiness() ==AdConfig.BUSINESS.COIN_VIDEO_EXIT && taskType.task_type == 104)) {
                    taskBean.setAdEntitys(adConfigListHashMap.get(config));
                    taskBean.setCoinTasks(taskType.coinTasks);
                }
            }
            if (taskBean.getAdEntitys() != null) {
                adEntities.addAll(taskBean.getAdEntitys());
            }
            taskBeanList.add(taskBean);
        }
        tasks.setTasks(taskBeanList);
        String mSign = URLEncoder.encode(SignUtil.sign("cid=" + cid + "&imei=" + imei + "&cuid=" + cuid
                + "&tasks=" + new Gson().toJson(tasks.getTasks())));
        String reqUrl = "sign=" + mSign+"&sdkversion="+AdManager.SDK_VERSION;
        Logger.d(TAG, "sendUserTask params:" + reqUrl);
        HttpUtil.post(SgConstant.USER_TASK_URL, reqUrl, new HttpCallback() {
            @Override
            public void onFailure() {
                Logger.d(TAG, "onFailure ");
                //失败返回空数据
                sendEmptyTask();
            }

            @Override
            public void onFailure(String response) {
                Logger.d(TAG, "onFailure response:" + response);
                //失败返回空数据
                sendEmptyTask();
            }

            @Override
            public void onSuccess(final String response) {
                Logger.d(TAG, "onSuccess response:" + response);
                // An empty reply leaves the page without a receiveSGTask call.
                if (!TextUtils.isEmpty(response)) {
                    // Parsing and the script call run on the UI thread because WebView must be
                    // called there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SgResponse sgResponse = new Gson().fromJson(response, SgResponse.class);
                            beanList = sgResponse.getData();
                            if (beanList != null) {
                                Logger.d(TAG, "sendUserTask listBean:" + beanList.size());
                            }
                            // evaluateJavascript exists from API 19; older versions run the same
                            // call through a javascript: URL.
                            if (Build.VERSION.SDK_INT >= 19) {
                                webView.evaluateJavascript("javascript:receiveSGTask(" + response + ")", new ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object value) {
                                        Logger.i(TAG, "value:" + value);
                                    }
                                });
                            } else {
                                webView.loadUrl("javascript:receiveSGTask(" + response + ")");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Linear search of beanList by mUniqueKey; returns the first match, or null for a key the last
     * reply did not contain.
     */
    private ShouGuanAdBean findBeanByKey(String key) {
        for (ShouGuanAdBean adBean : beanList) {
            if (adBean.getmUniqueKey().equals(key)) {
                return adBean;
            }
        }
        return null;
    }

    /**
     * Creates the SDK managers, helpers and the foreground-check handler, then reads submit
     * positions and durations from preferences. It runs after initViews. If a manager cannot be
     * created, the exception is only printed and that manager stays null.
     */
    private void initData() {
        fileTimestamp = dateFormat.format(System.currentTimeMillis());
        cpaManager = new CpaManager(this, null, null, null);
        uriParamHelper = new UriParamHelper(this);
        context = this;
        try {
            coinManager = ManagerCreator.getManager(CoinManager.class);
            adManager = ManagerCreator.getManager(com.tmsdk.module.ad.AdManager.class);
            adManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adEntities = new ArrayList<>();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // Created on the main thread during onCreate, so it runs on the main looper; each what==1
        // message carries the ad in obj and the task type in arg2.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String nowActivity = "";
                String nowPkg = "";
                int taskType = msg.arg2;
                StyleAdEntity adEntity = (StyleAdEntity) msg.obj;
                if (msg.what == 1) {
                    // Reads the foreground package and activity; an empty package ends the check
                    // here without scheduling another tick.
                    String result[] = AppUtil.getTopAppInfo(context);
                    nowPkg = result[0];
                    nowActivity = result[1];
                    if (TextUtils.isEmpty(nowPkg)) {
                        return;
                    }
                    Logger.d(TAG, "任务时长:" + taskDuration + "   已打开时长:" + openDuration + " 任务包名:" + adEntity.mPkgName);
                    Logger.d(TAG, "任务activity:" + currentBean.getActivityList() + "当前activity:" + nowActivity);
                    //判断应用是否在前台
                    ShouGuanAdBean adBean = TaskCache.getShouGuanBean();
                    if(adBean==null){
                        adBean = currentBean;
                    }
                    // When the bean lists activities but no activity name was found, this app's
                    // own UI being on top ends the check without another tick. Otherwise the name
                    // comes from TaskCache on Lollipop and later, or from the running-task list
                    // before that.
                    if (adBean.getActivities() != null
                            && TextUtils.isEmpty(nowActivity) && !TextUtils.isEmpty(nowPkg)) {
                        boolean topIsApp = AppUtil.isTopApp(context);
                        if (topIsApp) {
                            return;
                        } else {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                                nowActivity = TaskCache.topActivity;
                            else {
                                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                                nowActivity = runningTasks.get(0).topActivity.getClassName();
                            }

                        }
                    }
                    // Only ticks with the task's own package in front add a second.
                    if (nowPkg.equals(adEntity.mPkgName)) {//在前台
                        openDuration++;
                        //判断activity
                        if (adBean.getActivityList() != null) {
                            for (String className : adBean.getActivityList()) {
                                Logger.i(TAG, "className：" + className + "  顶部activity：" + nowActivity);
                                // A matching activity, or an empty entry, is removed from the
                                // bean's list, one per tick; completion waits until the list is
                                // empty.
                                if (nowActivity.equals(className)||className.equals("")) {
                                    adBean.getActivityList().remove(className);
                                    Logger.i(TAG, "activity匹配成功，移除");
                                    break;
                                }
                            }
                        }
                    }
                    taskPending = true;
                    // The first counted second reports the app active and bumps the count once
                    // more. For taskDuration 10, the first foreground tick goes 0 to 1, reports,
                    // and becomes 2, and the ninth foreground tick reaches 10.
                    if (openDuration == 1) {
                        AdAppReportResult info =  adManager.onAdAppActive(adEntity);
                        reportUtil.sendMonitor("onAdAppActive", adEntity, taskType, new Gson().toJson(info), orderId);
                        Logger.d(TAG, "打开mAdManager.onAdAppActive");
                        openDuration++;
                        // The tip naming the task is shown only when the activity's current task
                        // type is not H5.
                        if (JieTuWebActivity.this.taskType != SHOUGUAN_H5) {
                            String tip = "当前体验的任务为：" + "[" + adBean.getMSubTitle() + "]" + "  " + adBean.getMMainTitle();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    new TipView(context).show(10000, tip);
                                }
                            });
                        }
                        if (taskType == SHOUGUAN) {
                            //提交任务
                            if (submitPos.contains("onAdAppActive")) {
                                submitTask(taskType);
                            }
                        }
                    }
                    // Completion needs both the seconds target and an empty or absent activity
                    // list; otherwise the next tick is posted one second later.
                    if (openDuration >= taskDuration &&
                            (adBean.getActivityList() == null || adBean.getActivityList().size() == 0)) {
                        taskPending = false;
                        if(taskType==SHOUGUAN) {
                            //提交任务
                            if (submitPos.contains("onAdAppActive")) {
                                // With onAdAppActive as a submit position, a 103 task whose last
                                // submission did not return 0 is submitted again, and the order is
                                // then reported complete.
                                if(submitResult!=0){
                                    submitTask(taskType);
                                }
                                Log.e("hyw", "refreshDataToH5 11");
                                reportOrderOk();
                            }
                        }else if(taskType == SHOUGUAN_H5){
                            if (submitPos.contains("onAdAppActive")) {
                            }
                        }
                        // Zeroed so that a later check starts counting from nothing.
                        openDuration = 0;
                    } else {
                        Message message1 = Message.obtain();
                        message1.what = 1;
                        message1.obj = adEntity;
                        message1.arg2 = taskType;
                        sendMessageDelayed(message1, 1000);
                        Logger.d(TAG, "sendMessageDelayed");
                    }
                }
            }
        };
        // Positions default to empty strings and durations to 0 when nothing is stored.
        submitPos = SpUtil.getString(this, SdkConstants.SP_NAME, SdkConstants.SUBMMITPOS, "");
        Logger.d(TAG, "nitData mSubmitPos:" + submitPos);
        taskDuration = SpUtil.getInt(this, SdkConstants.SP_NAME, SdkConstants.TASK_DURATION, 0);
        submitPosH5 = SpUtil.getString(this, SdkConstants.SP_NAME, SdkConstants.SUBMMITPOS_H5, "");
        Logger.d(TAG, "nitData mSubmitPosH5:" + submitPosH5);
        durationH5 = SpUtil.getInt(this, SdkConstants.SP_NAME, SdkConstants.DURATION_H5, 0);

        // The dialog gets this activity as its listener for download, install and start actions.
        taskDialog = new ShouGuanTaskDialog(this, this);
    }

    /**
     * Launches the installed app and restarts the foreground check with a fresh first tick.
     * Clearing the handler first also stops any running download-progress polling. If launching
     * throws, the error is swallowed and no check starts.
     */
    private void openInstalledApp(final StyleAdEntity adEntity, int taskType) {
        try {
            startingPkg = adEntity.mPkgName;
            AppUtil.openApp(JieTuWebActivity.this, startingPkg);
            handler.removeCallbacksAndMessages(null);
            Message message1 = Message.obtain();
            message1.what = 1;
            message1.obj = adEntity;
            message1.arg2 = taskType;
            handler.sendMessage(message1);
        } catch (Throwable tr) {
        }
    }

    /**
     * Routes the page's mdtec: URLs to task actions, passes file-chooser requests to
     * openFileChooseProcess, and offers to save long-pressed images. Every mdtec: URL is consumed,
     * including unknown hosts, while other schemes load normally.
     */
    private void bindWebListeners(){
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Logger.d(TAG, "shouldOverrideUrlLoading url:" + url);
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("mdtec")) {

                    if ("capItemClick".equals(uri.getHost())) {

                        uriParamHelper.handleItemClick(uri);

                    }else if ("bcpaItemClick".equals(uri.getHost())){
                        uriParamHelper.handleBcpaItemClick(JieTuWebActivity.this, uri);
                    }else
                        if (url.contains("loadNewPage")){
                        // Counted so back navigation can walk back through pages loaded this way.
                        webPageDepth++;
                        String jumpUrl = uriParamHelper.getParam(uri, "pageUrl");
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            webView.loadUrl(jumpUrl);
                        }
                    }else if (url.contains("jumpNewPage")){
                        String jumpUrl = uriParamHelper.getParam(uri, "pageUrl");
                        String finalUrl = jumpUrl;
                        // The text after pageUrl= is taken raw, so a page URL such as P?a=1&b=2
                        // keeps its whole query, where a parameter parser would stop at the first
                        // &.
                        String[] urls = url.split("pageUrl=");
                        if(urls.length>1) {
                            finalUrl = url.split("pageUrl=")[1];
                        }

                        Intent intent = new Intent(JieTuWebActivity.this, AsoWebViewActivity.class);
                        intent.putExtra("TITLE", uriParamHelper.getParam(uri, "title"));
                        intent.putExtra("URL", finalUrl);
                        startActivity(intent);
                    } else if ("openApp".equals(uri.getHost())) {

                        String packageName = uriParamHelper.getParam(uri,"packageName");
                        String downloadLink = uriParamHelper.getParam(uri,"download_link");
                        String apkName = uriParamHelper.getParam(uri,"apk_name");


                        // openApp launches an installed package; otherwise, when a link is given,
                        // it downloads to a timestamped MD5 name, and a file already at that name
                        // is installed instead.
                        if (!TextUtils.isEmpty(packageName)) {
                            //检查此app是否已安装
                            final boolean isAppInstalled = AppUtil.isInstalled(JieTuWebActivity.this, packageName);
                            if (isAppInstalled) {
                                AppUtil.openApp(JieTuWebActivity.this, packageName);
                            } else {
                                if (!TextUtils.isEmpty(downloadLink)) {
                                    //开始下载
                                    String fileName = fileTimestamp + "_" + CommonUtil.getMD5(URLDecoder.decode(downloadLink)) + ".apk";
                                    downloadPath = new StringBuilder(Environment.getExternalStorageDirectory()
                                            .getAbsolutePath()).append(File.separator).append(Environment
                                            .DIRECTORY_DOWNLOADS).append(File.separator).append("external_files/").append(fileName).toString();
                                    File downloadFile = new File(downloadPath);
                                    if (downloadFile.exists()) {//存在安装文件
                                        install(null);
                                        return true;
                                    }
                                    showToast("正在下载");
                                    try {
                                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(URLDecoder.decode(downloadLink)));
                                        request.setTitle("广告应用");
                                        request.setDescription("下载应用");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//在通知栏中显示，默认就是显示的
                                            request.allowScanningByMediaScanner();
                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        }
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS + "/external_files/", fileName);
                                        DownloadManager dm = (DownloadManager) JieTuWebActivity.this.getSystemService(DOWNLOAD_SERVICE);
                                        final long downloadId = dm.enqueue(request);
                                        // Uses the taskType field from the last clicked task, not
                                        // anything in this URL.
                                        if(taskType != SHOUGUAN_H5) {
                                            bottomLayout.setVisibility(View.VISIBLE);
                                        }
                                        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                        // Same progress polling as registerDownloadReceiver, but
                                        // this receiver only opens the installer: no ad reports,
                                        // submissions or install receiver.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                refreshDownloadProgress(downloadId);
                                                if (downloadProgress < 100) {
                                                    handler.postDelayed(this, 800);
                                                }
                                            }
                                        }, 1000);
                                        downloadReceiver = new BroadcastReceiver() {
                                            @Override
                                            public void onReceive(Context context, Intent intent) {
                                                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                                                    return;
                                                }
                                                try {
                                                    unregisterReceiver(this);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                long id = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                                                if (id == downloadId) {
                                                    //隐藏底部进度条
                                                    bottomLayout.setVisibility(View.GONE);
                                                    // The bar is hidden before the success check, so it
                                                    // also disappears on a failed download.
                                                    if (!AppUtils.isDownloadSuccessful(context, downloadId)) {
                                                        return;
                                                    }

                                                    //query下载状态
                                                    DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                                                    DownloadManager.Query query = new DownloadManager.Query();
                                                    query.setFilterById(downloadId);
                                                    Cursor c = manager.query(query);
                                                    if (c != null && c.moveToFirst()) {
                                                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                                        int status = c.getInt(columnIndex);
                                                        Logger.d(TAG, "status：" + status);
                                                    }

                                                    Logger.d(TAG, "下载成功:" + downloadPath);
                                                    AppUtil.installApk(JieTuWebActivity.this, downloadPath);
                                                }
                                            }
                                        };
                                        registerReceiver(downloadReceiver, intentFilter);
                                    } catch (Exception e) {
                                        Logger.d(TAG, "DownloadManager.Request (Throwable)" + e.getMessage());
                                    }
                                }
                            }


                        }
                    }else if(url.contains("jumpJsPage")){
                        //jumpJsPage 不做处理
                    } else if("getSGTask".equals(uri.getHost())){
                            // getSGTask starts a new task fetch, whose result reaches the page
                            // through receiveSGTask.
                            fetchCoinTasks();

                    }else if("SGTaskReportOnClick".equals(uri.getHost())){ //点击埋点
                        // A task click resolves the ad and bean for the key and reports the
                        // display, plus the click for 103 tasks. A 103 task then opens or
                        // downloads its app, and a 104 task opens the video page.
                        uniqueKey = uriParamHelper.getParam(uri,"mUniqueKey");
                        StyleAdEntity adEntity = getStyleAdEntity(uniqueKey);
                        // A repeat click on the same key leaves the running check and its seconds
                        // alone. A new key resets the seconds and clears the handler, stopping the
                        // old check and any polling, unless the new ad's package is the one
                        // downloading; in that case the bar is shown again and polling continues.
                        if(uniqueKey.equals(lastUniqueKey)){
                            isDuplicateClick = true;//重复点击
                        }else{
                            openDuration = 0;
                            isDuplicateClick = false;
                            if(handler!=null){
                                if(adEntity!=null&&adEntity.mPkgName.equals(downloadingPkg)){
                                    bottomLayout.setVisibility(View.VISIBLE);
                                }else{
                                    handler.removeCallbacksAndMessages(null);
                                }
                                taskPending = false;
                            }
                        }
                        lastUniqueKey = uniqueKey;
                        currentBean= findBeanByKey(uniqueKey);
                        if(currentBean==null){
                            showToast("订单id异常："+uniqueKey);
                            return true;
                        }
                        // A zero or negative bean duration keeps the value from preferences or
                        // from the previous task.
                        if(currentBean.getDuration()>0){
                            taskDuration = currentBean.getDuration();
                        }
                        //记录当前截图任务
                        TaskCache.setShouGuanBean(currentBean);
                        Logger.d(TAG,"mUniqueKey:"+uniqueKey+"  orderId:"+currentBean.getOrder_id());
                        orderId =  currentBean.getOrder_id();
                        // Without an ad entity nothing is reported and the app is neither opened
                        // nor downloaded, though currentBean and orderId are already updated.
                        if (adEntity == null) return true;
                        //上报曝光
                        adManager.onAdDisplay(adEntity);
                       reportUtil.sendMonitor("onAdDisplay", adEntity, currentBean.getTask_type(), "",orderId);
                        Logger.d(TAG, "展示mAdManager.onAdDisplay");
                            if (currentBean.getTask_type() == 103) {
                                taskType = SHOUGUAN;
                                //上报点击
                                adManager.onAdClick(adEntity);
                                reportUtil.sendMonitor("onAdClick", adEntity, taskType, "",orderId);
                                Logger.d(TAG, "点击mAdManager.onAdClick");
                                // Display and click submissions are each gated on their own event
                                // name in submitPos.
                                if (submitPos.contains("onAdDisplay")) {
                                    submitTask(SHOUGUAN);
                                }
                                // An installed app is opened and timed at once; otherwise downLoad
                                // passes the current task type on to downloadApp.
                                if (AppUtil.isInstalled(JieTuWebActivity.this, currentBean.getMPkgName())) {
                                    openInstalledApp(adEntity,SHOUGUAN);
                                } else {
                                    downLoad(adEntity);//下载应用
                                }
                                if (submitPos.contains("onAdClick")) {
                                    submitTask(SHOUGUAN);
                                }
                            }else if(currentBean.getTask_type() == 104){
                                taskType = SHOUGUAN_H5;
                                // The video page URL is the stored cpah5_url without its query,
                                // followed by video?params= and the URL-encoded JSON of the bean.
                                String sharePre = "cpah5_url";
                                String prePageUrl = SpUtil.getString(JieTuWebActivity.this, SdkConstants.SP_NAME, sharePre, "");
                                String h5Url = prePageUrl.split("\\?")[0];
                                String urlViewo = h5Url+"video?params="+URLEncoder.encode(new Gson().toJson(currentBean));
                                Logger.d(TAG, "urlViewo:" + urlViewo);
                                Intent intent = new Intent(JieTuWebActivity.this, VideoWebview.class);
                                intent.putExtra("video_url", urlViewo);
                                intent.putExtra("DURATION_H5", durationH5);
                                startActivity(intent);

                                //提交开始看广告
                                if (submitPosH5.contains("onAdDisplay")) {
                                }
                                if (submitPosH5.contains("onAdClick")) {
                                    submitTask(SHOUGUAN_H5);
                                }
                                //注册广播监听开跑和点击
                                if(actionReceiver==null) {
                                    registerActionReceiver();
                                }
                            }
                    }else if("SGTaskItemDisplay".equals(uri.getHost())){ //展示埋点
                        // Display only: reports the exposure and submits a 103 task when
                        // onAdDisplay is a submit position; nothing is opened or downloaded.
                        uniqueKey = uriParamHelper.getParam(uri,"mUniqueKey");
                        StyleAdEntity adEntity = getStyleAdEntity(uniqueKey);
                        currentBean = findBeanByKey(uniqueKey);
                        if(currentBean==null){
                            showToast("订单id异常："+uniqueKey);
                            return true;
                        }
                        orderId =  currentBean.getOrder_id();
                        adManager.onAdDisplay(adEntity);
                            reportUtil.sendMonitor("onAdDisplay", adEntity, currentBean.getTask_type(), "",orderId);
                        Logger.d(TAG, "展示mAdManager.onAdDisplay");
                        Logger.d(TAG,"mUniqueKey:"+uniqueKey+"  orderId:"+currentBean.getOrder_id());
                        orderId = currentBean.getOrder_id();
                        if (currentBean != null && currentBean.getTask_type() == 103) {
                            if (submitPos.contains("onAdDisplay")) {
                                submitTask(SHOUGUAN);
                            }
                        }
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Stores the page's file callback for the chooser to answer later; returning true tells
        // WebView the chooser is handled here.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                uploadFiles = valueCallback;
                openFileChooseProcess();        //一定要返回true，并且要通过valueCallback.onReceiveValue来回传选择的图片
                return true;
            }
        });

        //完成截图长按保存到本地
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only long presses on images, or images inside links, open the save dialog; other
                // long presses return false and fall through.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //获取图片
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(JieTuWebActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The image is fetched by the URL in the hit result's extra, on its
                            // own thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //下载图片到本地
                                    ImageLoader.saveImage(hitTestResult.getExtra(),JieTuWebActivity.this);
                                }
                            });
                            thread.start();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Posts the toast to the main looper so HTTP callbacks and worker threads can call it.
     */
    private void showToast(final String s) {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(JieTuWebActivity.this,s,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the coin SDK for task types on a new thread. A non-empty result is stored and passed to
     * loadAdList on the same thread. A non-zero code or empty list is reported as sgtask.gettasks
     * and answered with the empty-task reply, while an exception only sends that reply.
     */
    private void fetchCoinTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<CoinTaskType> coinTaskTypes = new ArrayList<>();
                    int ret = coinManager.GetTasks(reportUtil.getCoinInfo(), null, coinTaskTypes);
                    Logger.d(TAG, "ret:" + ret + "coinTaskTypes:" + coinTaskTypes);
                    if (ret == 0 && coinTaskTypes.size() > 0) {
                        JieTuWebActivity.this.coinTaskTypes = coinTaskTypes;
                        loadAdList(JieTuWebActivity.this.coinTaskTypes);
                    } else {//错误
                        reportUtil.uploadErrorCode(ret,"sgtask.gettasks",""+taskType,orderId,mDispalyTime,uniqueKey,openDuration);
                        sendEmptyTask();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendEmptyTask();
                    Log.e("hyw", "Exception:" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Calls the page's receiveSGTask on the UI thread with an object holding only code 0, so the
     * page always gets a reply when fetching fails.
     */
    private void sendEmptyTask() {
        Logger.d(TAG, "sendEmptyTask");
        // Inserted into the script as an object literal, so the unquoted key is valid JavaScript
        // even though it is not strict JSON.
        String nullJson = "{code:0}";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript("javascript:receiveSGTask(" + nullJson + ")", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            Logger.i(TAG, "value:" + value);
                        }
                    });
                } else {
                    webView.loadUrl("javascript:receiveSGTask(" + nullJson + ")");
                }
            }
        });
    }

    /**
     * Posts the signed completion of the current order with account id, key and open seconds; on
     * success the bean's order is marked complete and the page is told, and failures are only
     * logged.
     */
    private void reportOrderOk() {
        String cid = AdManager.getInstance(context).getValue(SdkConstants.CID);
        String imei = DeviceUtil.getImei(this);
        String cuid = AdManager.getInstance(context).getValue(SdkConstants.CUID);
        Logger.d(TAG, "openTime:" + openDuration);
        // The account id is stored as an int and sent as its decimal string, 0 when nothing is
        // stored.
        String accountIds = SpUtil.getInt(context, SdkConstants.SP_NAME,
                SdkConstants.ACCOUNT_ID, 0) + "";
        String mSign = URLEncoder.encode(SignUtil.sign("cid=" + cid + "&imei=" + imei + "&cuid=" + cuid +
                "&accountId=" + accountIds + "&order_id=" + orderId + "&mUniqueKey=" + uniqueKey+
                "&openTime=" + openDuration));
        String reqUrl = "sign=" + mSign+"&sdkversion="+AdManager.SDK_VERSION;
        HttpUtil.post(SgConstant.ORDER_OK_URL, reqUrl, new HttpCallback() {
            @Override
            public void onFailure() {
                Logger.d(TAG, "sendOrderOk onFailure ");
            }

            @Override
            public void onFailure(String response) {
                Logger.d(TAG, "sendOrderOk onFailure response:" + response);
            }

            @Override
            public void onSuccess(String response) {
                Logger.d(TAG, "sendOrderOk onSuccess response:" + response);
                currentBean.setOrder_status(1);
                notifySubmitSuccess();
            }
        });

    }


    /**
     * Copies submitResult into the bean as its error code, cancels the dialog, and calls the
     * page's submitTaskSuccess with the bean's JSON through the main handler. The handler is
     * needed because callers include the submit thread.
     */
    private void notifySubmitSuccess() {
        // Zero means success; any other value, including -1 for a call that returned 0 without a
        // successful item, marks failure.
        currentBean.setErrorCode(submitResult);//0 成功  其他失败
        String tastStr = "";
        if(currentBean!=null){
            tastStr = new Gson().toJson(currentBean);
        }
        if (taskDialog != null) {
            taskDialog.cancle();
        }
        final String finalTaskStr = tastStr;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(Build.VERSION.SDK_INT>=19) {
                    webView.evaluateJavascript("javascript:submitTaskSuccess(" + finalTaskStr + ")", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            Logger.i(TAG, "value:" + value);
                        }
                    });
                }else{
                    webView.loadUrl("javascript:submitTaskSuccess("+finalTaskStr+")");
                }
            }
        });

    }

    /**
     * Listens for the SUBMIT_TASK, DOWNLOAD_H5 and jumpNewPage broadcasts handled by
     * ActionReceiver. From API 33 the receiver is registered as not exported; before that, senders
     * must hold a permission named after this package.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SUBMIT_TASK");
        intentFilter.addAction("DOWNLOAD_H5");
        intentFilter.addAction("jumpNewPage");
        actionReceiver = new ActionReceiver();
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Handles the video page's broadcasts for H5 tasks. SUBMIT_TASK stores the display time and
     * may submit. jumpNewPage reports a click. DOWNLOAD_H5 resolves the task from an embedded
     * mdtec: URL, reports a click unless one was already reported, and opens or downloads the app.
     */
    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("SUBMIT_TASK".equals(intent.getAction())) {
                Logger.d(TAG, "SUBMIT_TASK");
                // The page's display time is kept for the next submission and for error reports.
                mDispalyTime = intent.getIntExtra("DIASPLAY_TIME",0);
                if (submitPosH5.contains("onAdDisplay")) {
                    submitTask(SHOUGUAN_H5);
                }
            } else if ("jumpNewPage".equals(intent.getAction())) {
                Logger.d(TAG, "jumpNewPage");
                StyleAdEntity adEntity = getStyleAdEntity(uniqueKey);
                //上报点击
                adManager.onAdClick(adEntity);
                //fromClose	是	String	0,点击开始体验	1,点击关闭按钮
                String fromClose = intent.getStringExtra("fromClose");
                // A missing fromClose is sent as 0.
                if(TextUtils.isEmpty(fromClose)){
                    fromClose = "0";
                }
                Log.e("hyw","fromClose:"+fromClose);
                reportUtil.sendMonitor("onAdClick", adEntity, SHOUGUAN_H5, "",fromClose,"0",orderId);
                Logger.d(TAG, "点击mAdManager.onAdClick");
            } else if ("DOWNLOAD_H5".equals(intent.getAction())) {
                String jsUrl = intent.getStringExtra("JS_URL_H5");
                mDispalyTime = intent.getIntExtra("DIASPLAY_TIME",0);
                Logger.d(TAG, "mDispalyTime：" + mDispalyTime);
                Uri uri = Uri.parse(jsUrl);
                // Only mdtec: URLs are acted on; the task key comes from their mUniqueKey
                // parameter and replaces uniqueKey and currentBean.
                if (uri.getScheme().equals("mdtec")) {

                    uniqueKey = uriParamHelper.getParam(uri, "mUniqueKey");
                    isDuplicateClick = false;
                    currentBean = findBeanByKey(uniqueKey);
                    Logger.d(TAG, "mUniqueKey:" + uniqueKey);
                    StyleAdEntity adEntity = getStyleAdEntity(uniqueKey);

                    //fromClose	是	String	0,点击开始体验	1,点击关闭按钮
                    String fromClose = intent.getStringExtra("fromClose");
                    if(TextUtils.isEmpty(fromClose)){
                        fromClose = "0";
                    }
                    Log.e("hyw","fromClose:"+fromClose);
                    //h5已经点击，不再上报点击
                    boolean isHaveClick = intent.getBooleanExtra("isHaveClick",false);
                    if(!isHaveClick) {//未点击过，才上报点击
                        //上报点击
                        adManager.onAdClick(adEntity);
                        Logger.d(TAG, "点击mAdManager.onAdClick");
                        reportUtil.sendMonitor("onAdClick", adEntity, SHOUGUAN_H5, "",fromClose,"0",orderId);
                    }else{
                        Logger.w(TAG,"已上报过点击，此次不上报");
                    }

                    // With no ad for the key, handling stops after the click report.
                    if (adEntity == null) return;
                    if (AppUtil.isInstalled(JieTuWebActivity.this, currentBean.getMPkgName())) {
                        openInstalledApp(adEntity, SHOUGUAN_H5);
                    } else {
                        //开始下载
                        downloadApp(adEntity, "下载应用", "广告应用",SHOUGUAN_H5);
                    }
                    //点击上报
                    if (submitPosH5.contains("onAdClick")) {
                        submitTask(SHOUGUAN_H5);
                    }
                }
            }
        }
    }

    /**
     * Path of the most recent APK; every download request and openApp sets it, and the receivers
     * and install read it, so a newer download redirects them all.
     */
    String downloadPath;
    /**
     * Fetched on first use by refreshDownloadProgress and then reused.
     */
    DownloadManager downloadManager;

    /**
     * Downloads the ad's APK to Downloads/external_files under a timestamped MD5 name. It first
     * checks the storage permission, a running download of the same package and an existing file.
     * It then reports the download start, may submit a 103 task, enqueues the request and arms the
     * completion receiver.
     */
    public void downloadApp(final StyleAdEntity adEntity, String description, String title, int taskType) {
        // On API 23 and later, missing write permission makes the call only request it with code
        // 49 and return without downloading.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},49);
            return;
        }
        // The name depends on the download URL and the activity timestamp, so two clicks on one ad
        // in the same activity instance reach the same file, and the second installs it.
        String fileName = fileTimestamp + "_" + CommonUtil.getMD5(adEntity.mDownloadUrl) + ".apk";
        downloadPath = new StringBuilder(Environment.getExternalStorageDirectory()
                .getAbsolutePath()).append(File.separator).append(Environment
                .DIRECTORY_DOWNLOADS).append(File.separator).append("external_files/").append(fileName).toString();
        // A second request for the package already downloading only shows the progress bar again.
        if (adEntity.mPkgName.equals(downloadingPkg)) {
            bottomLayout.setVisibility(View.VISIBLE);
            showToast("正在下载中");
            return;
        }
        File downloadFile = new File(downloadPath);
        // An existing file is handed to install straight away, with no ad reports or submission.
        if (downloadFile.exists()) {//存在安装包
            install(adEntity);
            return;
        }
        //开始下载
        downloadingPkg = adEntity.mPkgName;
        //上报开始下载
        AdAppReportResult info =   adManager.onAdAppDownloadStart(adEntity);
        Logger.d(TAG, "开始下载mAdManager.onAdAppDownloadStart");
        if(taskType==SHOUGUAN){
            reportUtil.sendMonitor("onAdAppDownloadStart", adEntity, taskType, new Gson().toJson(info), orderId);
            //提交下载开始
            if (submitPos.contains("onAdAppDownloadStart")) {
                submitTask(taskType);
            }
        }else if(taskType==SHOUGUAN_H5){

            //提交下载开始
            if (submitPosH5.contains("onAdAppDownloadStart")) {
            }
            reportUtil.sendMonitor("onAdAppDownloadStart", adEntity, taskType, "", orderId);
        }

        DownloadManager.Request request = null;
        // DownloadManager.Request throws for URLs it cannot use, such as non-HTTP schemes; the
        // call then returns after logging.
        try {
            request = new DownloadManager.Request(Uri.parse(adEntity.mDownloadUrl));
        } catch (Throwable tr) {
            Logger.d(TAG, "DownloadManager.Request (Throwable)" + tr.getMessage());
            return;
        }

        request.setTitle(title);
        request.setDescription(description);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//在通知栏中显示，默认就是显示的
            request.allowScanningByMediaScanner();
            // App tasks show the system notification only on completion, while H5 tasks show it
            // during and after the download.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
            if(taskType ==SHOUGUAN_H5) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS + "/external_files/", fileName);
        Context appContext = getApplicationContext();
        DownloadManager dm = (DownloadManager) appContext.getSystemService(DOWNLOAD_SERVICE);


        final long downloadId = dm.enqueue(request);
        registerDownloadReceiver(downloadId, adEntity,fileName,taskType);
        if(this.taskType != SHOUGUAN_H5) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by page script through the wx bridge on a WebView thread; it moves to the UI thread
     * and starts a task fetch.
     */
    @JavascriptInterface
    public void actionFromJs() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "actionFromJs");
                fetchCoinTasks();
            }
        });

    }

    /**
     * mUniqueKey 展示上报  h5
     *
     * @param mUniqueKey
     */
    @JavascriptInterface
    public void displayFromJs(final String mUniqueKey) {
        // Runs on the bridge thread. It records the key, reports the display, and submits a 103
        // task when onAdDisplay is a submit position. Any exception, such as a null currentBean
        // for an unknown key, is printed and ignored.
        Logger.d(TAG, "displayFromJs :" + mUniqueKey);
        uniqueKey = mUniqueKey;
        try{
            StyleAdEntity adEntity = getStyleAdEntity(mUniqueKey);
            currentBean = findBeanByKey(mUniqueKey);
            Logger.d(TAG, "展示mAdManager.onAdDisplay");

            orderId =  currentBean.getOrder_id();
            adManager.onAdDisplay(adEntity);
            reportUtil.sendMonitor("onAdDisplay", adEntity, currentBean.getTask_type(), "",orderId);
            if (currentBean != null && currentBean.getTask_type() == 103) {
                if (submitPos.contains("onAdDisplay")) {
                    submitTask(SHOUGUAN);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display seconds sent by the video page's broadcasts; submitTask zeroes it for 103 tasks, and
     * it is included in submissions and error reports.
     */
    private int mDispalyTime;

    /**
     * Dialog callback that downloads with the activity's current task type.
     */
    @Override
    public void downLoad(StyleAdEntity adEntity) {
        downloadApp(adEntity, "下载应用", "广告应用",taskType);
    }

    /**
     * Opens the installer for the file named by downloadPath when that file exists.
     */
    @Override
    public void install(StyleAdEntity adEntity) {
        if (!TextUtils.isEmpty(downloadPath)) {
            File downloadFile = new File(downloadPath);
            if (downloadFile.exists()) {
                AppUtil.installApk(JieTuWebActivity.this, downloadPath);
            }
        }
    }

    /**
     * Same rule as the title bar's back button: WebView history only for loadNewPage pages,
     * otherwise normal back handling; the progress bar is hidden either way.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack() && webPageDepth > 0){
            webPageDepth--;
            webView.goBack();
        }else{
            super.onBackPressed();
        }
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * reportUtil is created first because the setup and every reporting path use it; initViews
     * must run before initData and bindWebListeners, which depend on the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdtec_activity_cpa_web);

        reportUtil = new ShougunaUtil(this);
        initViews();
        initData();
        bindWebListeners();
    }

    /**
     * Stops the handler's ticks and polling, reports a task left mid-check with code 1, and
     * unregisters every receiver still held, printing any failure from one already unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if(taskPending){
            reportUtil.uploadErrorCode(1,"",""+taskType,orderId,mDispalyTime,uniqueKey,openDuration);
        }
        taskPending = false;
        try {
            if (actionReceiver != null) {
                unregisterReceiver(actionReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (installReceiver != null) {
                unregisterReceiver(installReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a started task left in TaskCache, checks it through cpaManager unless it is aso, and
     * asks the page to refreshPage. It also shows a notice when an app task's foreground check is
     * still running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SgTaskInfo taskInfo = TaskCache.getTaskInfo();
        if (taskInfo!=null&&taskInfo.isStarted()) {
            // Replaced before the check so the same task is not checked again on the next resume.
            TaskCache.setTaskInfo(new SgTaskInfo());
            if(!"aso".equals(taskInfo.getType())) {
                cpaManager.checkTask(taskInfo.getPackageName(),taskInfo.getTaskId());
                if (uriParamHelper != null) {
                    uriParamHelper.reset();
                }
            }
        }
        if(Build.VERSION.SDK_INT>=19) {
            webView.evaluateJavascript("javascript:refreshPage()", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    Logger.i(TAG, "value:" + value);
                }
            });
        }else{
            webView.loadUrl("javascript:refreshPage()");
        }
        if(taskPending&&taskType != SHOUGUAN_H5) {//任务被中断
                showNotice("任务未完成：" + currentBean.getMMainTitle(), "");
        }
    }

    /**
     * Dialog callback that always launches the app but starts the foreground check only when none
     * is running, so repeated starts do not stack ticks.
     */
    @Override
    public void startApp(StyleAdEntity adEntity) {
        startingPkg = adEntity.mPkgName;
        AppUtil.openApp(this, startingPkg);
        if (!taskPending) {
            openDuration = 0;
            Message message1 = Message.obtain();
            message1.what = 1;
            message1.obj = adEntity;
            message1.arg2 = taskType;
            handler.sendMessage(message1);
        }
    }
}
