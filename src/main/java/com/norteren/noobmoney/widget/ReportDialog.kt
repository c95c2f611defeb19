/*
 * Collects a report reason from three radio buttons plus a free-text description, and passes both
 * to a listener on confirm. The cancel button only notifies the listener. Both buttons close the
 * dialog after their callback, and the window width is set to 80% of the screen.
 */
package com.norteren.noobmoney.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.norteren.noobmoney.R

class ReportDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    private var listener: OnButtonClickedListener? = null



    interface OnButtonClickedListener {
        /** selected：1、2、3为所选的举报类型，未选前三项时为4  */
        fun onConfirm(selected:Int,desc:String?)

        fun onCancel()
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener): ReportDialog {
        this.listener = listener
        return this
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report)

        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            var reportType=1
            // The buttons are checked in order, so the first one that is checked wins. When none
            // of the three is checked, the type sent is 4.
            if (findViewById<RadioButton>(R.id.rb_competing).isChecked){
                reportType=1
            }else if (findViewById<RadioButton>(R.id.rb_illegal).isChecked){
                reportType=2
            }else if (findViewById<RadioButton>(R.id.rb_too_short).isChecked){
                reportType=3
            }else{
                reportType=4
            }
            // The description is sent as typed and may be empty; no length or content check is
            // made here.
            listener?.onConfirm(reportType,findViewById<EditText>(R.id.et_report_description).text?.toString())
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        val params: WindowManager.LayoutParams? = window?.attributes
        val d = context.getResources().getDisplayMetrics() // 获取屏幕宽、高用
        // Example: a screen 1080 pixels wide gives a dialog width of 864 pixels.
        params?.width = (d.widthPixels * 0.8).toInt()
        window?.attributes = params
    }




}
