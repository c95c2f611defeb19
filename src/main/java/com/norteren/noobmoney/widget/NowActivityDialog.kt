/*
 * Shows an image loaded from imageUrl in a dialog 80% of the screen width, and reports taps
 * through a listener. Tapping the image calls onNoAlert and the close icon calls onCancel, and
 * each then dismisses. The no-alert text instead stores true under "notAlertActivity" in SPUtils
 * and dismisses without calling the listener.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.bumptech.glide.Glide
import com.norteren.noobmoney.R
import com.norteren.noobmoney.util.SPUtils
import kotlinx.android.synthetic.main.dialog_now_activity.*

class NowActivityDialog(private val mContext: Context, private val imageUrl: String?) :
    Dialog(mContext, R.style.MyDialogStyle) {

    // The click handlers read this field when a tap happens, so it can be set after show. If it is
    // null the tap still dismisses.
    private var listener: OnButtonClickedListener? = null


    fun setOnButtonClickedListener(listener: OnButtonClickedListener): NowActivityDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_now_activity)
        Glide.with(mContext)
            .load(imageUrl)
            .apply(com.bumptech.glide.request.RequestOptions().placeholder(R.color.transparent))
            .into(mImageView)
        mImageView.setOnClickListener {
            listener?.onNoAlert()
            dismiss()
        }
        iv_close.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        mTvNoAlert.setOnClickListener {
            SPUtils.getInstance().put("notAlertActivity", true)
            dismiss()
        }
        val params = window?.attributes

        val dm = context.resources.displayMetrics
        // For example, a 1080-pixel-wide screen gives an 864-pixel dialog. With no window, params
        // is null and nothing changes.
        params?.width = (dm.widthPixels * 0.8).toInt()
        window?.attributes = params
    }

    interface OnButtonClickedListener {
        fun onNoAlert()
        fun onCancel()
    }

}
