package common

import android.content.Context
import com.xl.sdk.XLSdk

/**
 * SDK 的应用 Context：即 XLSdk.init 保存的 appContext
 */
object ContextHolder {

    val appContext: Context?
        get() = XLSdk.appContext
}
