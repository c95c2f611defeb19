/*
 * Shows a dialog where the user enters a whole-number duration for a task. The cost field is
 * recalculated on every keystroke as the task's topmoney times that duration. Tapping the top
 * button passes the parsed duration to the registered listener and closes the dialog.
 * setOnTopClickedListener must be called first, because the click handler runs only inside
 * listener?.run.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.MyPushEntity

class TopDialog(context: Context, private val task: MyPushEntity.TaskBean) : Dialog(context, R.style.MyDialogStyle) {
    private var listener: OnTopClickedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_task_top)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_top).setOnClickListener {
            // With no listener set, a tap is ignored entirely: there is no validation toast and no
            // dismiss.
            listener?.run {
                // Blank input, a decimal such as "1.5", or a number beyond Int range all parse to
                // null, so the dialog stays open and shows a warning toast.
                if (findViewById<EditText>(R.id.et_time).text.toString().trim().toIntOrNull() == null) {
                    Toast.makeText(context, "请输入有效时间", Toast.LENGTH_SHORT).show()
                } else {

                    onTopClicked(findViewById<EditText>(R.id.et_time).text.toString().trim().toInt())
                    dismiss()
                }
            }
        }
        findViewById<EditText>(R.id.et_time).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keep the total cost in step with the entered duration
                if (TextUtils.getTrimmedLength(s) > 0) {
                    // Reads the duration field rather than s and multiplies task.topmoney by it,
                    // so an entry such as "abc" gives a cost of topmoney times 0.
                    findViewById<EditText>(R.id.et_money).setText((task.topmoney * (findViewById<EditText>(R.id.et_time).text.toString().trim().toIntOrNull() ?: 0)).toString())
                } else {
                    findViewById<EditText>(R.id.et_money).setText("0")
                }
            }

        })
        val dm = context.resources.displayMetrics
        window?.attributes?.run {
            // Sets the dialog to 90% of the screen width; reassigning the attributes is what makes
            // the window apply the new width.
            width = (dm.widthPixels * 0.9).toInt()
            window!!.attributes = this
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnTopClickedListener(listener: OnTopClickedListener): TopDialog {
        this.listener = listener
        return this
    }

    interface OnTopClickedListener {
        fun onTopClicked(time: Int)
    }
}
