/*
 * WebViewClient that passes load failures to an optional OnErrorListener, set in the constructor
 * or later through setOnErrorListener. HTTP error statuses for the main frame and connection-level
 * failures end in the same onError call, which carries no details.
 */
package com.renritec.wall.widgets.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renritec.wall.utils.LogUtil;

/**
 * 基本的WebViewClient
 */
public class BaseWebViewClient extends WebViewClient {
    private static final String TAG = "BaseWebViewClient";
    private OnErrorListener onErrorListener;

    public BaseWebViewClient() {
    }

    public BaseWebViewClient(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * Runs for any HTTP error status on any resource the page loads, including subresources, but
     * the listener only fires for the main frame.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // The request null check guards the isForMainFrame call; the WebView only delivers this
        // callback on Android 6.0 and later.
        if (onErrorListener != null && request != null && request.isForMainFrame()) {
            onErrorListener.onError();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Covers failures with no HTTP response, such as a lost connection or a host that cannot
        // be resolved. On Android 6.0 and later, the newer framework overload calls this one only
        // for main-frame requests.
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.e(TAG, "onReceivedHttpError:" + errorCode);
        if (onErrorListener != null) {
            onErrorListener.onError();
        }

    }

    /**
     * WebView是否出现错误的回调
     */
    public interface OnErrorListener {
        void onError();
    }
}
