package web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.xl.sdk.widgets.CustomWebView

/**
 * 把进度、标题交给 CustomWebView.pageLoadListener；网页选择文件时打开系统选择器，
 * 结果由页面的 onActivityResult 交回 CustomWebView.uploadMessage
 */
class CustomWebChromeClient(private val webView: CustomWebView) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webView.pageLoadListener?.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        webView.pageLoadListener?.onTitleReceived(title)
    }

    override fun onShowFileChooser(view: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        val activity = webView.context as? Activity ?: return false
        webView.uploadMessage?.onReceiveValue(null)
        webView.uploadMessage = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_FILE_CHOOSER)
        } catch (e: ActivityNotFoundException) {
            webView.uploadMessage = null
            return false
        }
        return true
    }

    companion object {
        const val REQUEST_FILE_CHOOSER = 0x786c
    }
}
