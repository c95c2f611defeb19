/*
 * Requests VIP membership data, purchases and VIP tasks through iHttpUrl and reports each result
 * to the IView passed in. Every call is registered with addSubscription, and its subscriber sorts
 * the outcome: a body whose code is 100 goes to onSuccess with the code as text, rinfo, data and
 * the caller's sType; any other code goes to onFailed with the code and rinfo. Errors that reach
 * the subscriber's own onFailed are passed on unchanged. The purchase methods and newapiviptask
 * build their sign from their arguments, while the other methods take a sign from the caller.
 * sType is never read; it is only handed back to the view with the result.
 */
package com.norteren.noobmoney.mvp.presenter

import com.norteren.noobmoney.entity.v2.BaseResponse
import com.norteren.noobmoney.entity.v2.TaskData
import com.norteren.noobmoney.entity.v2.Vip
import com.norteren.noobmoney.entity.v2.VipAlert
import com.norteren.noobmoney.entity.v2.VipType
import com.norteren.noobmoney.entity.v2.WechatEntity
import com.norteren.noobmoney.net.BaseSubscriber
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SignUtil

class VipPresenter(iView: IView) : BasePresenter<IView>(iView)  {

    /**
     * The subscriber is typed Any, so this override casts the value and hands it to the
     * BaseResponse overload below. For example, code 100 yields onSuccess("100", rinfo, list,
     * sType), and code 101 yields onFailed("101", rinfo).
     */
    fun membercanbuyapi(sign: String?,sType:String?){
        addSubscription(iHttpUrl.membercanbuyapi(sign),
            object : BaseSubscriber<Any>(){
                override fun onNext(o: Any?) {
                    // The cast's static type makes Kotlin pick the BaseResponse<List<Vip>>
                    // overload, so this is not a recursive call.
                    onNext(o as BaseResponse<List<Vip>>)
                }

                fun onNext(baseResponse: BaseResponse<List<Vip>>) {

                    if (100 == baseResponse.code) {
                        iView.onSuccess(baseResponse.code.toString(), baseResponse.rinfo, baseResponse.data, sType)
                    } else {
                        iView.onFailed(baseResponse.code.toString(), baseResponse.rinfo)
                    }
                }

                override fun onFailed(code : String,msg : String){
                    iView.onFailed(code, msg)
                }
            })
    }

    /**
     * memberType 2, payType 1 and money 30 become the map {memberType="2", payType="1",
     * money="30"}. That map is signed, and the same three ints are sent along with the sign.
     */
    fun memberbuyapi(memberType: Int, payType: Int, money: Int,sType:String?){
        // The sign covers only these three entries. A parameter added to the request is left out
        // of the sign unless it is also added here.
        val params = mapOf("memberType" to memberType.toString(), "payType" to payType.toString(), "money" to money.toString())
        val sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER")
        addSubscription(iHttpUrl.memberbuyapi(memberType, payType, money,sign),
            object : BaseSubscriber<BaseResponse<Any>>(){
                override fun onNext(response: BaseResponse<Any>) {
                    if (100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response.code.toString(), response.rinfo)
                    }
                }

                override fun onFailed(code : String?,msg : String?){
                    iView.onFailed(code, msg)
                }
            })
    }

    /**
     * Signs its arguments the same way as memberbuyapi, but the success payload passed to the view
     * is a WechatEntity.
     */
    fun memberbuyapiWechat(memberType: Int, payType: Int, money: Int,sType:String?){
        val params = mapOf("memberType" to memberType.toString(), "payType" to payType.toString(), "money" to money.toString())
        val sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER")
        addSubscription(iHttpUrl.memberbuyapiWechat(memberType, payType, money,sign),
            object : BaseSubscriber<BaseResponse<WechatEntity>>(){
                override fun onNext(response: BaseResponse<WechatEntity>) {
                    if (100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response.code.toString(), response.rinfo)
                    }
                }

                override fun onFailed(code : String?,msg : String?){
                    iView.onFailed(code, msg)
                }
            })
    }

    /**
     * Signs its arguments the same way as memberbuyapi, but the success payload is a String.
     */
    fun memberbuyapiAlipay(memberType: Int, payType: Int, money: Int,sType:String?){
        val params = mapOf("memberType" to memberType.toString(), "payType" to payType.toString(), "money" to money.toString())
        val sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER")
        addSubscription(iHttpUrl.memberbuyapiAlipay(memberType, payType, money,sign),
            object : BaseSubscriber<BaseResponse<String>>(){
                override fun onNext(response: BaseResponse<String>) {
                    if (100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response.code.toString(), response.rinfo)
                    }
                }

                override fun onFailed(code : String?,msg : String?){
                    iView.onFailed(code, msg)
                }
            })
    }


    /**
     * Follows the same cast-and-delegate pattern as membercanbuyapi, with a list of VipType as the
     * payload.
     */
    fun membertypeapi(sign: String?,sType:String?){
        addSubscription(iHttpUrl.membertypeapi(sign),
            object : BaseSubscriber<Any>(){
                override fun onNext(o: Any?) {
                    onNext(o as BaseResponse<List<VipType>>)
                }

                fun onNext(baseResponse: BaseResponse<List<VipType>>) {

                    if (100 == baseResponse.code) {
                        iView.onSuccess(baseResponse.code.toString(), baseResponse.rinfo, baseResponse.data, sType)
                    } else {
                        iView.onFailed(baseResponse.code.toString(), baseResponse.rinfo)
                    }
                }

                override fun onFailed(code : String,msg : String){
                    iView.onFailed(code, msg)
                }
            })
    }

    /**
     * Sends the sign it is given unchanged. The success payload is a VipAlert.
     */
    fun memberalertapi(sign: String?,sType:String?){
        addSubscription(iHttpUrl.memberalertapi(sign),
            object : BaseSubscriber<BaseResponse<VipAlert>>(){
                override fun onNext(response: BaseResponse<VipAlert>) {
                    if (100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response.code.toString(), response.rinfo)
                    }
                }

                override fun onFailed(code : String?,msg : String?){
                    iView.onFailed(code, msg)
                }
            })
    }


    /**
     * Only type is signed. Unlike the other methods, type and sType are non-null here.
     */
    fun newapiviptask(type: String,sType:String){
        val params = mapOf("type" to type)
        val sign = SignUtil.generateSignature(params, "SIGN_KEY_PLACEHOLDER")
        addSubscription(iHttpUrl.newapiviptask(type,sign),
            object : BaseSubscriber<BaseResponse<TaskData>>(){
                override fun onNext(response: BaseResponse<TaskData>) {
                    if (100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response.code.toString(), response.rinfo)
                    }
                }

                override fun onFailed(code : String?,msg : String?){
                    iView.onFailed(code, msg)
                }
            })
    }

    companion object {
        /**
         * Evaluates to "VipPresenter", the simple name of this class.
         */
        val TAG: String = VipPresenter::class.java.simpleName
    }

}
