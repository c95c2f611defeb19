/*
 * Displays a privacy policy page in a WebView with a title-bar back button. onCreate inflates the
 * layout, sets the title, configures and loads the WebView, then binds the back button; any
 * exception there just finishes the screen. Both the title-bar back button and the hardware back
 * key step back through WebView history first and finish only when there is none. Links open in
 * the same WebView, and a page with an SSL error is not loaded.
 */
package com.chuanglan.sdk.face.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.sdk.face.R;

public class PrivacyActivity extends Activity {
    public RelativeLayout titleBarBackLayout;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.face_verify_privace_activity);
            webView = findViewById(R.id.face_verify_baseweb_webview);
            titleBarBackLayout = findViewById(R.id.face_verify_titlebar_back_root);
            TextView titleTextView = findViewById(R.id.face_verify_titlebar_title);

            titleTextView.setText(R.string.face_verify_privacy_name);

            // webView must be looked up before this call, because configureWebView dereferences
            // the field.
            configureWebView();

            bindListeners();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    public final void bindListeners() {
        titleBarBackLayout.setOnClickListener(this::onBackClicked);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBackOrFinish();
            // Returning true consumes the key, so the default handler does not also finish the
            // activity after a history step.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackClicked(View view) {
        goBackOrFinish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        final WebSettings webSettings = webView.getSettings();
        // JavaScript is on for the policy page, while file access, file-URL access and universal
        // access from file URLs are off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // On API levels below 17 these three JavaScript interfaces are removed by name; newer
        // levels skip this step.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webSettings.setSupportZoom(true);
        webSettings.setSavePassword(false);
        webSettings.setBuiltInZoomControls(true);
        // The cache is bypassed, so each load fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //添加自定义的WebViewClient
        webView.setWebViewClient(new PolicyWebViewClient());

        // Loaded once during creation; later in-page navigation goes through PolicyWebViewClient.
        webView.loadUrl("https://static.privacy-host.example/sdk-policy.html");
    }

    public final void goBackOrFinish() {
        WebView currentWebView = webView;
        // The null check covers a back event arriving after onCreate failed before webView was
        // assigned.
        if (currentWebView != null) {
            if (currentWebView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Keeps all navigation inside this WebView and refuses pages that raise an SSL error.
     */
    public final class PolicyWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the clicked URL into the same view and returns true, so the link is not handed
            // to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * 收到SSL错误后取消加载
         */
        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }
    }
}
