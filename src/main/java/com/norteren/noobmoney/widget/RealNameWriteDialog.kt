/*
 * Collects a name and ID card number in a dialog 80% of screen width and hands them to the
 * listener. Calling setInfo before the first show pre-fills both fields in onCreate. Confirm
 * checks that neither field is empty, passes the typed text to onConfirm and closes. tv_reled,
 * back or an outside tap close it without any callback.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.norteren.noobmoney.R
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_real_name_write.*

/**
 * @Description:    实名认证填写
 */
class RealNameWriteDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    /**
     * 姓名
     */
    private var name: String? = null
    /**
     * 身份证号
     */
    private var idCard: String? = null

    private var confirmListener: OnConfirmListener? = null

    fun setInfo(name: String, idCard: String): RealNameWriteDialog {
        this.name = name
        this.idCard = idCard
        return this
    }

    fun setOnConfirmListener(listener: OnConfirmListener): RealNameWriteDialog {
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_real_name_write)
        tv_confirm.setOnClickListener {
            // Both fields must be non-empty. For example, an empty ID card shows the toast and
            // keeps the dialog open with the typed name kept.
            if (tv_name.text.toString().isNotEmpty() && tv_id_card.text.toString().isNotEmpty()) {
                confirmListener?.onConfirm(tv_name.text.toString(), tv_id_card.text.toString())
                dismiss()
            } else {
                ToastUtils.showShortToast("姓名和身份证不能为空")
            }
        }
        tv_reled.setOnClickListener {
            dismiss()
        }
        // The pre-fill happens after the handlers are set. Because the confirm check reads the
        // views, any text the user edits replaces these values.
        if (null != name) {
            tv_name.text = name
        }
        if (null != idCard) {
            tv_id_card.text = idCard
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
        fun onConfirm(name: String, idcard: String)
    }
}
