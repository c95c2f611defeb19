/*
 * Shows a dialog with a red-packet count and an amount, both passed in as strings, and reports the
 * main button tap to a listener. When number is "0", the layout switches to an invite prompt, and
 * the tap calls onNoAlert instead of onCancel. Either way, the dialog closes one second after the
 * tap through the shared timer. The back image closes it at once, and the window width is set to
 * 80% of the screen.
 */
package com.norteren.noobmoney.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R
import java.util.Timer
import java.util.TimerTask

class ReceiveLJHBActivityDialog(mContext: Context, number: String?,numbered :String?,money:String?) : Dialog(mContext, R.style.MyDialogStyle) {
    private val mContext: Context = mContext
    private val number:String?=number
    private val numbered:String?=numbered
    private val money:String?=money
    //定义回调事件，用于dialog的点击事件
    private var listener: OnButtonClickedListener? = null
    /**
     * Each tap on the main button schedules one more task on this single Timer, and its tasks run
     * on the timer's own thread, not the UI thread.
     */
    var timer=Timer()

    interface OnButtonClickedListener {
        fun onNoAlert(msg: String )
        fun onCancel()
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener): ReceiveLJHBActivityDialog {
        this.listener = listener
        return this
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leijiahongbao)
        findViewById<TextView>(R.id.tv_hb_numbers).text=number
        findViewById<TextView>(R.id.tv_moneys).text=money
        findViewById<TextView>(R.id.tv_chb).setOnClickListener {
            // == on a nullable String compares with equals, so a null number falls into the else
            // branch and calls onCancel.
            if (number=="0"){
                listener?.onNoAlert("")

            }else{
                listener?.onCancel()
            }
            timer.schedule(object : TimerTask() {
                override fun run() {
                    dismiss()
                }
            }, 1000)
        }
        // numbered is concatenated as it is, so a null value appears as the text "null".
        findViewById<TextView>(R.id.tv_yichai).text="您本次共拆"+numbered+"个红包，当前金额"
        if (number=="0"){
            findViewById<TextView>(R.id.tv_chb).text="马上邀请"
            findViewById<TextView>(R.id.tv_hb_numbers).visibility=View.GONE
        }
        findViewById<ImageView>(R.id.iv_backss).setOnClickListener {
            dismiss()
        }
        val params: WindowManager.LayoutParams? = window?.attributes
        val d = context.getResources().getDisplayMetrics() // 获取屏幕宽、高用
        // Example: a screen 1080 pixels wide gives a dialog width of 864 pixels.
        params?.width = (d.widthPixels * 0.8).toInt() // 设置dialog宽度为屏幕的0.8
        window?.attributes = params
    }




}
