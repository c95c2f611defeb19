/*
 * Shows a dialog at 80% of the screen width. Its start button reports whether the cb_no_alert
 * checkbox is ticked, then closes the dialog.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import com.norteren.noobmoney.R

class TeachingDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    private var listener: OnButtonClickedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_teaching)
        findViewById<Button>(R.id.btn_start).setOnClickListener {
            // The checkbox is read at tap time. With no listener set, the tap still closes the
            // dialog.
            listener?.onConfirm(findViewById<CheckBox>(R.id.cb_no_alert).isChecked)

            dismiss()
        }
        val dm = context.resources.displayMetrics
        window?.attributes?.run {
            // Width is 80% of the screen width in pixels, rounded down by toInt(). Assigning
            // attributes back applies it.
            width = (dm.widthPixels * 0.8).toInt()
            window!!.attributes = this
        }
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener): TeachingDialog {
        this.listener = listener
        return this
    }

    interface OnButtonClickedListener {
        fun onConfirm(noAlertChecked: Boolean)
    }
}
