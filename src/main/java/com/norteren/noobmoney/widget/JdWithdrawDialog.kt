/*
 * Shows a stepped withdrawal flow with three step icons, three step labels and one confirm button
 * whose tap is passed to onClickListener. onCreate sizes the window and then binds the views into
 * lateinit fields, so setStep, setConfirmText and setDownloadJdAppProgress must only be called
 * after the dialog has been created. setStep picks which step is highlighted, and
 * setDownloadJdAppProgress builds on step 2 to show download progress and to enable the button.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.norteren.noobmoney.R
import kotlin.random.Random

class JdWithdrawDialog(
    private val context: Context,
    private val onClickListener: () -> Unit
) : Dialog(context) {
    private lateinit var ivStep1:ImageView
    private lateinit var ivStep2:ImageView
    private lateinit var ivStep3:ImageView
    private lateinit var tvStep1:TextView
    private lateinit var tvStep2:TextView
    private lateinit var tvStep3: TextView
    private lateinit var btnConfirm:TextView
    private lateinit var rlExtra:RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_jd_withdraw_step)
        setAttributesOfDialog()
        initView()
    }

    private fun initView(){
        // Shows a random amount from 20.0 up to but not including 100.0, rounded to one decimal in
        // the default locale, so 57.346 becomes "+57.3".
        findViewById<TextView>(R.id.tv_money).text = "+${String.format("%.1f",Random.nextDouble(20.00,100.00))}"
        ivStep1 = findViewById(R.id.iv_step1)
        ivStep2 = findViewById(R.id.iv_step2)
        ivStep3 = findViewById(R.id.iv_step3)
        tvStep1 = findViewById(R.id.tv_step1)
        tvStep2 = findViewById(R.id.tv_step2)
        tvStep3 = findViewById(R.id.tv_step3)
        btnConfirm = findViewById(R.id.btn_confirm)
        rlExtra = findViewById(R.id.rl_extra)
        val rlClose = findViewById<RelativeLayout>(R.id.rl_close)
        btnConfirm.setOnClickListener {
            onClickListener()
        }
        // Closing only dismisses and never calls onClickListener.
        rlClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setAttributesOfDialog(){
        setCanceledOnTouchOutside(false)
        val window = getWindow()
        if (window != null) {
            val params = window.attributes
            params.width = (context.getResources().displayMetrics.widthPixels * 0.8).toInt()
            // The height follows the content, and the width is 80% of the screen.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(params)
            // The default window background is replaced with transparent, so only the layout's own
            // drawing is visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Calling this before onCreate throws UninitializedPropertyAccessException because btnConfirm
     * is not yet bound.
     */
    fun setConfirmText(text:String){
        btnConfirm.text = text
    }

    fun setDownloadJdAppProgress(progress: Int){
        // setStep(2) runs first, so the progress text set below replaces its fixed 100% message.
        setStep(2)
        if (progress<100) {
            tvStep2.text = "京东金融APP下载中(${progress}%)"
        } else {
            tvStep2.text = "京东金融APP下载完毕(${progress}%)"
        }
        // The button is enabled only at exactly 100, so a value above 100 shows the finished text
        // but leaves the button disabled.
        btnConfirm.isEnabled = progress == 100
    }

    fun setStep(step:Int = 1){
        // Every step starts from this reset, and the step-1 icon stays activated for every step.
        ivStep1.isActivated = true
        ivStep2.isActivated = false
        ivStep3.isActivated = false
        tvStep1.isActivated = false
        tvStep2.isActivated = false
        tvStep3.isActivated = false
        rlExtra.visibility = View.VISIBLE
        // Any step other than 2 or 3, such as 0 or 4, falls through to the step-1 highlighting.
        when (step){
            2 -> {
                ivStep2.isActivated = true
                tvStep2.isActivated = true
                // Fixed text; setDownloadJdAppProgress replaces it with the actual progress.
                tvStep2.text = "京东金融APP下载完毕(100%)"
                btnConfirm.text = "下载中..."
            }
            // Step 3 activates the icons for steps 2 and 3 but only the step-3 label, so the
            // step-1 label stays inactive.
            3 -> {
                ivStep2.isActivated = true
                ivStep3.isActivated = true
                tvStep3.isActivated = true
            }
            else -> {
                ivStep1.isActivated = true
                tvStep1.isActivated = true
            }
        }
    }
}
