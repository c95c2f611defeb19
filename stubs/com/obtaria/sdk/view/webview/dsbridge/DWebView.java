// Stand-in for DSBridge's DWebView (not served): a WebView that takes the page's native object under a namespace.
package com.obtaria.sdk.view.webview.dsbridge;

import android.content.Context;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** The object's @JavascriptInterface methods answer the page under the namespace ("_dsb" when none). */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "_dsb" : namespace);
    }
}
