/*
 * A dialog with a confirm button and a not-now button that passes each tap to an optional listener
 * before dismissing itself. Both setters return the dialog itself, so they can be chained before
 * show(). onCreate inflates the layout, wires the buttons, sizes the window to 80% of the screen
 * width and makes the dialog cancelable.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.norteren.noobmoney.R

class VipRealNameDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    private var confirmListener: OnConfirmListener? = null
    private var name: String? = null
    private var idCard: String? = null

    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    fun setOnConfirmListener(listener: OnConfirmListener): VipRealNameDialog {
        confirmListener = listener
        return this
    }

    fun setInfo(name: String, idCard: String): VipRealNameDialog {
        this.name = name
        this.idCard = idCard
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_real_name)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmListener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_not_now).setOnClickListener {
            confirmListener?.onCancel()
            dismiss()
        }
        val windowManager = window?.attributes
        //设置宽度
        val displayMetrics = context.resources.displayMetrics
        windowManager?.width = (displayMetrics.widthPixels * 0.8).toInt()
        window?.attributes = windowManager
        // The back key and a touch outside also close the dialog, but neither calls onConfirm or
        // onCancel on the listener.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    interface OnConfirmListener {
        /**
         * “暂不”按钮被点击时的回调
         */
        fun onCancel()

        /**
         * 确定按钮被点击时的回调
         */
        fun onConfirm()
    }
}
