/*
 * Sets up the web view screen in onCreate. It binds the web view, reads the url, styles the status
 * bar, installs the JavaScript bridges and page listener, starts loading, shows one loading
 * dialog, and then creates the presenter. On destroy it clears the presenter's weak link to the
 * activity.
 */
package app.webview

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.loading.LoadingDialog
import app.toolkit.DialogFragmentRegistry
import app.webpage.WebPageLoadListener
import app.webpage.WebViewPresenter
import com.xl.sdk.R
import com.xl.sdk.activity.WebViewActivity
import com.xl.sdk.widgets.CustomWebView

abstract class WebViewActivityBase<P : BasePresenter<*>> : AppCompatActivity(), View2 {

    /**
     * presenter
     */
    val lazyHelper: Lazy<BasePresenter<*>> = lazy { WebViewPresenter(this as WebViewActivity) }

    /**
     * 设置layout、初始化view、显示加载框
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, because window features can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xl_activity_webview)
        val activity = this as WebViewActivity
        activity.webView = activity.findViewById<CustomWebView>(R.id.wv_web)
        // A missing "url" extra becomes an empty string.
        activity.url = activity.intent.getStringExtra("url") ?: ""
        // 状态栏样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.statusBarColor = Color.WHITE
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = Color.BLACK
        }
        activity.webView?.pageLoadListener = WebPageLoadListener(activity)
        // The same bridge class is exposed to page scripts under two names, each as its own
        // instance.
        activity.webView?.addJavascriptInterface(activity.JsBridge(), "android")
        activity.webView?.addJavascriptInterface(activity.JsBridge(), "upi")
        activity.initWebView()
        activity.loadPage(false)
        // 显示加载框
        val supportFragmentManager = activity.supportFragmentManager
        // The dialog shows only when the registry holds no LoadingDialog. One already in the
        // fragment manager under the tag is reused; otherwise a new one gets empty content and
        // canGoBack true, so back or an outside touch dismisses it.
        var loadingDialog = supportFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        if (DialogFragmentRegistry.findReference(LoadingDialog::class.java) == null) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
                val args = Bundle()
                args.putString("content", "")
                args.putBoolean("canGoBack", true)
                loadingDialog.arguments = args
                DialogFragmentRegistry.addFragment(loadingDialog)
            }
            if (!loadingDialog.isAdded) {
                loadingDialog.show(supportFragmentManager, "LoadingDialog")
            }
        }
        // 创建presenter
        lazyHelper.value
    }

    /**
     * 是否调用了onDestroy
     */
    private var isDestroyed = false

    /**
     * 标识是否Destroyed了
     */
    override fun onDestroy() {
        isDestroyed = true
        // Clears the presenter's weak reference so it no longer reaches this activity.
        lazyHelper.value.viewRef.clear()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }
}
