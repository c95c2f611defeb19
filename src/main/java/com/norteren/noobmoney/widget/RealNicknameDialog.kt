/*
 * Shows a fixed nickname-change notice in a dialog 80% of screen width that also closes on back or
 * an outside tap. tv_reled calls onProtocol and closes. tv_confirm closes without calling the
 * listener.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.norteren.noobmoney.R
import kotlinx.android.synthetic.main.dialog_change_nickname.*

class RealNicknameDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    private var confirmListener: OnConfirmListener? = null
    // Returns this for chaining. The listener is read at tap time, so a null one only skips the
    // callback and the dialog still closes.
    fun setOnConfirmListener(listener: OnConfirmListener): RealNicknameDialog {
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_nickname)
        tv_reled.setOnClickListener {
            confirmListener?.onProtocol()
            dismiss()
        }
        tv_confirm.setOnClickListener {
            dismiss()
        }
        val params = window?.attributes

        val dm = context.resources.displayMetrics
        params?.width = (dm.widthPixels * 0.8).toInt()
        window?.attributes = params
        //点击空白区域消失
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }


    interface OnConfirmListener {
        fun onConfirm()
        fun onProtocol()
    }
}
