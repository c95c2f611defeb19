/*
 * A dialog with two text buttons that tells an optional listener which one was tapped and then
 * closes itself. Its window is set to 80% of the screen width.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.norteren.noobmoney.R

class VipAlertDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    /**
     * Stays null until set; with no listener, tapping either button only dismisses the dialog.
     */
    private var listener: OnButtonClickedListener? = null

    fun setOnButtonClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_alert)
        findViewById<TextView>(R.id.tv_no_alert).setOnClickListener {
            listener?.onNoAlert()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // Runs after setContentView so the window attributes exist; for example, a 1080 px wide
        // screen gives an 864 px wide dialog.
        val windowManager = window?.attributes
        val displayMetrics = context.resources.displayMetrics
        windowManager?.width = (displayMetrics.widthPixels * 0.8).toInt()
        window?.attributes = windowManager
    }

    interface OnButtonClickedListener {
        /**
         * 取消按钮被点击时的回调
         */
        fun onCancel()

        /**
         * 不再提醒按钮被点击时的回调
         */
        fun onNoAlert()
    }
}
