/*
 * Shows a task card dialog that fills its views from a TaskData and lets the user pick one of
 * three mutually exclusive options, then either ask for another task or start this one. Callers
 * set it up with the chained setters setTask, setTaskType and setOnButtonClickListener before
 * show(), because onCreate reads those fields once, when the dialog is first created. Each button
 * reports through OnButtonClickListener and then dismisses the dialog. The option checked on
 * screen, not the stored type, decides the value passed to onChangeTask.
 */
package com.norteren.noobmoney.mvp.view.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.TaskData
import com.norteren.noobmoney.util.v2.GlideUtils
import com.norteren.noobmoney.widget.CustomRadioButton

class TaskDialog : Dialog {

    /**
     * Null until setTask is called; if it is still null at onCreate, the task views keep their
     * layout defaults.
     */
    private var task : TaskData? = null
    /**
     * Preselection code read by onCreate: 1 checks high price, and any other value, including the
     * default 0, checks high speed.
     */
    private var type = 0
    private var listener: OnButtonClickListener? = null

    interface OnButtonClickListener {
        /**
         * Receives 2 for high speed, 1 for high price and 3 when neither of those is checked, as
         * computed in the change button handler.
         */
        fun onChangeTask(type : Int)
        fun onStartTask()
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener): TaskDialog {
        this.listener = listener
        return this
    }

    fun setTask(task: TaskData): TaskDialog {
        this.task = task
        return this
    }

    fun setTaskType(type: Int): TaskDialog {
        this.type = type
        return this
    }

    constructor(context: Context) : super(context, R.style.MyDialogStyle) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend_task)
        setCanceledOnTouchOutside(true)
        if (task != null) {
            with(task!!) {
                findViewById<TextView>(R.id.tv_task_id).text = "任务ID：${t_id}"
                findViewById<TextView>(R.id.tv_task_name).text = taskname
                findViewById<TextView>(R.id.tv_task_title).text = title
                findViewById<TextView>(R.id.tv_reward_num).text = "${finishnumber}人已赚"
                findViewById<TextView>(R.id.tv_task_money).text = "+${money}元"
                GlideUtils.loadRoundAvatar(context, avatar, findViewById<ImageView>(R.id.iv_avatar))
                // Only viptask 1 to 3 show the label, and that value is used directly as an index
                // into vip_types, so the array needs at least four entries; any other value hides
                // the view.
                if (viptask == 1 || viptask == 2 || viptask == 3) {
                    findViewById<TextView>(R.id.tv_vip_type).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_vip_type).text =
                        context.resources.getStringArray(R.array.vip_types)[viptask]
                } else {
                    findViewById<TextView>(R.id.tv_vip_type).visibility = View.GONE
                }

            }
        }

        if (type == 1) {
            findViewById<CustomRadioButton>(R.id.cb_high_speed).isChecked = false
            findViewById<CustomRadioButton>(R.id.cb_high_price).isChecked = true
        } else {
            findViewById<CustomRadioButton>(R.id.cb_high_speed).isChecked = true
            findViewById<CustomRadioButton>(R.id.cb_high_price).isChecked = false
        }

        findViewById<Button>(R.id.btn_change).setOnClickListener {
            val type: Int
            // This mapping differs from the preselection: high speed gives 2 and high price gives
            // 1, while recommend checked, or nothing checked, gives 3.
            if (findViewById<CustomRadioButton>(R.id.cb_high_speed).isChecked) {
                type = 2
            } else if (findViewById<CustomRadioButton>(R.id.cb_high_price).isChecked) {
                type = 1
            } else {
                type = 3
            }
            listener?.onChangeTask(type)
                dismiss()
        }
        findViewById<Button>(R.id.btn_start).setOnClickListener {
            listener?.onStartTask()
            dismiss()
        }

        // These handlers are registered after the initial isChecked values are set, so the
        // preselection doesn't trigger them; checking any one of the three clears the other two,
        // while unchecking changes nothing.
        findViewById<CustomRadioButton>(R.id.cb_high_speed).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CustomRadioButton>(R.id.cb_high_price).isChecked = false
                findViewById<CustomRadioButton>(R.id.cb_recommend).isChecked = false
            }
        }
        findViewById<CustomRadioButton>(R.id.cb_high_price).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CustomRadioButton>(R.id.cb_high_speed).isChecked = false
                findViewById<CustomRadioButton>(R.id.cb_recommend).isChecked = false
            }
        }
        findViewById<CustomRadioButton>(R.id.cb_recommend).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CustomRadioButton>(R.id.cb_high_speed).isChecked = false
                findViewById<CustomRadioButton>(R.id.cb_high_price).isChecked = false
            }
        }


        val dialogWindow = window
        val lp = dialogWindow?.attributes
        val d = context.resources.displayMetrics // 获取屏幕尺寸
        if (lp != null) {
            // For example, a screen 1080 pixels wide gives a 972-pixel dialog; the attributes are
            // written back below so the window applies the new width.
            lp.width = (d.widthPixels * 0.9).toInt() // 宽度为屏幕宽度的90%
        }
        window?.attributes = lp
    }
}
