/*
 * Hosts a reward wall web page in a WebView created at runtime, and answers the page's JavaScript
 * calls with native actions such as opening apps, opening links, showing toasts and downloading
 * and installing APKs. Startup runs in a fixed order: onCreate requests permissions, and only
 * after they are granted does initView build the page URL from the Intent extras and then create
 * and load the WebView. The page calls the methods exposed under the name "android". Results go
 * back to the page by loading javascript: URLs, and these calls are always posted to the WebView's
 * thread. Page-load progress drives an animated ProgressBar through the chrome client, the client
 * and the isPageFinished and currentProgress fields they share.
 */
package com.ralmevia.lib_rewardwall;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

import com.liulishuo.okdownload.StatusUtil;
import com.ralmevia.lib_rewardwall.download.ApkInstaller;
import com.ralmevia.lib_rewardwall.download.DownLoadUtils;
import com.ralmevia.lib_rewardwall.permission.PermissionUtils;
import com.ralmevia.lib_rewardwall.utils.WallUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WallActivity extends AppCompatActivity {

    /**
     * False until the first onResume has run, so the JavaScript refresh in onResume is skipped on
     * the first start and only fires when the activity comes back to the foreground.
     */
    private boolean isNoFirst = false;
    /**
     * Last progress value that moved the bar; onProgressChanged compares each new value against it
     * to update only in steps of at least 20.
     */
    private int currentProgress = 0;
    private boolean isPageFinished = false;

    /**
     * Starts the wall in parameter mode: getBundleData signs these four extras and builds the page
     * URL from them.
     */
    public static void launch(Activity mContext, String Pid, String Key, String UserId , String OAID) {
        Intent intent = new Intent(mContext, WallActivity.class);
        intent.putExtra("pid", Pid);
        intent.putExtra("key", Key);
        intent.putExtra("userId", UserId);
        intent.putExtra("oaid", OAID);
        mContext.startActivity(intent);
    }

    /**
     * Starts the wall in direct-URL mode: a non-empty "url" extra is loaded as given, and no
     * signed URL is built.
     */
    public static void launch(Activity mContext, String Url) {
        Intent intent = new Intent(mContext, WallActivity.class);
        intent.putExtra("url", Url);
        mContext.startActivity(intent);
    }

    private String baseUrl = "https://sdkapi.wallservice.example/Pages/IntegralWall/IW_Awall_adList.aspx";
    private String webUrl;
    /**
     * Fixed value that is added to both the MD5 input and the "ptype" query parameter, so both
     * always carry 2.
     */
    private int ptype = 2;
    private RelativeLayout rlTop;
    private Toolbar toolbar;
    private TextView tvTitle;
    private LinearLayoutCompat container;
    private ProgressBar wallProgressBar;
    private WebView mWebView;
    private ArrayList<String> PERMISSIONS_LIST = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        container = (LinearLayoutCompat) findViewById(R.id.container);
        wallProgressBar = (ProgressBar) findViewById(R.id.wall_progress_bar);
        // The navigation click handler set in initToolbar checks mWebView for null, because the
        // WebView is only created after permissions are granted.
        initToolbar(toolbar, R.mipmap.img_back, true);
        initImmersionBar();
        //动态权限申请
        PERMISSIONS_LIST.add(Manifest.permission.READ_PHONE_STATE);
        PERMISSIONS_LIST.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PERMISSIONS_LIST.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PERMISSIONS_LIST.add(Manifest.permission.CAMERA);
        // initView runs only from permissionGranted, so if permissions are denied the activity
        // stays open with no WebView, and mWebView stays null in every later callback.
        PermissionUtils.getPermissions(this,
                PERMISSIONS_LIST, new PermissionUtils.CallBack() {
                    @Override
                    public void permissionGranted() {
                        wallProgressBar.setVisibility(View.VISIBLE);
                        initView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(WallActivity.this, "请打开必要的权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initToolbar(Toolbar toolbar, final int icon, Boolean isBack) {
        toolbar.setNavigationIcon(icon);
        // set title
        toolbar.setTitle("");
        //set Support
        setSupportActionBar(toolbar);
        /**默认返回按钮*/
        if (isBack) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // The toolbar back arrow steps back through WebView history first and closes the activity
        // only when there is no earlier page, the same as the hardware back key in onKeyDown.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }



    private void initImmersionBar() {

    }


    private void initView() {
        // getBundleData must run first, because setWebContainer loads webUrl, which getBundleData
        // sets.
        getBundleData();
        setWebContainer();
    }

    //解析数据
    private void getBundleData() {
        Intent intent = getIntent();
        String mPid = intent.getStringExtra("pid");
        String key = intent.getStringExtra("key");
        String userId = intent.getStringExtra("userId");
        String oaid = intent.getStringExtra("oaid");
        String url = intent.getStringExtra("url");
        String deviceidRes = "";
        // On API 28 and below both device identifiers come from WallUtils and the passed "oaid"
        // extra is ignored; above 28 the passed OAID is used for deviceid and xwdeviceid alike,
        // with null turned into an empty string.
        if (Build.VERSION.SDK_INT <= 28) {//Android P 为 28
            oaid = WallUtils.getDeviceId(WallActivity.this);
            deviceidRes = WallUtils.getDeviceidRes(WallActivity.this);
        } else {
            if (oaid == null) {
                oaid = "";
            }
            deviceidRes = oaid;
        }

        // The signature input is pid, oaid, ptype, userId and key joined in that order, so the
        // server must join them in the same order. Java string concatenation writes a null extra
        // as "null". For example, pid "p1", oaid "", ptype 2, userId "u9" and key "k" give
        // "p12u9k".
        String md5 = mPid + oaid + ptype + userId + key;
        String keycode = WallUtils.string2MD5(md5).toLowerCase(Locale.ROOT);
        // When a URL extra is present it wins, and the signed parameters are not used at all.
        if (!TextUtils.isEmpty(url) && url != null) {
            webUrl = url;
        } else {
            webUrl = baseUrl + "?userid=" + userId +
                    "&deviceid=" + oaid +
                    "&ptype=" + ptype +
                    "&pid=" + mPid +
                    "&keycode=" + keycode +
                    "&xwdeviceid=" + deviceidRes;
        }
    }

    //初始化 webView
    private void setWebContainer() {
        // The WebView is built in code and added to the container, not inflated from the layout,
        // so it exists only once this method has run.
        mWebView = new WebView(this);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        container.addView(mWebView);
        WebSettings webSettings = mWebView.getSettings();

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 禁止文件访问
        webSettings.setAllowFileAccess(false);

        webSettings.setSupportZoom(true);

        // 启用数据库
        webSettings.setDatabaseEnabled(true);

        // 禁止文件访问
        webSettings.setAllowFileAccess(false);

        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(mChromeChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.android.
        // Those methods run on a background thread, not the main thread, which is why every method
        // that loads a URL posts to the WebView.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl(webUrl);
        Log.d("wall:", webUrl);

    }

    private WebChromeClient mChromeChromeClient = new WebChromeClient() {

        // Returning true means the activity now owns filePathCallback and must call onReceiveValue
        // exactly once. onActivityResult does this on success, cancel or any other result, so the
        // page's file input is not left waiting.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams chooserParams) {
            // 保存文件选择回调
            fileChooserCallback = filePathCallback;
            // 调用系统文件选择器
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*"); // 选择所有类型的文件
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST_CODE);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            tvTitle.setText(title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            //页面加载完成后，进度到100则隐藏进度条
            if (!isPageFinished) {
                // 每增加20进度更新一次
                if (newProgress - currentProgress >= 20) {
                    if (newProgress >= 80) {
                        animateProgressBar(100, 800); // 动画更新到100，并持续800毫秒
                    } else {
                        animateProgressBar(newProgress, 300); // 动画更新，并持续300毫秒
                    }
                    // Stores the reported value rather than the animated target, so after a report
                    // of 85 this field holds 85 even though the bar is heading to 100.
                    currentProgress = newProgress; // 更新当前进度
                }
            } else {
                // Once onPageFinished has set isPageFinished, the only progress event that matters
                // is 100, which fades the bar out.
                if (newProgress == 100) {
                    hideProgressBar(); // 页面加载完成，隐藏进度条
                }
            }
        }
    };

    private ValueCallback<Uri[]> fileChooserCallback = null;
    private int FILE_CHOOSER_REQUEST_CODE = 1001;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http or https links whose host matches the host of the first page URL stay in
            // the WebView. Anything else, including other hosts and non-web schemes, is passed to
            // WallUtils.openWeb and the WebView does not load it.
            Uri target = Uri.parse(url);
            String allowedHost = Uri.parse(webUrl).getHost();
            if (("https".equalsIgnoreCase(target.getScheme()) || "http".equalsIgnoreCase(target.getScheme()))
                    && target.getHost() != null && target.getHost().equalsIgnoreCase(allowedHost)) {
                return false;
            }
            WallUtils.openWeb(WallActivity.this, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Switches onProgressChanged into hide-on-100 mode for this and any later page loads,
            // since the flag is never reset.
            isPageFinished = true;
            // 确保进度条隐藏
            if (currentProgress == 100) {
                hideProgressBar();
            }
        }
    };

    //返回按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through WebView history. When there is no WebView yet, or no history,
        // the key goes to the default handling, which closes the activity.
        if ((mWebView != null) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {

                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the page to refresh itself through its appRefresh function each time the user
        // returns, for example after installing or opening an app from the wall.
        if (isNoFirst && mWebView != null) {
            mWebView.loadUrl("javascript:appRefresh()");
        }
        isNoFirst = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code passes a URI. If no data came back, the
        // callback still gets null so the pending chooser ends.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            if (fileChooserCallback != null) {
                Uri[] results = null;
                if (data != null && data.getData() != null) {
                    results = new Uri[]{data.getData()};
                }
                fileChooserCallback.onReceiveValue(results);
                fileChooserCallback = null; // 重要，防止二次回调
            }
        } else if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, cleared and destroyed before super.onDestroy.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.freeMemory();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public void CheckInstall(final String packageName) {
        // The install check runs on the JavaScript bridge thread. The answer goes back as
        // CheckInstall_Return(1) or CheckInstall_Return(0) through a post to the WebView, and the
        // WebView is checked for null again inside the Runnable in case it was released in the
        // meantime.
        boolean appInstalled = WallUtils.isAppInstalled(WallActivity.this, packageName);
        if (appInstalled) {
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:CheckInstall_Return(1)");
                        }
                    }
                });

            }
        } else {
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:CheckInstall_Return(0)");
                        }
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void OpenAPP(String packageName) {
        WallUtils.openApp(WallActivity.this, packageName);
    }

    @JavascriptInterface
    public void Browser(String url) {
        WallUtils.openWeb(WallActivity.this, url);
    }

    @JavascriptInterface
    public void startQQConversation(final String qq) {
        WallUtils.openQQChat(WallActivity.this, qq);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        WallUtils.openWeb(WallActivity.this, url);
    }

    /**
     * Despite the download name, this only opens the URL through WallUtils.openWeb; in-app
     * downloads go through startH5DownLoad.
     */
    @JavascriptInterface
    public void AwallDownLoad(String url) {
        WallUtils.openWeb(WallActivity.this, url);
    }

    @JavascriptInterface
    public void AwallOpen(String packageName) {
        WallUtils.openApp(WallActivity.this, packageName);
    }

    @JavascriptInterface
    public void popout(String content) {
        // Empty or null text shows no toast.
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(WallActivity.this, content, Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void refresh() {
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void startH5DownLoad(String url, String packageName, String adid, String type) {
        Log.i("rewardwall:", url + "...." + packageName + "..." + adid + "..." + type);
        startPlay(WallActivity.this, url, packageName, adid, type);
    }

    /**
     * Type "1" marks a download-button request. Any other type may open an installed app, install
     * a finished APK or start a new download. An installed app is opened only when type is not
     * "1", so type "1" never opens the app from here.
     */
    public void startPlay(final Activity mContext, final String downloadUrl, final String packageName, final String adid, String type) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(mContext, "下载连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        if (WallUtils.isAppInstalled(mContext, packageName) && !"1".equals(type)) {
            WallUtils.openApp(mContext, packageName);
            return;
        }
        //拼接完整的文件路径
        final String fileName = "wall_" + adid + ".apk";
        final String Path = getExternalCacheDir() + File.separator + "wall";
        // Refuses any adid that would place the file outside the wall cache folder once the path
        // is resolved. For example, adid "a/../../b" makes "wall_a/../../b.apk", which resolves to
        // the cache root, so the request is refused.
        if (!isInsideDir(new File(Path), new File(Path, fileName))) {
            Toast.makeText(mContext, "下载连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        StatusUtil.Status mStatus1 = StatusUtil.getStatus(downloadUrl, Path, fileName);
        boolean completed = StatusUtil.isCompleted(downloadUrl, Path, fileName);

        //该路径下apk是否存在
        File mFile = new File(Path + File.separator + fileName);
        // For type "1" the only action is to resume a download that okdownload reports as RUNNING.
        // An idle or finished task does nothing here and the page is not told.
        if ("1".equals(type)) {//如果是用下载按钮进行下载
            //①没有下载②下载完成（手动安装）
            if (mStatus1 == StatusUtil.Status.RUNNING) {//正在下载中继续下载
                downLoadApp(fileName, Path, downloadUrl, adid);
            }
        } else {
            //下载完成且apk存在则直接安装
            if (completed && mFile.exists()) {
                ApkInstaller.installApk(this, new File(Path + File.separator + fileName));
                return;
            }
            //下载应用
            downLoadApp(fileName, Path, downloadUrl, adid);
            // After a download starts, the page is told through startDownApp so it can update its
            // own state. Progress then arrives through nativeLoading.
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:startDownApp()");
                        }
                    }
                });
            }
        }

    }

    /**
     * Compares canonical paths so that ".." parts and symbolic links are resolved first. Adding
     * the separator keeps a sibling such as "wall2" from matching "wall". The directory itself
     * does not count as inside, and any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载apk
     */
    private void downLoadApp(final String fileName, final String Path, final String downloadUrl, final String adid) {
        // The callbacks send progress to the page as type "1". On success they re-check the
        // okdownload status and the file before installing, then send 100 as type "2". A failure
        // only shows a toast, and the page gets no update.
        DownLoadUtils.downLoadFile(fileName, Path, downloadUrl, new DownLoadUtils.DownLoadCallBack() {
            @Override
            public void downLoadProgress(int width) {
                nativeLoading(mWebView, adid, width, "1");//下载进度
            }

            @Override
            public void downLoadSuccess() {
                StatusUtil.Status mStatus = StatusUtil.getStatus(downloadUrl, Path, fileName);
                File mFile = new File(Path + File.separator + fileName);
                if (mStatus == StatusUtil.Status.COMPLETED && mFile.exists()) {
                    ApkInstaller.installApk(WallActivity.this, new File(Path + File.separator + fileName));
                    nativeLoading(mWebView, adid, 100, "2");//安装进度
                }
            }

            @Override
            public void downLoadFail() {
                //下载失败
                Toast.makeText(WallActivity.this, "下载失败,请使用手机浏览器下载", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Packs adid, width and type into a JSON object, then posts a call to the page's nativeLoading
     * function with the JSON text inside a single-quoted string. The post moves the call onto the
     * WebView's thread, because the download callbacks may not run there.
     */
    private void nativeLoading(final WebView mWebView, final String adid, int width, final String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adid", adid);
            jsonObject.put("width", width);
            jsonObject.put("type", type);
            Log.d("rewardwall", jsonObject.toString());
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:nativeLoading(' " + jsonObject.toString() + "')");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 方法1: 使用ValueAnimator优化进度条更新
    private void animateProgressBar(final int targetProgress, long duration) {
        // Starts from the bar's current value, not from currentProgress, so each animation
        // continues from wherever the last one left the bar.
        ValueAnimator animator = ValueAnimator.ofInt(wallProgressBar.getProgress(), targetProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                wallProgressBar.setProgress(animatedValue);
            }
        });
        animator.start();
    }

    // 方法2: 优化进度条隐藏动画
    private void hideProgressBar() {
        // Fades the bar to transparent over 500 ms and only then removes it from the layout, so it
        // does not disappear all at once.
        wallProgressBar.animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        wallProgressBar.setVisibility(View.GONE);
                    }
                })
                .start();
    }

}
