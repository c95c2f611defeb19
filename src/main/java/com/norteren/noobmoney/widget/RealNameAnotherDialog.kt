/*
 * Offers a two-button choice in a dialog 80% of screen width. tv_cancel just closes it, while
 * tv_confirm calls the listener's onConfirm and then closes. A tap outside or back also closes it
 * without any callback.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.norteren.noobmoney.R
import kotlinx.android.synthetic.main.dialog_real_name_another.*

/**
 * @Description:    实名认证换一种方式
 */
class RealNameAnotherDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    private var confirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener): RealNameAnotherDialog {
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_real_name_another)
        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_confirm.setOnClickListener {
            // The callback runs before dismiss, so the listener runs while the dialog is still
            // showing.
            confirmListener?.onConfirm()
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
    }
}
