/*
 * Sends chat requests for one view and reports each reply back to it. Each public method passes an
 * iHttpUrl call and a BaseSubscriber to addSubscription. The subscriber treats code 100 as success
 * and forwards the code as text, rinfo, data and the caller's sType to onSuccess; any other code,
 * or a null response, goes to onFailed. The sType tag comes back untouched, so one view can tell
 * which of these requests a callback belongs to. The methods share no state beyond the view, so
 * they can be called in any order.
 */
package com.norteren.noobmoney.mvp.presenter

import com.norteren.noobmoney.entity.v2.BaseResponse
import com.norteren.noobmoney.entity.v2.Chat
import com.norteren.noobmoney.entity.v2.ChatItem
import com.norteren.noobmoney.net.BaseSubscriber
import com.norteren.noobmoney.net.IView

class ChatPresenter(mView: IView) :
    BasePresenter<IView>(mView) {

    /**
     * Keeps the constructor's view so every callback below can report to it.
     */
    val mView = mView

    /**
     * Fetches one page of messages between uid and toUId; on success the data is a List<ChatItem>.
     */
    fun usermsglist(uid: String, toUId: String, page: Int, pagesize: Int, sType: String) {
        addSubscription(iHttpUrl.usermsglist(uid, toUId, page, pagesize),
            object : BaseSubscriber<BaseResponse<List<ChatItem>>>() {
                override fun onNext(response: BaseResponse<List<ChatItem>>?) {
                    if (response != null && response.code == 100) {
                        mView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        // With a null response, response?.code is null and its toString gives the
                        // text "null", so the view gets code "null" and a null rinfo.
                        iView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                // Errors the subscriber reports outside onNext are passed to the view as given.
                override fun onFailed(code: String?, msg: String?) {
                    mView.onFailed(code, msg)
                }
            })
    }

    /**
     * Fetches one page of Chat entries; unlike the other calls it takes no user id.
     */
    fun usermsgreclist(page: Int, pagesize: Int, sType: String) {
        addSubscription(iHttpUrl.usermsgreclist(page, pagesize),
            object : BaseSubscriber<BaseResponse<List<Chat>>>() {
                override fun onNext(response: BaseResponse<List<Chat>>?) {
                    if (response != null && response.code == 100) {
                        mView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        mView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    mView.onFailed(code, msg)
                }
            })
    }

    /**
     * Asks for a count for uid; on success the data is an Int.
     */
    fun usermsgnumcount(uid: String, sType: String) {
        addSubscription(iHttpUrl.usermsgnumcount(uid),
            object : BaseSubscriber<BaseResponse<Int>>() {
                override fun onNext(response: BaseResponse<Int>?) {
                    if (response != null && response.code == 100) {
                        mView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        mView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    mView.onFailed(code, msg)
                }
            })
    }

    /**
     * On success the data is typed Any, so the view receives whatever the body holds.
     */
    fun usermsgnumcancel(uid: String, toUId: String, sType: String) {
        addSubscription(iHttpUrl.usermsgnumcancel(uid, toUId),
            object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>?) {
                    if (response != null && response.code == 100) {
                        mView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        mView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    mView.onFailed(code, msg)
                }
            })
    }

    /**
     * Sends content from uid to toUId; replies are handled the same way as in the other methods.
     */
    fun saveusermsg(uid: String, toUId: String, content: String, sType: String) {
        addSubscription(iHttpUrl.saveusermsg(uid, toUId, content),
            object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>?) {
                    if (response != null && response.code == 100) {
                        mView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        mView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    mView.onFailed(code, msg)
                }
            })
    }
}
