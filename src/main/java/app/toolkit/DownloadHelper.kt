/*
 * Provides a FileDownloadListener base that logs the pending, warn and paused events and leaves
 * the other callbacks to subclasses, plus a helper that names the xl_apks directory in app
 * storage.
 */
package app.toolkit

import android.content.Context
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import java.io.File

class DownloadHelper {
    abstract class LoggingDownloadListener: FileDownloadListener(){
        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            TKLog.d("DownloadListener:pending")
        }
        override fun warn(task: BaseDownloadTask?) {
            TKLog.d("DownloadListener:warn")
        }
        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            TKLog.d("DownloadListener:paused")
        }
    }
    companion object {
        @JvmStatic
        fun getXlApksDir(ctx: Context): File {
            val filesDir = ctx.run {
                // getExternalFilesDir can return null when external storage is unavailable, so the
                // internal files directory is used instead.
                getExternalFilesDir(null) ?: filesDir
            }
            // This only builds the path; the directory is not created here.
            return File("${filesDir.absolutePath}/xl_apks")
        }
    }
}
