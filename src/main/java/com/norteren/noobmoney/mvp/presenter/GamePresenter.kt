/*
 * Reports a game timing record to the server in a signed request and shows the outcome as a toast.
 * The signature is the MD5 of all parameters joined in call order, followed by key. The call goes
 * through addSubscription with no view, because null is passed to BasePresenter. The server's
 * rinfo is toasted whether the code is 100 or not. A failure reported outside onNext is toasted
 * only when it carries a message.
 */
package com.norteren.noobmoney.mvp.presenter

import android.content.Context
import android.widget.Toast

import com.norteren.noobmoney.entity.v2.BaseResponse
import com.norteren.noobmoney.net.BaseSubscriber
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SignUtil

class GamePresenter(mContext: Context) : BasePresenter<IView>(null) {
    /**
     * Context used only to show the toasts below.
     */
    private val mContext: Context

    /**
     * Mutable, so it can be set before xwztimereception is called; it is always the last part of
     * the signed text.
     */
    var key: String = "YOUR_SIGN_KEY"

    init {
        this.mContext = mContext
    }

    fun xwztimereception(
        u_id: String,
        deviceno: String,
        gameid: String,
        gamename: String,
        gametype: Int,
        time: Long
    ) {
        // Request signature: MD5 over all parameters followed by the key
        val sign =
            SignUtil.MD5(u_id + deviceno + gameid + gamename + gametype + time + key)
        // Numbers become decimal text with no separators: u_id "7", deviceno "ab", gameid "3",
        // gamename "x", gametype 1 and time 1000 give "7ab3x11000" followed by key.
        addSubscription(iHttpUrl.xwztimereception(u_id, deviceno, gameid, gamename, gametype, time, sign),
            object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>?) {
                    if (response != null && response.code == 100) {
                        Toast.makeText(mContext, response.rinfo, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mContext, response?.rinfo, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    if (msg != null) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }
}
