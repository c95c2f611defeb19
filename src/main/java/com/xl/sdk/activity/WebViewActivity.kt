package com.xl.sdk.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import app.webpage.WebViewPresenter
import app.webview.WebViewActivityBase
import com.xl.sdk.XLSdk
import com.xl.sdk.widgets.CustomWebView
import web.CustomWebChromeClient
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * 积分墙页面：在 CustomWebView 中打开入口链接（带 appid、userid、oaid 与签名）；
 * 页面布局、加载框与 JS 接口由 WebViewActivityBase 装好
 */
class WebViewActivity : WebViewActivityBase<WebViewPresenter>() {

    var webView: CustomWebView? = null

    var url: String = ""

    /** 网页里的下载链接交给系统（浏览器）下载 */
    fun initWebView() {
        webView?.setDownloadListener { downloadUrl, _, _, _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /** 打开入口页；reload 为 true 时刷新当前页 */
    fun loadPage(reload: Boolean) {
        val view = webView ?: return
        if (reload) {
            view.reload()
            return
        }
        view.loadUrl(entryUrl())
    }

    private fun entryUrl(): String {
        val appId = XLSdk.appId ?: ""
        val userId = XLSdk.userId ?: ""
        val sign = md5(appId + userId + (XLSdk.appSecret ?: ""))
        val separator = if (url.contains("?")) "&" else "?"
        return url + separator + "appid=" + URLEncoder.encode(appId, "UTF-8") +
                "&userid=" + URLEncoder.encode(userId, "UTF-8") +
                "&oaid=" + URLEncoder.encode(XLSdk.oaid ?: "", "UTF-8") +
                "&sign=" + sign
    }

    private fun md5(text: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    }

    /** 网页调用的接口（window.android / window.upi） */
    inner class JsBridge {

        @JavascriptInterface
        fun close() {
            runOnUiThread { finish() }
        }

        @JavascriptInterface
        fun getUserId(): String = XLSdk.userId ?: ""
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CustomWebChromeClient.REQUEST_FILE_CHOOSER) {
            val uri = if (resultCode == RESULT_OK) data?.data else null
            webView?.uploadMessage?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
            webView?.uploadMessage = null
        }
    }
}
