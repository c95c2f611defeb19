/*
 * Shows a received amount in a dialog 80% of screen width. onCreate puts the money text into
 * tv_money. iv_backs and tv_yaoqing just close the dialog, while tapping iv_hongbao calls the
 * listener's onCancel before closing.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.norteren.noobmoney.R
import kotlinx.android.synthetic.main.activity_hongbao.*

class ReceiveHBActivityDialog(
    private val mContext: Context,
    private val number: String?,
    private val money: String?
) :
    Dialog(mContext, R.style.MyDialogStyle) {

    private var listener: OnButtonClickedListener? = null

    // Returns this so it can be chained after the constructor, and it can be set before or after
    // show.
    fun setOnButtonClickedListener(listener: OnButtonClickedListener): ReceiveHBActivityDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hongbao)
        iv_backs.setOnClickListener {
            dismiss()
        }

        tv_yaoqing.setOnClickListener {
            dismiss()
        }
        // This text is set once at creation from the constructor argument, and no setter changes
        // it later.
        tv_money.text = money
        iv_hongbao.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        val params = window?.attributes

        val dm = context.resources.displayMetrics
        params?.width = (dm.widthPixels * 0.8).toInt()
        window?.attributes = params
    }

    interface OnButtonClickedListener {
        fun onNoAlert(text: String)
        fun onCancel()
    }

}
