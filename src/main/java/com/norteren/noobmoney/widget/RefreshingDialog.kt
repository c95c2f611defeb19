/*
 * Shows the progress of an automatic refresh for one task, taken from the TaskRefreshDetail given
 * at construction, and lets the user cancel it. The cancel button passes the task's tId as a
 * string to the listener and then closes the dialog. The close icon only closes the dialog, with
 * no callback.
 */
package com.norteren.noobmoney.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.TaskRefreshDetail

class RefreshingDialog(context: Context,private val refreshDetail: TaskRefreshDetail) : Dialog(context, R.style.MyDialogStyle) {
    private var listener: OnButtonClickedListener? = null



    interface OnButtonClickedListener {
        fun onCancelled(tId:String)
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener): RefreshingDialog {
        this.listener = listener
        return this
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refreshing)

        findViewById<TextView>(R.id.tv_refresh_only_one_content).text="当前刷新剩余次数：刷新包（${refreshDetail.userRefreshDetails.buyNumber}）会员（${refreshDetail.userRefreshDetails.memberNumber}）"
        // The refreshed count is the planned total minus what is left: with refreshNumber 10 and
        // lastNumber 4, it shows 6 done and 4 pending.
        findViewById<TextView>(R.id.tv_refreshed).text="已刷新：${refreshDetail.autoRefreshDetails.refreshNumber-refreshDetail.autoRefreshDetails.lastNumber}次"
        findViewById<TextView>(R.id.tv_not_refreshing).text="未刷新：${refreshDetail.autoRefreshDetails.lastNumber}次"
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancelled(refreshDetail.autoRefreshDetails.tId.toString())
            dismiss()
        }
        val params: WindowManager.LayoutParams? = window?.attributes
        val d = context.getResources().getDisplayMetrics() // 获取屏幕宽、高用
        // The width is 90% of the screen, so a screen 1080 pixels wide gives 972.
        params?.width = (d.widthPixels * 0.9).toInt()
        window?.attributes = params
    }




}
