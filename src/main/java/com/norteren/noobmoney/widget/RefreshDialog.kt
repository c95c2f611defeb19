/*
 * Lets the user pick a single or an automatic refresh for a task, and hands that choice to a
 * listener together with the task's tId, an interval and a count. The title shows the remaining
 * refresh-pack and membership counts from the TaskRefreshDetail given at construction. The change
 * listeners keep the two checkboxes exclusive, and tapping their label texts toggles them too;
 * checking auto also reveals the interval row and the buy button. The interval comes from a
 * SelectTimeSecondDialog and the count is typed into an EditText. The buy, detail and refresh
 * actions each close the dialog after calling back.
 */
package com.norteren.noobmoney.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.support.constraint.ConstraintLayout
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.TaskRefreshDetail
import com.toomee.mengplus.common.utils.KeyboardUtils

class RefreshDialog(context: Context,private val taskRefreshDetail: TaskRefreshDetail) : Dialog(context, R.style.MyDialogStyle) {
    private var listener: OnButtonClickedListener? = null

    companion object {
        const val REFRESH_TYPE_SINGLE=1
        const val REFRESH_TYPE_AUTO=2
    }


    interface OnButtonClickedListener {
        fun onRefreshClicked(type:Int,tId:String,divideTime:String,times:String)//1:单次，2：自动
        fun onBuyClicked()
        fun onDetailClicked()
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener): RefreshDialog {
        this.listener = listener
        return this
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refresh)

        findViewById<TextView>(R.id.tv_title).text="刷新剩余次数：刷新包${"("}${taskRefreshDetail.userRefreshDetails.buyNumber}${")"}会员${"("}${taskRefreshDetail.userRefreshDetails.memberNumber}${")"}"
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            listener?.onBuyClicked()
            dismiss()
        }
        // Single is tested first. Both branches send the same interval and count text, unchecked
        // and possibly empty, and differ only in the type constant. If neither box is ticked, a
        // toast asks for a choice and the dialog stays open.
        findViewById<TextView>(R.id.tv_refresh_now).setOnClickListener {
            if (findViewById<CheckBox>(R.id.cb_single).isChecked){
                listener?.onRefreshClicked(REFRESH_TYPE_SINGLE,taskRefreshDetail.autoRefreshDetails.tId.toString(),
                    findViewById<TextView>(R.id.et_divide_time).text.toString(),
                    findViewById<EditText>(R.id.et_times).text.toString())
                dismiss()
            }else if (findViewById<CheckBox>(R.id.cb_auto).isChecked){
                listener?.onRefreshClicked(REFRESH_TYPE_AUTO,taskRefreshDetail.autoRefreshDetails.tId.toString(),
                    findViewById<TextView>(R.id.et_divide_time).text.toString(),
                    findViewById<EditText>(R.id.et_times).text.toString())
                dismiss()
            }else{
                Toast.makeText(context, "请至少选择一种刷新类型", Toast.LENGTH_SHORT).show()
            }

        }

        findViewById<TextView>(R.id.tv_refresh_detail).setOnClickListener {
            listener?.onDetailClicked()
            dismiss()
        }

        // Only checking clears the other box; unchecking single leaves auto as it was, so both
        // boxes can end up unchecked.
        findViewById<CheckBox>(R.id.cb_single).setOnCheckedChangeListener { _, b ->
            if(b){
                findViewById<CheckBox>(R.id.cb_auto).isChecked=false
            }

        }

        findViewById<TextView>(R.id.tv_refresh_only_one).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_single).isChecked=!findViewById<CheckBox>(R.id.cb_single).isChecked
        }

        // Setting single to false from here does not reach single's branch that touches auto, so
        // the two listeners never trigger each other in a loop. Unchecking auto hides the interval
        // row again.
        findViewById<CheckBox>(R.id.cb_auto).setOnCheckedChangeListener { _, b ->
            if(b){
                findViewById<CheckBox>(R.id.cb_single).isChecked=false
                findViewById<ConstraintLayout>(R.id.cl_auto_refresh_divide).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_buy).visibility=View.VISIBLE
            }else{
                findViewById<ConstraintLayout>(R.id.cl_auto_refresh_divide).visibility=View.GONE
            }
        }

        findViewById<TextView>(R.id.tv_refresh_auto).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_auto).isChecked=!findViewById<CheckBox>(R.id.cb_auto).isChecked
        }


        findViewById<LinearLayout>(R.id.ll_divide_time).setOnClickListener {
            // A new picker is made on every tap, and the picked item is written as its decimal
            // text, so 30 becomes "30".
            val dialog = SelectTimeSecondDialog(context)
            dialog.setOnItemClickListener(object : SelectTimeSecondDialog.OnItemClickedListener{
                override fun onItemClicked(item: Int) {
                    findViewById<TextView>(R.id.et_divide_time).text = "" + item
                }

            })
            dialog.show()
                

        }

        findViewById<LinearLayout>(R.id.ll_times).setOnClickListener {
            // Giving focus, moving the caret to the end of the existing text and showing the soft
            // keyboard make the whole row act as the tap target for the count field.
            findViewById<EditText>(R.id.et_times).isFocusable = true
            findViewById<EditText>(R.id.et_times).requestFocus()
            findViewById<EditText>(R.id.et_times).setSelection(findViewById<EditText>(R.id.et_times).text.length)

            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_times))
        }

        val params: WindowManager.LayoutParams? = window?.attributes
        val d = context.getResources().getDisplayMetrics() // 获取屏幕宽、高用
        // Example: a screen 1080 pixels wide gives a width of 972 pixels.
        params?.width = (d.widthPixels * 0.9).toInt()
        window?.attributes = params
    }




}
