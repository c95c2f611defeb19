/*
 * Hosts a WebView that loads a remote task page, passing the stored userid and imie as query
 * parameters. The page talks to the app through a JavaScript bridge named "stub", whose calls open
 * other screens, the host activity's recommend view, or a group card in the app checked by
 * startQQ. File inputs on the page reach the openFileChooser callbacks, which store the WebView's
 * ValueCallback and show a bottom dialog. The chosen path launches ImageGridActivity for a result,
 * and onActivityResult answers the stored callback with the image Uri or cancels it with null.
 * onResume and onPause resume and pause the WebView together with its timers.
 */
package com.norteren.noobmoney.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import butterknife.BindView;

import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.norteren.noobmoney.MyApplication;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.activity.MainActivity;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.norteren.noobmoney.mvp.view.widget.BottomDialog;
import com.norteren.noobmoney.widget.MyWebChromeClient;
import com.lz.playmy.WowanIndex;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.toomee.mengplus.manager.TooMeeManager;

import java.io.File;
import java.util.ArrayList;

public class HomeFragmentCopy extends BaseFragment implements MyWebChromeClient.OpenFileChooserCallBack {

    @BindView(R.id.webview)
    WebView webView;
    /**
     * Stays true until the first page finishes, so the progress dialog appears only for the
     * initial load and not for later navigations or loadData reloads.
     */
    private boolean isfirst = true;
    private String imie;
    private String userid;
    private static final int REQUEST_CODE_SELECT = 111;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isfirst) {
                dismissProgressDialog();
                isfirst = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Pairs with onPageFinished above: the dialog shown here is dismissed there, and
            // isfirst is cleared only then.
            if (isfirst)
                showProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("webhome", url);
            // The URL is only logged, and returning super's result leaves every navigation to the
            // WebView's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    /**
     * Built with this fragment as its OpenFileChooserCallBack, so file inputs on the page are
     * routed to openFileChooserCallBack and openFileChooserCallBackAndroid5 below.
     */
    private MyWebChromeClient webChromeClient = new MyWebChromeClient(this) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming and returning true closes each script alert at once without showing a
            // dialog, so page code blocked on alert() carries on.
            result.confirm();
            return true;
        }
    };
    /**
     * Pending file-chooser callbacks: the single-Uri form and the Uri-array form. Each is set when
     * the page asks for a file and reset to null by cancelFileCallBack.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgForAndroid5;


    @Override
    protected int layoutResID() {
        return R.layout.fragment_home;
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        // Read once here and reused by loadData, so later changes in SPUtils reach the page only
        // after initData runs again.
        imie = SPUtils.getInstance().getString("imie");
        userid = SPUtils.getInstance().getString("userid");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Only the JsToJava methods marked @JavascriptInterface are callable from page script, for
        // example stub.goQQ("123") from a page button.
        webView.addJavascriptInterface(new JsToJava(), "stub");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Both values are appended as they stand; a null field becomes the text "null" through
        // string concatenation.
        String url = "https://tasks.example/0yzzq/index.html?userid=" + userid + "&imie=" + imie;
        Log.e("webhome", url);
        webView.loadUrl(url);

    }

    /**
     * Rebuilds the same URL from the fields set in initData and reloads it. Because isfirst is
     * already false by then, the reload shows no progress dialog.
     */
    public void loadData() {
        String url = "https://tasks.example/0yzzq/index.html?userid=" + userid + "&imie=" + imie;
        Log.e("webhome", url);
        webView.loadUrl(url);
    }

    /**
     * 跳转QQ
     *
     * @param mContext 上下文
     * @param type     类型：1会话，2个人，3群
     * @param qqnum    要添加QQ的号码
     */
    public void startQQ(Context mContext, int type, String qqnum) {
        // Checked first so that no view intent is started when that package is absent; a toast is
        // shown instead.
        boolean hasInstallQQ = checkApkExist(mContext, "com.tencent.mobileqq");
        if (hasInstallQQ) {
            String url = "";
            // Type 1 opens a chat, 2 a personal card and 3 a group card, each with qqnum as the
            // uin parameter; for example type 3 with "123" yields a group card URI ending in
            // uin=123&card_type=group&source=qrcode.
            switch (type) {
                case 1:
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnum;
                    break;
                case 2:
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=person&source=qrcode";// 个人
                    break;
                case 3:
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=group&source=qrcode";// 群
                    break;
            }
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            ToastUtils.showLongToast("本机未安装QQ应用");
        }
    }

    /**
     * 判断是否安装了某软件
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 安装
     */
    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty package names return false without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private class JsToJava {

        @JavascriptInterface
        public void goGameTask() {
            Log.e("webhome", "goGameTask");
            Intent intent = new Intent();
            intent.setClass(context, WowanIndex.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goGameJu() {
            Log.e("webhome", "goGameJu");
            TooMeeManager.start(context);
        }

        @JavascriptInterface
        public void goRecommend() {
            Log.e("webhome", "goRecommend");
            // The host activity is cast to MainActivity; the null check covers calls arriving
            // while the fragment is detached.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.goRecommend();
            }
        }

        @JavascriptInterface
        public void goQQ(String qq) {
            Log.e("webhome", "qq=" + qq);
            // Always passes type 3, so the number from the page is opened as a group card.
            startQQ(context, 3, qq);
        }
    }

    /**
     * Answering with null tells the WebView no file was chosen. Clearing each field afterwards
     * keeps a callback from receiving a second value.
     */
    private void cancelFileCallBack() {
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
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells the WebView this fragment handles the chooser and will answer
        // filePathCallback itself.
        mUploadMsgForAndroid5 = filePathCallback;
        showOptions();
        return true;
    }

    private void showOptions() {
        webView.requestFocus();
        // Picker options are set before the dialog appears, so both the camera and gallery choices
        // use the same single-image, cropped configuration.
        setImagePicker();
        BottomDialog bottomDialog = BottomDialog.getInstance();
        bottomDialog.show(getFragmentManager(), "takephoto");
        bottomDialog.setClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void item1Click() {
                // The camera permission is requested before takePhoto; a refusal shows a toast and
                // cancels the pending callback so the page's input is answered.
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                takePhoto();
                            } else {
                                ToastUtils.showShortToastSafe("您拒绝了调用相机拍照");
                                cancelFileCallBack();
                            }
                        });
                // Dismissal runs right after subscribing, not after the permission result arrives.
                bottomDialog.dismiss();
            }

            @Override
            public void item2Click() {
                pickImage();
                bottomDialog.dismiss();
            }

            @Override
            public void cancel() {
                // Closing the dialog without a choice answers the page with null through
                // cancelFileCallBack.
                cancelFileCallBack();
                bottomDialog.dismiss();
            }
        });
    }

    private void setImagePicker() {
        // One image only, cropped to a rectangular 800 by 1400 focus area and saved at that same
        // 800 by 1400 size.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setSaveRectangle(true);
        ImagePicker.getInstance().setFocusHeight(1400);
        ImagePicker.getInstance().setFocusWidth(800);
        ImagePicker.getInstance().setOutPutY(1400);
        ImagePicker.getInstance().setOutPutX(800);
    }

    //选择照片
    private void pickImage() {
        Intent intent = new Intent(context, ImageGridActivity.class);
        // Shares REQUEST_CODE_SELECT with takePhoto, so onActivityResult handles camera and
        // gallery results the same way.
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    private void takePhoto() {
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates to the base class; the camera permission result is delivered through
        // RxPermissions instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("webhome", "requestCode=" + requestCode);
        // Only result code 1004 is handled as a result that carries images; every other code
        // cancels any pending callback.
        if (resultCode != 1004) {
            cancelFileCallBack();
        } else {
            if (resultCode == 0) {
                cancelFileCallBack();
            }
            switch (requestCode) {
                //选择照片的请求码
                case REQUEST_CODE_SELECT:
                    try {
                        // Only the first item is used, matching the select limit of 1 set in
                        // setImagePicker.
                        ArrayList<ImageItem> photoList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        String source = photoList.get(0).getPath();
                        Log.e("webhome", "source=" + source);
                        // An empty path or a missing file leaves the pending callback unanswered
                        // in this branch.
                        if (!TextUtils.isEmpty(source) && new File(source).exists()) {
                            // The Uri form depends on the API level: below 21 a file Uri goes to
                            // the single-Uri callback, from 21 to 23 a file Uri goes to the array
                            // callback, and from 24 a FileProvider content Uri goes to the array
                            // callback.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                if (mUploadMsg != null) {
                                    Uri uri = Uri.fromFile(new File(source));
                                    mUploadMsg.onReceiveValue(uri);
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                if (mUploadMsgForAndroid5 != null) {
                                    Uri uri = Uri.fromFile(new File(source));
                                    mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (mUploadMsgForAndroid5 != null) {
                                    //   基于安全原因的考虑，Android 7.0 中引入了 FileProvider 机制，简单来说，FileProvider 是特殊的内容提供者，使用了和内容提供者类似的机制来对
                                    //   数据进行保护，可以选择性的将封装过的 Uri 共享给外部，从而提高了应用的安全性。具体使用如下：
                                    //   1.在 AndroidManifest.xml 注册并配置 FileProvider
                                    //   2.中指定 Uri 的共享，并创建对应的 xml 文件对共享的文件目录进行声明
                                    //   3.获取 Uri 时使用 FileProvider 替换原有的 Uri.fromFile
                                    Uri uri = FileProvider.getUriForFile(context, MyApplication.getInstance().getPackageName() + ".fileProvider", new File(source));
                                    mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // resumeTimers and pauseTimers act on the JavaScript timers of every WebView in the
            // process, not only this one, so they are paired across onResume and onPause.
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }
}
