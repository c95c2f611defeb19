package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.norteren.noobmoney.R

/**
 * Withdrawal to JD Finance: says what is needed; "go" closes it and calls onClickListener,
 * "cancel" just closes it.
 */
class JdDialog(
    context: Context,
    private val onClickListener: () -> Unit
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_jd)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            dismiss()
            onClickListener()
        }
        findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }
    }
}
