/*
 * Shows a dialog at 80% of the screen width that passes its send-code and confirm taps to a
 * listener. A close icon dismisses the dialog. Neither the send nor the confirm action closes the
 * dialog.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R

class VerificationDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    private var listener: OnButtonClickedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_verification)
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // Each tap calls onSendCode again; nothing here limits repeated taps.
            listener?.onSendCode()
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // The dialog stays open after confirm, so the listener has to call dismiss() itself
            // when done.
            listener?.onConfirm()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val dm = context.resources.displayMetrics
        window?.attributes?.run {
            width = (dm.widthPixels * 0.8).toInt()
            window!!.attributes = this
        }
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener): VerificationDialog {
        this.listener = listener
        return this
    }

    interface OnButtonClickedListener {
        fun onConfirm()

        fun onSendCode()
    }
}
