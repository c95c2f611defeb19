/*
 * A dialog that shows a phone number and requests an SMS code for it in two chained network calls.
 * The caller sets the number with setInfo and a listener with setOnConfirmListener, both before
 * show(), because onCreate reads them. The send button first fetches a secret key, then signs the
 * number with it and asks the server to send the code. Each failure along the way ends in a toast.
 */
package com.norteren.noobmoney.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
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

class BindPhoneDialog : Dialog {

    /**
     * Called when the confirm button is tapped, just before the dialog closes.
     */
    interface OnConfirmListener {
        fun onConfirm()

    }

    private var confirmListener: OnConfirmListener? = null
    /**
     * Returns this so the setup calls can be chained.
     */
    fun setOnConfirmListener(listener: OnConfirmListener): BindPhoneDialog {
        this.confirmListener = listener
        return this
    }

    private var mobile: String? = null
    /**
     * Stored only. onCreate reads it later, so a value set after show() does not reach the input
     * field.
     */
    fun setInfo(mobile: String): BindPhoneDialog {
        this.mobile = mobile
        return this
    }

    constructor(context: Context) : super(context, R.style.MyDialogStyle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bind_phone)

        // Confirm does not read the input field. It only notifies the listener and then dismisses.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmListener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // Does nothing when setInfo was never called.
        findViewById<TextView>(R.id.mSend).setOnClickListener {
            mobile?.let { getMessage(it) }
        }

        // A number passed in is shown and locked, so only that number can be used.
        if (mobile != null) {
            findViewById<EditText>(R.id.tv_name).setText(mobile)
            findViewById<EditText>(R.id.tv_name).isEnabled = false
        }


        val dialogWindow = window
        val lp = dialogWindow?.attributes
        val d = context.resources.displayMetrics // 获取屏幕尺寸
        if (lp != null) {
            // For example, a 1080 px wide screen gives a dialog width of 864 px.
            lp.width = (d.widthPixels * 0.8).toInt() // 宽度为屏幕宽度的80%
        }
        window?.attributes = lp

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * The first request fetches the key. Only a response that parses starts the second request, so
     * the code is never requested without a sign.
     */
    private fun getMessage(mobile: String) {
        val url = "https://api.example/renwu/getsmssecretkey"


        OkHttpUtils.get()
            .url(url)
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Request, e: Exception) {
                    ToastUtils.showShortToast("获取秘钥失败，请稍后重试")
                }

                override fun onResponse(response: String) {
                    val keyInfo = GetKeyInfo.parse(response)
                    if (keyInfo == null) {
                        ToastUtils.showShortToast("获取秘钥失败，请稍后重试")
                        return
                    }
                    val params = HashMap<String, String>()
                    params["mobile"] = mobile

                    // The sign is the MD5 of the number followed by the key.
                    val sign = SignUtil.MD5(mobile + keyInfo.sms_secret_key)
                    RetrofitHelper.getInstance().getCode(mobile, sign)
                        .enqueue(object : retrofit2.Callback<SmsEntity> {
                            override fun onResponse(
                                call: Call<SmsEntity>,
                                response: Response<SmsEntity>?
                            ) {
                                // A missing body shows nothing. Only code "100" shows the server's
                                // own message, and any other code shows the generic failure text.
                                response?.body()?.let {
                                    if ("100" == it.code) {
                                        ToastUtils.showShortToastSafe(it.rinfo)
                                    } else {
                                        ToastUtils.showShortToast(
                                            "发送失败，请稍候重试"
                                        )
                                    }
                                }
                            }

                            // Network or conversion errors end here and show the same text as a
                            // rejected request.
                            override fun onFailure(call: Call<SmsEntity>, t: Throwable) {
                                ToastUtils.showShortToast(
                                    "发送失败，请稍候重试"
                                )
                            }

                        })
                }
            })
    }
}
