/*
 * Hosts the cost-per-install task page in a WebView and turns its custom "mdtec" links into
 * actions: download and install an APK, open an installed app, or prompt to uninstall an old
 * version. The page client routes "downloadPackage" links to startDownload and "cplPageDetail"
 * links to handleCplDetail. Both first ask for storage write permission and re-run from
 * onRequestPermissionsResult with the saved Uri. A DownloadTask reports progress back to the
 * bottom bar. A runtime package broadcast receiver reports installs and removals of the current
 * package to the EventTracker.
 */
package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabevia.sdk.mduisdk.config.UrlConfig;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.download.DownloadTask;
import com.drabevia.sdk.mduisdk.report.EventTracker;
import com.drabevia.sdk.mduisdk.util.AppUtils;
import com.drabevia.sdk.mduisdk.util.LogUtil;
import com.drabevia.sdk.mduisdk.util.PrefsHelper;

import java.io.File;
import java.net.URLDecoder;

/**
 * Receives DownloadTask callbacks for its own task and handles clicks on the progress label, the
 * bottom layout and the title bar's back control.
 */
public class CplWebViewActivity extends BaseActivity implements View.OnClickListener, DownloadTask.DownloadListener {
    private TitleBar titleBar;
    private FrameLayout bottomLayout;
    private TextView progressText;
    private String packageName;
    /**
     * Holds the "isuninstall" query value of the last handled link; only "1" enables the uninstall
     * prompt.
     */
    private String isUninstall = "0";
    /**
     * Directory for downloaded APKs; startDownload and handleCplDetail rebuild it and append a
     * file name, and the receiver deletes the file at this path once the package is added.
     */
    private String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
            + File.separator + "external_files" + File.separator;
    private PackageReceiver receiver;
    private ActionDialog dialog;
    private Context appContext;
    private ProgressBar downloadProgressBar;
    private WebView webView;
    private String adId = "";
    /**
     * Set by the receiver when the current package is added or removed, so the uninstall prompt is
     * not shown again for that same package.
     */
    private String installedPackage;
    private RelativeLayout bottomBar;
    private ProgressBar progressBar;
    private EventTracker tracker;
    private String pageUrl = "";
    private String uninstallMsg = "因游戏方要求，需卸载旧版重新安装";
    private DownloadTask downloadTask;
    /**
     * Per-URL integer store read as a download count; a stored file is deleted before a new
     * download only while the count for its URL is below 10.
     */
    private SharedPreferences prefs;
    /**
     * Link kept across the permission request so onRequestPermissionsResult can replay it.
     */
    private Uri pendingUri;

    /**
     * Runs the download flow for a "downloadPackage" link: uninstall prompt, launch if installed,
     * hand off to an external download, or start an in-app DownloadTask.
     */
    private void startDownload(Uri data) {
        //申请读写文件的权限
        pendingUri = data;
        // Request code 1 ties the permission result back to this method; without the grant nothing
        // else here runs.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            String url = data.getQueryParameter("appUrl");
            if (!TextUtils.isEmpty(url)) {
                url = URLDecoder.decode(url);
            }
            uninstallMsg = data.getQueryParameter("uninstallMsg");
            if (!TextUtils.isEmpty(uninstallMsg)) {
                uninstallMsg = URLDecoder.decode(uninstallMsg);
            }
            packageName = data.getQueryParameter("packageName");
            isUninstall = data.getQueryParameter("isuninstall");
            adId = data.getQueryParameter("adid");
            // The prompt is shown only when the link asks for uninstall, the package is installed,
            // and it is not the one this screen last saw added or removed.
            if ("1".equals(isUninstall) && !TextUtils.isEmpty(packageName) && !packageName.equals(installedPackage)
                    && AppUtils.isAppInstalled(this, packageName)) {//弹出卸载旧版重新安装提示框
                dialog.show();
                //应用检测到已安装弹框
                tracker.trackEvent("removeClick", packageName, adId, pageUrl);
                return;
            }

            // An installed app is launched instead of being downloaded again, and a "cplopen"
            // event is reported.
            if (!TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(this, packageName)) {//应用已安装
                AppUtils.launchApp(this, packageName);
                tracker.trackEvent("cplopen", packageName, adId, pageUrl);
                return;
            }

            apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + File.separator + "external_files" + File.separator;
            File apkDir = new File(apkPath);
            if (!apkDir.exists()) {
                try {
                    apkDir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // downloadtype "1" passes the decoded URL to AppUtils.openDownloadUrl and skips the
            // in-app download.
            String downloadtype = data.getQueryParameter("downloadtype");
            if ("1".equals(downloadtype)) {
                AppUtils.openDownloadUrl(this, url);
                return;
            }
            if (!TextUtils.isEmpty(url)) {//截短文件名，重新拼出文件路径
                String[] segments = url.split("\\/");
                String apkName = segments[segments.length - 1];
                LogUtil.info("hyw", "apkName:" + apkName);
                // Names over 16 characters keep only their last 15, e.g. "abcdefghijklmnop.apk"
                // (20 characters) becomes "fghijklmnop.apk"; a name of exactly 16 is kept whole.
                if (!TextUtils.isEmpty(apkName) && apkName.length() > 16) {
                    apkName = apkName.substring(apkName.length() - 15, apkName.length());
                }
                apkPath = apkPath + apkName;
                // The ".apk" test looks at the whole URL, so a link like ".../dl?id=7" gives the
                // file name "dl?id=7.apk".
                if (!url.endsWith(".apk")) {
                    apkPath = apkPath + ".apk";
                }
                LogUtil.debug("hyw", "filePath:" + apkPath);
            }

            // Shows the progress bar unless the package is empty or already installed; while it is
            // visible, later "downloadPackage" links are ignored.
            updateBottomVisibility();
            //上报下载事件
            tracker.trackEvent("cpldown", packageName, adId, pageUrl);

            // The static set of URLs in progress stops a second task for the same URL; a repeat
            // click only logs.
            if (!DownloadTask.downloadingUrls.contains(url)) {//判断是否正在下载

                int downloadCount = prefs.getInt(url, 0);

                if (downloadCount < 10) {
                    File downloadFile = new File(apkPath);
                    if (downloadFile.exists()) {
                        downloadFile.delete();
                    }
                }
                // The task reports back through this activity's listener methods and writes to the
                // trimmed apkPath.
                downloadTask = new DownloadTask(this, url, apkPath, packageName);
                downloadTask.setListener(this);
                downloadTask.start();
            } else {
                LogUtil.debug("hyw", "正在下载中");
            }

        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_ll);
        titleBar.setTitleText(PrefsHelper.getInstance(this).getString(ExtraKeys.CPL_TITLE, "游戏任务"));
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressText = (TextView) findViewById(R.id.tv_progress);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
        progressText.setOnClickListener(this);
        downloadProgressBar = (ProgressBar) findViewById(R.id.progressBar1);


    }

    /**
     * Applies a "cplPageDetail" link to this screen's state: it sets packageName, adId and apkPath
     * the same way startDownload does, but never starts a download, launches or prompts.
     */
    private void handleCplDetail(Uri data) {
        pendingUri = data;
        //申请读写文件的权限
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 makes onRequestPermissionsResult call this method again instead of
            // startDownload.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            String url = data.getQueryParameter("appUrl");
            if (!TextUtils.isEmpty(url)) {
                url = URLDecoder.decode(url);
            }
            packageName = data.getQueryParameter("packageName");
            isUninstall = data.getQueryParameter("isuninstall");
            adId = data.getQueryParameter("adid");
            // Unlike startDownload, this check does not ask whether the package is installed; any
            // uninstall-request link for a package other than installedPackage stops here.
            if ("1".equals(isUninstall) && !TextUtils.isEmpty(packageName) && !packageName.equals(installedPackage)) {
                return;
            }

            if (!TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(this, packageName)) {//应用已安装
                return;
            }

            apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + File.separator + "external_files" + File.separator;
            File apkDir = new File(apkPath);
            if (!apkDir.exists()) {
                try {
                    apkDir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String downloadtype = data.getQueryParameter("downloadtype");

            if ("1".equals(downloadtype)) {
                return;
            }
            if (!TextUtils.isEmpty(url)) {//截短文件名，重新拼出文件路径
                String[] segments = url.split("\\/");
                String apkName = segments[segments.length - 1];
                LogUtil.info("hyw", "apkName:" + apkName);
                if (!TextUtils.isEmpty(apkName) && apkName.length() > 16) {
                    apkName = apkName.substring(apkName.length() - 15, apkName.length());
                }
                apkPath = apkPath + apkName;
                if (!url.endsWith(".apk")) {
                    apkPath = apkPath + ".apk";
                }
                LogUtil.debug("hyw", "filePath:" + apkPath);
            }
            // When this URL is already downloading, the bottom bar is shown again so a returning
            // page shows progress.
            if (DownloadTask.downloadingUrls.contains(url)) {//判断是否正在下载
                LogUtil.debug("hyw", "正在下载中");
                updateBottomVisibility();
            }

        }
    }

    /**
     * Calls a global JavaScript function with no arguments; evaluateJavascript needs API 19, so
     * older devices load a "javascript:" URL instead and get no return value.
     */
    private void callJs(final String JsName) {
        //安卓4.4+才可使用此方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + JsName + "()", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    logValue((String) value);
                }

                private void logValue(String value) {
                    LogUtil.warn("hyw", "value:" + value);
                }
            });
        } else {
            webView.loadUrl("javascript:" + JsName + "()");
        }
    }

    /**
     * Must run after initViews, since it uses webView and downloadProgressBar, and it creates the
     * tracker, prefs and dialog that the link handlers rely on.
     */
    private void initWebView() {
        appContext = getApplicationContext();
        tracker = new EventTracker(this);
        prefs = appContext.getSharedPreferences("download_file", Context.MODE_PRIVATE);
        // The set is static, so clearing it here forgets URLs left from an earlier instance of
        // this screen.
        if (null != DownloadTask.downloadingUrls) {
            DownloadTask.downloadingUrls.clear();
        }
        initWebSettingForWebkit(webView, downloadProgressBar);
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updatePackageName(url);
                pageUrl = url;
                LogUtil.info("hyw", "onPageFinished:" + url);
            }

            // Always returns true, so the WebView never navigates on its own; ordinary pages are
            // loaded again through view.loadUrl and APK links go to an external viewer.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info("hyw", "url:" + url);
                Uri parse = Uri.parse(url);
                if (parse.getScheme().equals("mdtec")) {
                    if ("downloadPackage".equals(parse.getHost())) {

                        // A visible bottom bar means a download is already shown, so a new
                        // download link is ignored.
                        if (bottomBar.getVisibility() == View.GONE) {
                            startDownload(parse);
                        }
                    } else if ("cplPageDetail".equals(parse.getHost())) {
                        handleCplDetail(parse);
                    }
                } else {
                    if (url.contains(".apk")) {
                        openUrl(url);
                    } else {
                        //判断地址开头是否详情
                        String urlBase = url.replace("http://", "").replace("https://", "");
                        // Pages on the detail path get "&v=2" appended; this assumes the URL
                        // already has a query string.
                        if (urlBase.startsWith("ad.sdkvendor.example/cpl/detail.html")) {
                            url += "&v=2";
                        }
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        };
        webView.setWebViewClient(mWebViewClient);
        String url = UrlConfig.getCplUrl(this);
        webView.loadUrl(url);
        // The dialog text is taken from uninstallMsg when the dialog is built here.
        dialog = new ActionDialog(this, null, uninstallMsg, new ActionDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // ACTION_DELETE with a "package:" Uri opens the system uninstall screen for the
                // package current at click time; the result arrives through PackageReceiver.
                Intent deleteIntent = new Intent(Intent.ACTION_DELETE);
                deleteIntent.setData(Uri.parse("package:" + packageName));
                deleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(deleteIntent);
                tracker.trackEvent("removeConfirm", packageName, adId, pageUrl);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setConfirmText("卸载");
        dialog.setCancelText("取消");
    }

    /**
     * 浏览器打开网页
     */
    private void openUrl(String url) {

        // With no app to handle the VIEW intent the ActivityNotFoundException is swallowed, so the
        // click does nothing.
        try {
            //添加http头
            if (url.startsWith("www")) {
                url = "http://" + url;
            }

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Also wires the back control and bottom layout to onClick, so it must run after initViews.
     */
    private void registerPackageReceiver() {
        titleBar.setBackPressListener(this);
        bottomLayout.setOnClickListener(this);
        //动态注册广播接收器
        receiver = new PackageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry "package:" data, and without this scheme the filter would match
        // none of them.
        intentFilter.addDataScheme("package");
        registerReceiver(receiver, intentFilter);
    }

    //更新包名
    private void updatePackageName(String url) {
        try {
            Uri parse = Uri.parse(url);
            // Reads the lowercase "packagename" key from finished pages and keeps the previous
            // value when it is absent or blank.
            if (!TextUtils.isEmpty(parse.getQueryParameter("packagename"))) {
                packageName = parse.getQueryParameter("packagename");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //包名为空或应用已安装时隐藏下载栏，否则显示
    private void updateBottomVisibility() {
        // Reads packageName as set by the latest link or page, so its result depends on which ran
        // last.
        if (TextUtils.isEmpty(packageName) || AppUtils.isAppInstalled(this, packageName)) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadFailed() {
        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadProgress(final int progress, final String pkg) {
        LogUtil.debug("hyw", pkg + ":" + progress);
        // UI changes are posted to the main thread; only progress for the package this screen
        // shows updates the bar.
        CplWebViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (packageName.equals(pkg)) {
                    progressText.setText("当前进度 ：" + progress + " %");
                    progressBar.setProgress(progress);
                }
            }
        });

    }

    @Override
    public void onDownloadFinished(final String filePath) {
        Toast.makeText(this, "下载完成", Toast.LENGTH_SHORT).show();
        LogUtil.info("hyw", "install filePath:" + filePath);
        // Hands the finished file to AppUtils.installApk; the install result arrives later as a
        // PACKAGE_ADDED broadcast.
        AppUtils.installApk(this, filePath);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Going back in page history also hides the bar, so the previous page can accept a new
            // download link.
            bottomBar.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View getView) {
        // The label toggles between "下载" (resume the task) and "暂停" (pause it); any other text,
        // such as a progress message, pauses and sets "下载" after 100 ms.
        if (getView.getId() == R.id.tv_progress) {
            if ("下载".equals(progressText.getText().toString())) {
                progressText.setText("暂停");
                if (downloadTask != null) {
                    downloadTask.start();
                }
            } else if ("暂停".equals(progressText.getText().toString())) {
                progressText.setText("下载");
                if (downloadTask != null) {
                    downloadTask.pause();
                }
            } else {
                if (downloadTask != null) {
                    downloadTask.pause();
                }
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressText.setText("下载");
                    }
                }, 100);
            }
        } else if (getView.getId() == R.id.bottom_ll) {
            // The bottom layout launches the current package through the application context.
            AppUtils.launchApp(appContext, packageName);
        } else {
            // Every other click, including the title bar's back control, goes through
            // onBackPressed.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdtec_ui_ll_cpl_ui);
        // initViews must come first because the next two calls use the views it finds.
        initViews();
        initWebView();
        registerPackageReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered in onCreate, so this unregister pairs with it; the task is
        // paused before it is released.
        unregisterReceiver(receiver);
        if (downloadTask != null) {
            downloadTask.pause();
            downloadTask.release();
        }
        ActivityFinishCallBack finishCallBack = AdManager.getInstance(this).getActivityFinishCallBack();
        if (finishCallBack != null) {
            finishCallBack.activityFinish("CplWebViewActivity");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array or a denial leaves the saved link unhandled until the page
        // sends it again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(pendingUri);
        } else if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleCplDetail(pendingUri);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面显示时调用JS刷新
        callJs("tellWebRefresh ");
    }

    /**
     * 广播接收器
     */
    private class PackageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getDataString gives "package:com.x"; the prefix is stripped so the name can be
            // compared with packageName.
            String packageName = intent.getDataString();
            LogUtil.info("hyw", "MyAppInstallReceive:" + intent.getAction() + "  packageName:" + packageName);
            if (packageName != null && packageName.length() > 0) {
                if (packageName.contains("package:")) {
                    packageName = packageName.replace("package:", "");
                }
            }
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                // Broadcasts for other packages are ignored; for this one the install state 1 is
                // reported and the downloaded APK at apkPath is deleted.
                if (!packageName.equals(CplWebViewActivity.this.packageName)) {
                    return;
                }
                LogUtil.warn("hyw", "安装了:" + packageName + "包名的程序");
                tracker.trackInstallState(adId, 1);
                installedPackage = packageName;
                File file = new File(apkPath);
                if (file.exists()) {
                    file.delete();
                }
            } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                if (!packageName.equals(CplWebViewActivity.this.packageName)) {
                    return;
                }
                tracker.trackInstallState(adId, 2);
                LogUtil.warn("hyw", "卸载了:" + packageName + "包名的程序");
                // Recording the removed package stops startDownload from showing the uninstall
                // prompt again for it.
                installedPackage = packageName;
                tracker.trackEvent("removeOk", CplWebViewActivity.this.packageName, adId, pageUrl);
            }
        }
    }

}
