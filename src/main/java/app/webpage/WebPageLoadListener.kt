package app.webpage

import android.widget.Toast
import app.loading.LoadingDialog
import com.xl.sdk.activity.WebViewActivity
import com.xl.sdk.widgets.CustomWebView
import java.lang.ref.WeakReference

/**
 * 网页加载完成或出错时关闭页面打开时显示的加载框
 */
class WebPageLoadListener(activity: WebViewActivity) : CustomWebView.PageLoadListenerAdapter() {

    private val activityRef = WeakReference(activity)

    override fun onPageFinished() {
        dismissLoading()
    }

    override fun onReceivedError() {
        dismissLoading()
        val activity = activityRef.get() ?: return
        Toast.makeText(activity, "页面加载失败", Toast.LENGTH_SHORT).show()
    }

    private fun dismissLoading() {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing) return
        val dialog = activity.supportFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        dialog?.dismissAllowingStateLoss()
    }
}
