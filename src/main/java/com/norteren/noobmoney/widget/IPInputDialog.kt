/*
 * Lets the user enter an IP address, prefilled from the value stored under "ip_Address" in
 * SPUtils. Tapping either suggestion row copies that row's text into the field. Confirm stores the
 * trimmed field and closes; cancel, back or an outside tap closes without storing.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.util.SPUtils

class IPInputDialog(context: Context) : Dialog(context,R.style.MyDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_ip)
        val ip = SPUtils.getInstance().getString("ip_Address", "")
        // An empty stored value leaves the field's layout default in place.
        if (!TextUtils.isEmpty(ip)) findViewById<EditText>(R.id.et_account).setText(ip)
        findViewById<LinearLayout>(R.id.ll_ip).setOnClickListener {
            // The row's text is trimmed before it replaces whatever the user typed.
            findViewById<EditText>(R.id.et_account).setText(findViewById<TextView>(R.id.tv_ip).text.toString().trim())
        }
        findViewById<LinearLayout>(R.id.ll_inner_ip).setOnClickListener {
            findViewById<EditText>(R.id.et_account).setText(findViewById<TextView>(R.id.tv_inner_ip).text.toString().trim())
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val ip = findViewById<EditText>(R.id.et_account).text.toString().trim()
            // An empty field is still stored, and it replaces any earlier address.
            SPUtils.getInstance().put("ip_Address", ip)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        val lp = window?.attributes

        val display = context.resources.displayMetrics
        lp?.width = (display.widthPixels * 0.8).toInt()

        window?.attributes = lp
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
