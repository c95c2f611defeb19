/*
 * WebChromeClient that shows JavaScript alerts as long toasts. On Android versions before 6.0, it
 * also reports a page whose title looks like an error to an optional OnErrorListener. The listener
 * can be given in the constructor or replaced later with setOnErrorListener, and it may stay null.
 */
package com.renritec.wall.widgets.webview;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.renritec.wall.utils.LogUtil;

/**
 * 基本的WebChromeClient
 */
public class BaseWebChromeClient extends WebChromeClient {
    private static final String TAG = "BaseWebChromeClient";
    private BaseWebChromeClient.OnErrorListener onErrorListener;

    public BaseWebChromeClient() {
    }

    public BaseWebChromeClient(BaseWebChromeClient.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnErrorListener(BaseWebChromeClient.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // An empty message or a null view shows no toast; the result is confirmed either way, so
        // the page's alert call returns.
        if (view != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(view.getContext(),  message, Toast.LENGTH_LONG).show();
        }
        result.confirm();
        // Returning true tells the WebView the alert was handled here, so no default dialog
        // appears.
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // WebViewClient.onReceivedHttpError is only called from Android 6.0 on, so older versions
        // fall back to judging errors from the title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //仅在android 版本小于6.0时使用
            if (!TextUtils.isEmpty(title)) {
                // Plain substring checks: any non-empty title containing "404", "500" or "Error"
                // counts, and "Error" is matched case-sensitively.
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    LogUtil.e(TAG, "onReceivedTitleError");
                    if (onErrorListener != null) {
                        onErrorListener.onError();
                    }
                }
            }
        }
    }

    /**
     * WebView是否出现错误的回调
     */
    public interface OnErrorListener {
        void onError();
    }
}
