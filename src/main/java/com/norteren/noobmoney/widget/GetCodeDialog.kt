/*
 * Shows a captcha image sent as a data URI and hands the typed code or a change request to a
 * caller-supplied OnConfirmListener. The image is decoded once in onCreate, so data must be valid
 * before show. The dialog never closes itself on confirm or change; only iv_close dismisses it,
 * since back and outside taps are disabled.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.norteren.noobmoney.R

/**
 * 输入图片验证码的dialog
 */
class GetCodeDialog(
    val mContext: Context,
    val data: String
) : Dialog(mContext,R.style.MyDialogStyle) {
    private var confirmListener :OnConfirmListener? = null
    fun setOnConfirmListener(listener: OnConfirmListener):GetCodeDialog{
        this.confirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_get_code)
        findViewById<TextView>(R.id.tv_change).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Blank or whitespace-only input shows a toast and returns without calling the
            // listener.
            if (findViewById<EditText>(R.id.et_code).text.toString().isBlank()){
                Toast.makeText(mContext,"验证码不能为空",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The code is trimmed before it is passed on, and the listener decides whether to
            // dismiss the dialog.
            confirmListener?.onConfirm(this,findViewById<EditText>(R.id.et_code).text.toString().trim())
        }
        // Tapping tv_change passes the dialog to onChange and leaves it open.
        findViewById<TextView>(R.id.tv_change).setOnClickListener {
            confirmListener?.onChange(this)
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // data is a data URI; the image bytes follow the comma
        val code = data.split(",")[1]
        val bitmapArray = Base64.decode(code, Base64.DEFAULT)
        val decodedImage: Bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        findViewById<ImageView>(R.id.iv_code).setImageBitmap(decodedImage)
        val lp = window?.attributes

        val display = context.resources.displayMetrics
        // The width is 80% of the screen, so a 1080-pixel-wide display gives 864.
        lp?.width = (display.widthPixels * 0.8).toInt()

        window?.attributes = lp
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    interface OnConfirmListener {
        fun onConfirm(dialog: GetCodeDialog,code: String)
        fun onChange(dialog: GetCodeDialog)
    }

}
