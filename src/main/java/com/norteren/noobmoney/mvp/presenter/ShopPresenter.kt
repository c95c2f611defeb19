/*
 * Wraps the shop endpoints of iHttpUrl: shop detail, follow and unfollow, and paged lists of a
 * shop's tasks, follows and fans. Each method puts its values in a LinkedHashMap, signs it with
 * SignUtil.generateSignature and subscribes to the matching HTTP call through addSubscription. A
 * response with code 100 goes to iView.onSuccess along with a caller tag, sType for reads and
 * actionType for follow changes; any other code or a subscriber failure goes to iView.onFailed.
 */
package com.norteren.noobmoney.mvp.presenter

import com.norteren.noobmoney.entity.v2.BaseResponse
import com.norteren.noobmoney.entity.v2.Shop
import com.norteren.noobmoney.entity.v2.ShopFollower
import com.norteren.noobmoney.entity.v2.TaskData
import com.norteren.noobmoney.net.BaseSubscriber
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SignUtil

/**
 * The view is nullable here, so every callback reads it as iView!!; building this presenter with
 * null makes the first callback throw NullPointerException.
 */
class ShopPresenter(view: IView?) : BasePresenter<IView>(view) {

    //获取店铺详情接口
    fun shopindexapi(suId: String, page: Int, size: Int, sType: String) {

        // Key order is page, size, suId, the same order as the arguments to shopindexapi below;
        // "$page" turns 2 into "2".
        val params = LinkedHashMap<String, String>()
        params["page"] = "$page"
        params["size"] = "$size"
        params["suId"] = suId
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")

        addSubscription(iHttpUrl.shopindexapi(page, size, suId, signature)
            , object : BaseSubscriber<BaseResponse<Shop>>() {
                override fun onNext(t: BaseResponse<Shop>) {
                    // Only code 100 is success; e.g. code 100 gives onSuccess("100", rinfo, shop,
                    // sType), while any other code gives onFailed with that code as text and
                    // rinfo.
                    if (100 == t.code) {
                        iView!!.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView!!.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                // Subscriber-level failures skip the code check and go straight to onFailed.
                override fun onFailed(code: String?, msg: String?) {
                    iView!!.onFailed(code, msg)
                }
            })
    }

    //店铺关注
    fun shopsavefollowapi(suId: String?, actionType: String?) {
        // The map allows null values because suId may be null; a null suId is put in the map and
        // passed to the HTTP call as it is.
        val params = LinkedHashMap<String, String?>()
        params["suId"] = suId
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        addSubscription(iHttpUrl.shopsavefollowapi(suId, signature)
            , object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(t: BaseResponse<Any>) {
                    if (100 == t.code) {
                        // actionType, not sType, is passed back as the tag, letting the view tell
                        // this reply from the unfollow one if the two tags differ.
                        iView!!.onSuccess(t.code.toString(), t.rinfo, t.data, actionType)
                    } else {
                        iView!!.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                // code and msg are declared non-null here, unlike the list methods' overrides.
                override fun onFailed(code: String, msg: String) {
                    iView!!.onFailed(code, msg)
                }
            })
    }

    //店铺取消关注
    fun shopcancelfollowapi(suId: String?, actionType: String?) {
        val params = LinkedHashMap<String, String?>()
        params["suId"] = suId
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        // Same request shape as shopsavefollowapi, sent to the cancel endpoint.
        addSubscription(iHttpUrl.shopcancelfollowapi(suId, signature)
            , object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(t: BaseResponse<Any>) {
                    if (100 == t.code) {
                        iView!!.onSuccess(t.code.toString(), t.rinfo, t.data, actionType)
                    } else {
                        iView!!.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String, msg: String) {
                    iView!!.onFailed(code, msg)
                }
            })
    }

    //店铺任务列表
    fun shoptaskapi(suId: String, page: Int, size: Int, sType: String) {

        // The three list methods build the same page, size, suId map as shopindexapi.
        var params = LinkedHashMap<String, String>()
        params["page"] = "$page"
        params["size"] = "$size"
        params["suId"] = suId
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        // Success delivers a List<TaskData> as data.
        addSubscription(iHttpUrl.shoptaskapi(page, size, suId, signature)
            , object : BaseSubscriber<BaseResponse<List<TaskData>>>() {
                override fun onNext(t: BaseResponse<List<TaskData>>) {
                    if (100 == t.code) {
                        iView!!.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView!!.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    iView!!.onFailed(code, msg)
                }
            })
    }

    //店铺关注列表
    fun shopfindfollowsapi(suId: String, page: Int, size: Int, sType: String) {
        var params = LinkedHashMap<String, String>()
        params["page"] = "$page"
        params["size"] = "$size"
        params["suId"] = suId
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        // Follows and fans both deliver List<ShopFollower>, so sType is the only thing that tells
        // the two replies apart in the view.
        addSubscription(iHttpUrl.shopfindfollowsapi(page, size, suId, signature)
            , object : BaseSubscriber<BaseResponse<List<ShopFollower>>>() {
                override fun onNext(t: BaseResponse<List<ShopFollower>>) {
                    if (100 == t.code) {
                        iView!!.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView!!.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    iView!!.onFailed(code, msg)
                }
            })
    }

    //店铺粉丝列表
    fun shopfindfansapi(suId: String, page: Int, size: Int, sType: String) {
        var params = LinkedHashMap<String, String>()
        params["page"] = "$page"
        params["size"] = "$size"
        params["suId"] = suId
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        // Same parameters and signing as shopfindfollowsapi; only the endpoint differs.
        addSubscription(iHttpUrl.shopfindfansapi(page, size, suId, signature)
            , object : BaseSubscriber<BaseResponse<List<ShopFollower>>>() {
                override fun onNext(t: BaseResponse<List<ShopFollower>>) {
                    if (100 == t.code) {
                        iView!!.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView!!.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    iView!!.onFailed(code, msg)
                }
            })
    }

    companion object {
        /**
         * Holds the class's simple name, "ShopPresenter".
         */
        val TAG: String = ShopPresenter::class.java.simpleName
    }

}
