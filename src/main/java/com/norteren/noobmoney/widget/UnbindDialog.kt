/*
 * Shows a dialog for entering an SMS verification code tied to a preset mobile number. setInfo
 * must be called before the dialog is shown, because onCreate copies the number into a locked
 * field and the send button does nothing while the number is null. Sending starts a 60-second
 * countdown on the button and, alongside it, fetches a secret key, signs the number with that key
 * and requests the SMS through RetrofitHelper. Confirm hands the typed code to the listener and
 * closes the dialog; the code itself is not checked here.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.GetKeyInfo
import com.norteren.noobmoney.entity.SmsEntity
import com.norteren.noobmoney.net.RetrofitHelper
import com.norteren.noobmoney.util.SignUtil
import com.norteren.noobmoney.util.ToastUtils
import com.squareup.okhttp.Request
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import retrofit2.Call
import retrofit2.Response

class UnbindDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    private var confirmListener: OnConfirmListener? = null
    private var mobile: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unbind)
        // The back key and touches outside the dialog are blocked, so only the cancel or confirm
        // buttons close it.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Only emptiness after trimming is checked; the untrimmed text is what reaches the
            // listener.
            if (findViewById<EditText>(R.id.tv_id_card).text.toString().trim().isNotEmpty()) {
                confirmListener?.onConfirm(findViewById<EditText>(R.id.tv_id_card).text.toString())
                dismiss()
            } else ToastUtils.showShortToast("请输入验证码")
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.mSend).setOnClickListener {
            mobile?.run {
                // Counts down from 60000 ms in 1000 ms steps, showing the remaining whole seconds
                // on the button and keeping it disabled until onFinish re-enables it.
                object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                        findViewById<TextView>(R.id.mSend).text = "${millisUntilFinished / 1000}s"
                        findViewById<TextView>(R.id.mSend).isEnabled = false
                    }

                    override fun onFinish() {

                        findViewById<TextView>(R.id.mSend).text = "获取验证码"
                        findViewById<TextView>(R.id.mSend).isEnabled = true
                        cancel()

                    }
                }.start()
                // The request starts together with the countdown, so a failed send still leaves
                // the button locked for the full minute.
                getMessage(mobile!!)
            }
        }
        // Runs only once, at creation, so a number passed to setInfo after the dialog is shown
        // never appears in the field.
        mobile?.also {
            findViewById<EditText>(R.id.tv_name).setText(mobile)
            findViewById<EditText>(R.id.tv_name).isEnabled = false
        }
        val dm = context.resources.displayMetrics
        window?.attributes?.run {
            width = (dm.widthPixels * 0.8).toInt()
            window!!.attributes = this
        }
    }

    /**
     * Returns this so the call can be chained with setInfo.
     */
    fun setOnConfirmListener(listener: OnConfirmListener): UnbindDialog {
        confirmListener = listener
        return this
    }

    fun setInfo(mobile: String): UnbindDialog {
        this.mobile = mobile
        return this
    }

    interface OnConfirmListener {
        fun onConfirm(code: String)
    }

    /**
     * Makes two chained requests: a plain GET for the key, then the signed SMS request, which runs
     * only if GetKeyInfo.parse returns a result. A failure at either step ends with a toast and no
     * retry.
     */
    private fun getMessage(mobile: String) {
        OkHttpUtils.get().url("https://api.example/renwu/getsmssecretkey").build()
            .execute(object : StringCallback() {
                override fun onError(request: Request, e: Exception) {
                    ToastUtils.showShortToast("获取秘钥失败，请稍后重试")

                }

                override fun onResponse(response: String) {
                    val info = GetKeyInfo.parse(response)
                    if (info == null) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试")
                        return
                    }
                    var paramMap = HashMap<String, String>().apply {
                        put("mobile", mobile)
                    }
                    // Sign the mobile number with the fetched secret key
                    val code = SignUtil.MD5(mobile + info.sms_secret_key)


                    RetrofitHelper.getInstance().getCode(mobile, code)
                        .enqueue(object : retrofit2.Callback<SmsEntity> {
                            override fun onFailure(call: Call<SmsEntity>, t: Throwable) {

                                ToastUtils.showShortToast("发送失败，请稍候重试")
                            }

                            override fun onResponse(
                                call: Call<SmsEntity>,
                                response: Response<SmsEntity>?
                            ) {
                                // A null response or body shows nothing. Only a code of "100"
                                // counts as success and displays the server's rinfo text; any
                                // other code shows the generic failure toast.
                                response?.body()?.run {
                                    if ("100" == this.code) {
                                        ToastUtils.showShortToastSafe(this.rinfo)
                                    } else {

                                        ToastUtils.showShortToast("发送失败，请稍候重试")
                                    }
                                }
                            }
                        })
                }

            })
    }
}
