package web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * SDK 网页控件的基类
 */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
