/*
 * Screen for binding the user to an inviter code. The confirm button reads the input field and
 * rejects blank input with a toast. Otherwise it passes the trimmed code to UserPresenter under
 * the action tag "referaddapi". The presenter answers through the IView callbacks: success shows
 * the server message and closes the screen for that tag, and failure shows the message but keeps
 * the screen open for another try.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norteren.noobmoney.R
import com.norteren.noobmoney.mvp.presenter.UserPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.ToastUtils
import kotlinx.android.synthetic.main.activity_bind_inviter.*

class BindInviterActivity : BaseActivity(), IView, View.OnClickListener {

    companion object {
        /**
         * Starts the screen with a plain intent, with no extras and no request code, so the caller
         * gets no result back.
         */
        fun intentTo(activity: Activity) {
            val intent = Intent(activity, BindInviterActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private var mPresenter: UserPresenter? = null

    override fun layoutResID(): Int {
        return R.layout.activity_bind_inviter
    }

    override fun initData() {
        tv_title.text = "师徒绑定"
        // The presenter is created here, and the non-null assertion in the click handler relies on
        // initData having run before any click.
        mPresenter = UserPresenter(this)
        iv_back.setOnClickListener(this)
        findViewById<TextView>(R.id.mConfirm).setOnClickListener(this)
    }

    override fun onSuccess(code: String, msg: String, data: Any?, actionType: String) {
        // Only this tag, the one passed with the confirm request, closes the screen.
        when (actionType) {
            "referaddapi" -> {
                ToastUtils.showShortToast(msg)
                finish()
            }
        }
    }

    override fun onFailed(code: String, msg: String) {
        ToastUtils.showShortToast(msg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.mConfirm -> {
                val inviterCode = mInviteCode.text.toString()
                // Input of only spaces counts as empty, so "   " shows the prompt and sends
                // nothing.
                if (inviterCode.trim().isBlank()) {
                    ToastUtils.showShortToast("请输入推荐码")
                    return
                }
                val referaddapi = mInviteCode.text.toString()
                // The code is trimmed before sending, so " AB12 " goes out as "AB12".
                mPresenter!!.referaddapi(referaddapi.trim(), "referaddapi")
            }
        }
    }

}
