/*
 * Shows short toasts with the SDK's application context from any thread.
 */
package app.toolkit

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.xl.sdk.XLSdk

object ToastUtils2 {
    fun showToast(text: CharSequence){
        showToastSafely(text)
    }
    fun showToastSafely(text: CharSequence){
        // Toasts are shown directly on the main thread and posted to the main looper from any
        // other thread, because Toast needs a Looper thread.
        if(Looper.getMainLooper().thread == Thread.currentThread()){
            Toast.makeText(XLSdk.appContext, text, Toast.LENGTH_SHORT).show()
        }else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(XLSdk.appContext, text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
