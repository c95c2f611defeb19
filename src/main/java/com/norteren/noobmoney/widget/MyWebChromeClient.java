package com.norteren.noobmoney.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands a page's file chooser (an &lt;input type="file"&gt;) on to the
 * OpenFileChooserCallBack given at construction, which answers through the ValueCallback.
 */
public class MyWebChromeClient extends WebChromeClient {

    private final OpenFileChooserCallBack mOpenFileChooserCallBack;

    public interface OpenFileChooserCallBack {
        /** Before Android 5: one file, answered with a Uri (or null when cancelled). */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        /** Android 5 and later: answered with a Uri[] (or null when cancelled). */
        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams);
    }

    public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    // Called by the WebView of Android 4.1 to 4.4 (not part of the public API, so no @Override).
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType, capture);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }
}
