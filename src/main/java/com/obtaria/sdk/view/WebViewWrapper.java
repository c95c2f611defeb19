/*
 * Hosts a DWebView with a JsNativeApi bridge and lays a ViewWebLoading overlay over it, switching
 * that overlay between loading, error and hidden as pages finish. The WebViewClient records a
 * failure in loadError. onPageFinished reads and clears that flag to choose between showing the
 * error panel and marking the page loaded. The WebChromeClient turns web file inputs into gallery
 * pick intents through a shared FileChooser, and downloads are handed to an external viewer.
 * loadUrl passes straight through to the web view.
 */
package com.obtaria.sdk.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.obtaria.sdk.XyxActivity;
import com.obtaria.sdk.utils.ToastManager;
import com.obtaria.sdk.view.webview.dsbridge.DWebView;
import obrevio.filechooser.FileChooser;
import obrevio.jsbridge.JsNativeApi;
import obrevio.log.LogUtil;

import java.util.Locale;

public class WebViewWrapper extends RelativeLayout {
    /**
     * Set true after a page finishes without a recorded error; nothing here resets it to false.
     */
    public boolean loaded;
    /**
     * Set by onReceivedError and consumed by the next onPageFinished, which clears it back to
     * false.
     */
    private boolean loadError;

    public FileChooser fileChooser;
    public XyxActivity activity;
    public DWebView webView;
    private JsNativeApi jsBridge;
    public ViewWebLoading loadingView;

    public WebViewWrapper(XyxActivity suppActivity) {
        super(suppActivity);
        this.activity = suppActivity;

        this.webView = new DWebView(suppActivity);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        // Remote debugging of web contents is on only when the app carries the debuggable flag;
        // the setting is process-wide for all web views.
        DWebView.setWebContentsDebuggingEnabled(
                (suppActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        this.addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.jsBridge = new JsNativeApi(this);
        this.webView.addJavascriptObject(this.jsBridge, null);

        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Appends a marker to the default user agent; for example, on API 30 the default string
        // gains ";sdkInt 30;xyxcplsdk".
        this.webView.getSettings().setUserAgentString(
                this.webView.getSettings().getUserAgentString() + ";sdkInt " + Build.VERSION.SDK_INT + ";xyxcplsdk");

        LogUtil.print("UA:" + webView.getSettings().getUserAgentString());

        this.webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        LogUtil.log("tag", "onPageStarted url-->" + url);
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        LogUtil.log("tag", "onPageFinished url-->" + url);
                        super.onPageFinished(view, url);
                        // On the error path the overlay gets a white background and only the error
                        // panel, hiding the failed page beneath. The flag is cleared first so that
                        // a later successful load counts as loaded.
                        if (loadError) {
                            loadError = false;
                            // show the error page with the refresh button
                            loadingView.setVisibility(VISIBLE);
                            loadingView.root.setBackgroundColor(Color.WHITE);
                            loadingView.gifLayout.setVisibility(GONE);
                            loadingView.gifView.setVisibility(GONE);
                            loadingView.errorLayout.setVisibility(VISIBLE);
                        } else {
                            loaded = true;
                            if (loadingView.getVisibility() == VISIBLE)
                                loadingView.setVisibility(GONE);
                        }

                    }

                    // The older four-argument form is used here; it only sets the flag and leaves
                    // the display change to onPageFinished.
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        LogUtil.log("tag", "onReceivedError111 description-->" + description);
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        loadError = true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtil.log("tag", "shouldOverrideUrlLoading url-->" + url);
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String acceptType = "";
                    for (int i = 0, length = fileChooserParams.getAcceptTypes().length; i < length; i++)
                        acceptType += fileChooserParams.getAcceptTypes()[i] + ",";
                    LogUtil.log("tag", "acceptType:" + acceptType + ",title:" + fileChooserParams.getTitle()
                            + ",mode:" + fileChooserParams.getMode());
                    // One FileChooser is created lazily and reused; each request overwrites its
                    // callback and accept type and clears uploadMessage.
                    if (fileChooser == null)
                        fileChooser = new FileChooser(getAty());
                    FileChooser chooser = fileChooser;
                    chooser.filePathCallback = filePathCallback;
                    chooser.uploadMessage = null;
                    chooser.acceptType = acceptType;
                    ToastManager toastManager;
                    String message;
                    // Any accept type containing "video" in any letter case opens a video picker
                    // with request code 10346. Everything else, including an empty list, opens an
                    // image picker with 10345.
                    if (!TextUtils.isEmpty(acceptType) && acceptType.toLowerCase(Locale.getDefault()).contains("video")) {
                        // choosing is set only after the intent starts; a missing picker app
                        // throws before that and falls through to the toast below.
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                            chooser.activity.startActivityForResult(Intent.createChooser(intent, "选择视频"), 10346);
                            chooser.choosing = true;
                            return true;
                        } catch (ActivityNotFoundException e) {
                            toastManager = ToastManager.getInstance();
                            message = "很抱歉，无法选择视频";
                        }
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            chooser.activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 10345);
                            chooser.choosing = true;
                            return true;
                        } catch (ActivityNotFoundException e) {
                            toastManager = ToastManager.getInstance();
                            message = "很抱歉，无法打开相册";
                        }
                    }
                    // Reached only when no app can handle the pick intent: a message is shown and
                    // chooser.cancel runs.
                    toastManager.show(message, 0);
                    chooser.cancel();
                }
                // true is returned in every case, including below Lollipop where nothing is
                // opened, so this client claims the request.
                return true;
            }
        });

        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Any download link is opened as a VIEW intent for another app with NEW_TASK set;
                // failures such as no matching app are only printed.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Added after the web view, so the overlay is drawn on top of it, and it starts in the
        // loading state.
        loadingView = new ViewWebLoading(this);
        loadingView.showLoading();
        this.addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        try {
            // resumeTimers acts on all web views in the process; exceptions are printed and
            // ignored.
            this.webView.resumeTimers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    public XyxActivity getAty() {
        return this.activity;
    }
}
