package app.toolkit

import android.util.Log

/**
 * SDK 工具包的调试日志
 */
object TKLog {
    private const val TAG = "TKLog"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
