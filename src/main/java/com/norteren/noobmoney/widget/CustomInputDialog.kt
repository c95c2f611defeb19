/*
 * Asks for an account in a dialog and, when the user confirms, passes the trimmed text to the
 * callback given to the constructor.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.util.ToastUtils

class CustomInputDialog(context: Context, private val onConfirmListener: (account: String) -> Unit) :
    Dialog(context, R.style.MyDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input)

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val aliAccount = findViewById<EditText>(R.id.et_account).text.toString().trim()
            // Input made only of whitespace trims to empty, so the toast shows and the dialog
            // stays open without calling the callback.
            if (aliAccount.isEmpty()) {
                ToastUtils.showShortToast("请输入正确的支付宝账号")
                return@setOnClickListener
            }

            onConfirmListener(aliAccount)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        val dialogWindow = window
        val lp = dialogWindow?.attributes
        val d = context.resources.displayMetrics // 获取屏幕尺寸
        if (lp != null) {
            // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
            lp.width = (d.widthPixels * 0.8).toInt() // 宽度为屏幕宽度的80%
        }
        window?.attributes = lp

        // The back key and a touch outside both dismiss the dialog without calling the callback.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
