/*
 * Hosts a web page in a WebView and answers the page's file inputs with a single cropped image
 * taken by camera or picked from the gallery. initData sets up the WebView and loads the page with
 * the stored user values. When the page asks for a file, the chrome client calls back here, the
 * pending ValueCallback is kept in a field, and a bottom dialog offers camera or gallery.
 * onActivityResult then hands the chosen image's Uri to that callback, or passes null through
 * cancelFileCallBack when the user backs out, so each request is answered.
 */
package com.norteren.noobmoney.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.mvp.view.widget.BottomDialog;
import com.norteren.noobmoney.mvp.view.widget.CommonDialog;
import com.norteren.noobmoney.widget.MyWebChromeClient;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;

public class MyFragmentCopy extends BaseFragment implements MyWebChromeClient.OpenFileChooserCallBack {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Pending file request from the single-Uri callback, used below API 21; it is cleared once
     * answered.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending file request from the Uri-array callback, used from API 21 up; it is cleared once
     * answered.
     */
    private ValueCallback<Uri[]> mUploadMsgForAndroid5;
    /**
     * 选择文件的请求码
     */
    private static final int REQUEST_CODE_SELECT = 111;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void initData() {
        // Both values come from shared preferences and are added to the query string unencoded, so
        // userid "42" and imie "abc" give "...my.html?userid=42&imie=abc".
        String imie = SPUtils.getInstance().getString("imie");
        String userid = SPUtils.getInstance().getString("userid");
        // webview加载提示进度条
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();
        // 启动Java Script
        webSettings.setJavaScriptEnabled(true);
        // 设置滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 设置加载的编码方式
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets the page's script call the methods of JsToJava under the name "stub".
        webView.addJavascriptInterface(new JsToJava(), "stub");
        webSettings.setBuiltInZoomControls(false);//设置不支持缩放
        webSettings.setSupportMultipleWindows(true);//支持多窗口
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//设置webview缩放,自适应屏幕
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        String url = "https://app.example/0yzzq/my.html?userid=" + userid + "&imie=" + imie;
        Log.e("appdebug", url);
        webView.loadUrl(url);
    }

    /**
     * 这是一个JS与Java交互的类，根据功能的不同，定义不同的方法，然后再JS中调用整个方法即可
     */
    private class JsToJava {
        @JavascriptInterface
        public void jsLoginOut() {
            Log.e("appdebug", "loginout");
            final CommonDialog loginOutDialog = CommonDialog.getInstance();
            loginOutDialog.show(getFragmentManager(), "loginout");
            loginOutDialog.setClickCallback(new CommonDialog.OnClickCallback() {
                @Override
                public void cancel() {
                    loginOutDialog.dismiss();
                }

                @Override
                public void confirm() {
                    RxBus.getInstance().post(new RxEvent("login_out"));
                    loginOutDialog.dismiss();
                }
            });
        }
    }

    /**
     * Passing this fragment lets the client route file-chooser requests to the two openFileChooser
     * callbacks below.
     */
    private MyWebChromeClient webChromeClient = new MyWebChromeClient(this) {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //隐藏进度条
            progressbar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("http://www.google.com/")) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

    };

    /**
     * 取消文件回调
     */
    private void cancelFileCallBack() {
        // Answering with null tells the WebView no file was chosen, and clearing the field makes
        // sure each request is answered at most once.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        }
        if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Keeps the callback until onActivityResult or cancelFileCallBack answers it.
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMsgForAndroid5 = filePathCallback;
        showOptions();
        return true;
    }

    /**
     * The picker is set up before the dialog opens, so the camera and gallery paths share the same
     * crop settings.
     */
    private void showOptions() {
        webView.requestFocus();
        setImagePicker();
        //弹框
        BottomDialog bottomDialog = BottomDialog.getInstance();
        bottomDialog.show(getFragmentManager(), "takephoto");
        bottomDialog.setClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void item1Click() {
                // Asks for the camera permission and starts the camera only if it is granted; a
                // refusal shows a toast and cancels the pending file request. The dialog is
                // dismissed right away without waiting for the answer.
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        takePhoto();
                    } else {
                        ToastUtils.showShortToastSafe("您拒绝了调用相机拍照");
                        cancelFileCallBack();
                    }
                });
                bottomDialog.dismiss();
            }

            @Override
            public void item2Click() {
                pickImage();
                bottomDialog.dismiss();
            }

            @Override
            public void cancel() {
                // Closing the dialog without a choice must still answer the page's request.
                cancelFileCallBack();
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 设置选择图片控件
     */
    private void setImagePicker() {
        // One image in single-select mode, cropped to a rectangle of 800 by 1400 for both the crop
        // frame and the saved output.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setSaveRectangle(true);
        //裁剪宽高（800x1400）
        int width = 800;
        int height = 1400;
        ImagePicker.getInstance().setFocusHeight(height);
        ImagePicker.getInstance().setFocusWidth(width);
        ImagePicker.getInstance().setOutPutY(height);
        ImagePicker.getInstance().setOutPutX(width);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(context, ImageGridActivity.class);
        // The "TAKE" extra makes the grid activity open the camera. Both paths use
        // REQUEST_CODE_SELECT, so onActivityResult handles them alike.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 选择图片
     */
    private void pickImage() {
        Intent intent1 = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent1, REQUEST_CODE_SELECT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("appdebug", "requestCode=" + requestCode);
        //取消选择时，取消file回调
        if (resultCode != 1004) {
            cancelFileCallBack();
            return;
        }
        //如果点击回退，resultCode返回0，取消回调
        if (resultCode == 0) {
            cancelFileCallBack();
        }

        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                try {
                    //选择文件、拍照返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String source = images.get(0).getPath();
                    Log.e("appdebug", "source=" + source);
                    if ((TextUtils.isEmpty(source))) {
                        return;
                    }
                    File file = new File(source);
                    // An empty path or a missing file ends the method without passing anything to
                    // the callback.
                    if (file == null || !file.exists()) {
                        return;
                    }
                    // Below API 21 the single-Uri callback gets a file Uri. From API 21 up to 23
                    // the array callback gets a one-element array holding a file Uri.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (mUploadMsg == null) {
                            return;
                        }
                        Uri uri = Uri.fromFile(new File(source));
                        mUploadMsg.onReceiveValue(uri);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        if (mUploadMsgForAndroid5 == null) {
                            return;
                        }
                        Uri uri = Uri.fromFile(new File(source));
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (mUploadMsgForAndroid5 == null) {
                            return;
                        }
                        // From API 24 the array callback gets a content Uri from FileProvider,
                        // whose authority is the package name plus ".fileProvider"; for package p
                        // that is "p.fileProvider".
                        Uri uri = FileProvider.getUriForFile(context, MyApplication.getInstance().getPackageName() + ".fileProvider", new File(source));
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a call made before the views are bound. Resuming timers restores
        // JavaScript timers that onPause stopped.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
            // process, not only this one.
            webView.onPause();
            webView.pauseTimers();
        }
    }
}
