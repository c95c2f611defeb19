/*
 * Wraps the refresh-package endpoints of iHttpUrl: listing buyable packages, paying for one by
 * three routes, and paging refresh records. Each method signs its request values with
 * SignUtil.generateSignature, then registers the call with addSubscription. Code 100 goes to
 * iView.onSuccess with the caller's sType passed back untouched; any other code or a transport
 * failure goes to iView.onFailed.
 */
package com.norteren.noobmoney.mvp.presenter

import com.norteren.noobmoney.entity.v2.BaseResponse
import com.norteren.noobmoney.entity.v2.RefreshDetail
import com.norteren.noobmoney.entity.v2.RefreshPacket
import com.norteren.noobmoney.entity.v2.WechatEntity
import com.norteren.noobmoney.net.BaseSubscriber
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SignUtil

class RefreshPresenter(iView: IView) : BasePresenter<IView>(iView) {

    //刷新套餐列表
    fun canBuyRefreshListApi(sType: String) {
        // No request parameters here, so an empty map is signed and only the signature goes to the
        // server.
        val signature = SignUtil.generateSignature(HashMap(), "YOUR_APP_SECRET")
        addSubscription(
            iHttpUrl.canBuyRefreshListApi(signature)
            , object : BaseSubscriber<BaseResponse<List<RefreshPacket>>>() {
                override fun onNext(t: BaseResponse<List<RefreshPacket>>?) {
                    // t!! throws NullPointerException inside onNext if a null response arrives;
                    // only code 100 counts as success, e.g. code 100 gives onSuccess("100", rinfo,
                    // data, sType) while code 200 gives onFailed("200", rinfo).
                    if (100 == t!!.code) {
                        // sType is the same string the caller passed, so the view's shared
                        // onSuccess can tell this list reply from others.
                        iView.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                // Transport-level failures from BaseSubscriber reach the view through the same
                // onFailed.
                override fun onFailed(code: String?, msg: String?) {
                    iView.onFailed(code, msg)
                }
            })
    }

    //付款购购买刷新时间
    fun buyRefreshApi(refreshId: Int, type: Int, money: Double, sType: String) {
        // The signed values must be the same ones handed to the HTTP call below; changing one
        // without the other makes the signature cover values different from those sent.
        val params = LinkedHashMap<String, String>()
        params["refreshId"] = refreshId.toString()
        params["type"] = type.toString()
        // Double.toString gives the signed text, so 10.0 is signed as "10.0" and 9.9 as "9.9".
        params["money"] = money.toString()
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        addSubscription(
            iHttpUrl.buyRefreshApi(refreshId, type, money, signature)
            , object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(t: BaseResponse<Any>?) {
                    if (100 == t!!.code) {
                        iView.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    iView.onFailed(code, msg)
                }
            })
    }

    //付款购购买刷新时间
    fun buyRefreshApiWeChat(refreshId: Int, type: Int, money: Double, sType: String) {
        val params = LinkedHashMap<String, String>()
        params["refreshId"] = refreshId.toString()
        params["type"] = type.toString()
        params["money"] = money.toString()
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        addSubscription(
            iHttpUrl.buyRefreshApiWeChat(refreshId, type, money, signature)
            , object : BaseSubscriber<BaseResponse<WechatEntity>>() {
                // Same flow as buyRefreshApi, but success delivers a WechatEntity as data.
                override fun onNext(t: BaseResponse<WechatEntity>?) {
                    if (100 == t!!.code) {
                        iView.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    iView.onFailed(code, msg)
                }
            })
    }

    //付款购购买刷新时间
    fun buyRefreshApiAlipay(refreshId: Int, type: Int, money: Double, sType: String) {
        val params = LinkedHashMap<String, String>()
        params["refreshId"] = refreshId.toString()
        params["type"] = type.toString()
        params["money"] = money.toString()
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        addSubscription(
            iHttpUrl.buyRefreshApiAlipay(refreshId, type, money, signature)
            , object : BaseSubscriber<BaseResponse<String>>() {
                // Here success delivers a String as data.
                override fun onNext(t: BaseResponse<String>?) {
                    if (100 == t!!.code) {
                        iView.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                    } else {
                        iView.onFailed(t.code.toString(), t.rinfo)
                    }
                }

                override fun onFailed(code: String?, msg: String?) {
                    iView.onFailed(code, msg)
                }
            })
    }

    //刷新记录
    fun getUserRefreshRecordApi(page: Int, size: Int, sType: String) {
        // page and size are signed as decimal text, e.g. page 1 and size 20 become "1" and "20".
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = size.toString()
        val signature = SignUtil.generateSignature(params, "YOUR_APP_SECRET")
        // Success delivers a List<RefreshDetail> as data.
        addSubscription(iHttpUrl.getUserRefreshRecordApi(page, size, signature), object : BaseSubscriber<BaseResponse<List<RefreshDetail>>>() {
            override fun onNext(t: BaseResponse<List<RefreshDetail>>?) {
                if (100 == t!!.code) {
                    iView.onSuccess(t.code.toString(), t.rinfo, t.data, sType)
                } else {
                    iView.onFailed(t.code.toString(), t.rinfo)
                }
            }

            // Mirrors the other failure paths: code and msg are forwarded unchanged.
            override fun onFailed(code: String?, msg: String?) {
                iView.onFailed(code, msg)
            }

        })
    }
}
