/*
 * Shows a dialog at 80% of the screen width that offers two mutually exclusive checkboxes and
 * reports the chosen one as the string flag "1" or "2". The checkbox handlers set flag and keep
 * exactly one box checked. Tapping tv_reled passes flag to the registered listener, then closes
 * the dialog. Tapping tv_confirm, tapping outside the dialog or pressing back only closes it.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import com.norteren.noobmoney.R

class ScreenTaskDialog(context: Context, var name: String) : Dialog(context, R.style.MyDialogStyle) {
    private var confirmListener: OnConfirmListener? = null
    /**
     * Starts as "1", the same value cb_bgxq sets, so confirming without touching either box
     * reports "1".
     */
    private var flag = "1"

    fun setOnConfirmListener(listener: OnConfirmListener): ScreenTaskDialog {
        confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_screen_task)
        // name is read only here in onCreate, so changing it after the dialog is first shown does
        // not update this text.
        findViewById<TextView>(R.id.tv_fdjl).text = "不看所有项目名为'$name'的悬赏"
        findViewById<TextView>(R.id.tv_reled).setOnClickListener {
            confirmListener?.onConfirm(flag)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        findViewById<CheckBox>(R.id.cb_bgxq).setOnClickListener {
            flag = "1"
            // Forcing isChecked back to true undoes the uncheck a second tap would cause, so the
            // pair acts like radio buttons.
            findViewById<CheckBox>(R.id.cb_bgxq).isChecked = true
            findViewById<CheckBox>(R.id.cb_all_bgxq).isChecked = false
        }
        findViewById<CheckBox>(R.id.cb_all_bgxq).setOnClickListener {
            flag = "2"
            findViewById<CheckBox>(R.id.cb_bgxq).isChecked = false
            findViewById<CheckBox>(R.id.cb_all_bgxq).isChecked = true
        }
        val dm = context.resources.displayMetrics
        window?.attributes?.run {
            // For example, a 1080 px wide screen gives 864 px; assigning attributes back applies
            // the change.
            width = (dm.widthPixels * 0.8).toInt()
            window!!.attributes = this
        }

        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    interface OnConfirmListener {
        fun onConfirm(flag: String)
    }
}
