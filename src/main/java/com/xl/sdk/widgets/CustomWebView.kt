/*
 * A WebView subclass that configures itself during construction: transparent background, no
 * scrollbars, zoom support, JavaScript and DOM storage enabled, and no caching. It installs custom
 * view and chrome clients, each built with this view. It also exposes two public mutable slots:
 * one for page-load events and one callback typed for file-chooser results.
 */
package com.xl.sdk.widgets

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import web.BaseWebView
import web.CustomWebChromeClient
import web.CustomWebViewClient

/**
 * 自定义WebView
 * @property uploadMessage ValueCallback<Array<Uri>>?
 * @property pageLoadListener PageLoadListener?
 */
class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseWebView(context, attrs) {

    var uploadMessage: ValueCallback<Array<Uri>>? = null

    var pageLoadListener: PageLoadListener? = null

    interface PageLoadListener {
        fun onPageStarted()

        fun onProgressChanged(progress: Int)

        fun onTitleReceived(title: String?)

        fun onPageFinished()

        fun onReceivedError()
    }

    /**
     * Implements every callback as a no-op, so a subclass overrides only the events it needs.
     */
    open class PageLoadListenerAdapter : PageLoadListener {
        override fun onPageStarted() {

        }

        override fun onProgressChanged(progress: Int) {

        }

        override fun onTitleReceived(title: String?) {

        }

        override fun onPageFinished() {

        }

        override fun onReceivedError() {

        }
    }

    /**
     * Runs after BaseWebView's constructor for both overloads generated by JvmOverloads, so every
     * instance gets these settings.
     */
    init {
        initSettings()
    }

    fun initSettings() {
        setBackgroundColor(Color.TRANSPARENT)
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        val settings = settings
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true
        settings.setBuiltInZoomControls(true)
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8"
        settings.loadsImagesAutomatically = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        // Each load skips the HTTP cache and fetches from the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Mixed-content mode exists only from API 21; compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // File URLs can still load because allowFileAccess is on, but scripts in them cannot read
        // other files or cross-origin content.
        @Suppress("DEPRECATION")
        settings.allowFileAccessFromFileURLs = false
        @Suppress("DEPRECATION")
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowContentAccess = true

        // Starts at 100 percent scale; the scrollbar calls repeat the horizontal flag set above
        // and also hide the vertical bar.
        setInitialScale(100)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)
        // Both clients receive this view, giving them access to its public listener and callback
        // fields.
        webViewClient = CustomWebViewClient(this)
        webChromeClient = CustomWebChromeClient(this)
    }

}
