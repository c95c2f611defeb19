/*
 * Asks the user to accept the real-name verification agreement before going on, in a dialog 80% of
 * screen width that also closes on back or an outside tap. The protocol text calls onProtocol and
 * leaves the dialog open. Confirm calls onConfirm and closes only when cb_agree is checked.
 * Otherwise it shows a short toast and stays open.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.norteren.noobmoney.R
import kotlinx.android.synthetic.main.dialog_real_name.*

/**
 * @Description:    实名认证提醒
 */
class RealNameDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    private var confirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener): RealNameDialog {
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_real_name)
        // There is no dismiss here, so after onProtocol returns the dialog keeps its checkbox
        // state and can still be confirmed.
        tv_protocol.setOnClickListener {
            confirmListener?.onProtocol()
        }
        tv_confirm.setOnClickListener {
            if (cb_agree.isChecked) {
                confirmListener?.onConfirm()
                dismiss()
            } else {
                Toast.makeText(getContext(), "请先同意《实名认证服务协议》", Toast.LENGTH_SHORT).show()
            }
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
