package app.webpage

import app.webview.BasePresenter
import com.xl.sdk.activity.WebViewActivity

/**
 * 积分墙网页页的 presenter（页面的逻辑都在网页里）
 */
class WebViewPresenter(view: WebViewActivity) : BasePresenter<WebViewActivity>(view)
