/*
 * Shows an already verified name and ID card number in a dialog 80% of screen width. Values from
 * setInfo are copied into the views only in onCreate, so setInfo has to run before the first show.
 * Fields left null keep the layout's own text. Confirming calls onConfirm and closes, while back
 * or an outside tap close it without a callback.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.norteren.noobmoney.R
import kotlinx.android.synthetic.main.dialog_real_name_already.*

/**
 * @Description:    实名认证已认证
 */
class RealNameAlreadyDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    /**
     * 姓名
     */
    private var name: String? = null
    /**
     * 身份证号
     */
    private var idCard: String? = null

    private var confirmListener: OnConfirmListener? = null

    // Only stores the values. A call made after the dialog has been created does not refresh
    // tv_name or tv_id_card.
    fun setInfo(name: String, idCard: String): RealNameAlreadyDialog {
        this.name = name
        this.idCard = idCard
        return this
    }

    fun setOnConfirmListener(listener: OnConfirmListener): RealNameAlreadyDialog {
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_real_name_already)
        tv_confirm.setOnClickListener {
            confirmListener?.onConfirm()
            dismiss()
        }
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
        fun onConfirm()
    }
}
