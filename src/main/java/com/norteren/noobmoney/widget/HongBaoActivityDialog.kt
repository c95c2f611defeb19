/*
 * Shows how many red packets wait to be opened, with the count filled in from number. Tapping
 * either the image or the close icon calls the listener's onCancel first and then dismisses.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R

/**
 * 展示红包活动的dialog
 */
class HongBaoActivityDialog(
    private val mContext: Context,
    private val number: String?
) : Dialog(mContext,R.style.MyDialogStyle) {
    private var listener :OnButtonClickedListener? = null
    fun setOnButtonClickedListener(listener: OnButtonClickedListener):HongBaoActivityDialog{
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hongbao_activity)
        // A null number shows as the text "null" in the message.
        findViewById<TextView>(R.id.tv_hbs).text = "您有${number}个红包待拆"
        findViewById<ImageView>(R.id.mImageViews).setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog showing.
            listener?.onCancel()
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        val lp = window?.attributes

        val display = context.resources.displayMetrics
        // The width is 80% of the screen width, the same as the other dialogs here.
        lp?.width = (display.widthPixels * 0.8).toInt()

        window?.attributes = lp
    }

    interface OnButtonClickedListener {
        fun onNoAlert(message: String?)
        fun onCancel()
    }

}
