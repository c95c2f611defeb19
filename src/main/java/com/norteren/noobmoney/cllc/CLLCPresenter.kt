/*
 * Sends five network requests through iHttpUrl and reports each outcome to the IView given at
 * construction. Each method builds its input as a parameter map with a signature, as a JSON
 * request body, or as both. It then registers the call with addSubscription and handles the reply
 * in an anonymous BaseSubscriber. A reply with code 100 goes to onSuccess together with the
 * caller's sType. Any other code, a null reply or a failure reported by the subscriber goes to
 * onFailed. The only state the methods share is the view.
 */
package com.norteren.noobmoney.cllc

import com.google.gson.Gson
import com.norteren.noobmoney.entity.v2.BaseResponse
import com.norteren.noobmoney.mvp.presenter.BasePresenter
import com.norteren.noobmoney.net.BaseSubscriber
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.util.SignUtil
import okhttp3.MediaType
import okhttp3.RequestBody

class CLLCPresenter(iView: IView) : BasePresenter<IView>(iView) {

    companion object {
        val TAG: String = CLLCPresenter::class.java.simpleName
    }

    /**
     * Signs a map holding only idNumber, then sends idNumber and that signature. The reply's data
     * is untyped (Any) and is handed to the view as it is.
     */
    fun isCanRealName(idNumber: String, sType: String) {
        //网络请求
        val maps = HashMap<String, String>()
        // Only entries put into maps feed generateSignature, so here the signature covers idNumber
        // alone.
        maps["idNumber"] = idNumber
        val sign = SignUtil.generateSignature(maps, "YOUR_SIGN_KEY")
        addSubscription(iHttpUrl.isCanRealName(idNumber, sign),
                object : BaseSubscriber<BaseResponse<Any>>() {
                    override fun onNext(response: BaseResponse<Any>?) {
                        // Success means a non-null reply whose code is exactly 100. For a null
                        // reply the else branch passes the string "null" as the code, because
                        // toString on a null Int? yields that, and it passes a null message.
                        if (response != null && 100 == response.code) {
                            // sType goes back unchanged, so a view that starts several requests
                            // can tell which one answered.
                            iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                        } else {
                            iView.onFailed(response?.code.toString(), response?.rinfo)
                        }
                    }

                    // Failures raised by the subscriber itself, not by the reply's code, are
                    // forwarded without change.
                    override fun onFailed(code: String, msg: String) {
                        iView.onFailed(code, msg)
                    }
                })
    }

    /**
     * Works like isCanRealName, but it signs and sends preToken, and the reply's data is typed as
     * a String.
     */
    fun getToken( preToken: String, sType: String) {
        //网络请求
        val maps = HashMap<String, String>()
        maps["preToken"] = preToken
        val sign = SignUtil.generateSignature(maps, "YOUR_SIGN_KEY")
        addSubscription(iHttpUrl.getCLToken( preToken, sign),
                object : BaseSubscriber<BaseResponse<String>>() {
                    override fun onNext(response: BaseResponse<String>?) {
                        if (response != null && 100 == response.code) {
                            iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                        } else {
                            iView.onFailed(response?.code.toString(), response?.rinfo)
                        }
                    }

                    override fun onFailed(code: String, msg: String) {
                        iView.onFailed(code, msg)
                    }
                })
    }

    /**
     * Sends all five fields as one JSON body, with the signature passed separately to
     * iHttpUrl.comparisons.
     */
    fun comparisons(name: String, idNumber: String, imageData: String, authenticationCode: String,token: String, sType: String) {
        //网络请求
        val sign = SignUtil.generateSignature(HashMap<String, String>(), "YOUR_SIGN_KEY")
        //定义requestBody，内容为json字符串
        val map = mapOf(
            "name" to name,
            "idNumber" to idNumber,
            "imageData" to imageData,
            "authenticationCode" to authenticationCode,
            "token" to  token
        )
        // mapOf keeps insertion order, so Gson writes the keys as listed, e.g.
        // {"name":"A","idNumber":"1",...}.
        val toJson = Gson().toJson(map)
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and appends
        // charset=utf-8 to the content type.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), toJson)

        addSubscription(iHttpUrl.comparisons(sign, requestBody),
            object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>?) {
                    if (response != null && 100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String, msg: String) {
                    iView.onFailed(code, msg)
                }
            })
    }



    /**
     * Posts a JSON body of only name, idNumber and imageData to iHttpUrl.comparison, with no
     * signature. The reply is handled as in comparisons.
     */
    fun comparison( name: String, idNumber: String, imageData: String, authenticationCode: String,token: String, sType: String) {
        //网络请求
        //定义requestBody，内容为json字符串
        val map = mapOf(
            "name" to name,
            "idNumber" to idNumber,
            "imageData" to imageData
        )
        val toJson = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), toJson)

        addSubscription(iHttpUrl.comparison( requestBody),
            object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>?) {
                    if (response != null && 100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String, msg: String) {
                    iView.onFailed(code, msg)
                }
            })
    }

    /**
     * Builds the same three-field JSON body as comparison but sends it to
     * iHttpUrl.uploadfilebase64.
     */
    fun uploadfilebase64(name: String, idNumber: String, imageData: String, authenticationCode: String,token: String, sType: String) {
        //网络请求
        //定义requestBody，内容为json字符串
        val map = mapOf(
            "name" to name,
            "idNumber" to idNumber,
            "imageData" to imageData
        )
        val toJson = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), toJson)

        addSubscription(iHttpUrl.uploadfilebase64( requestBody),
            object : BaseSubscriber<BaseResponse<Any>>() {
                override fun onNext(response: BaseResponse<Any>?) {
                    if (response != null && 100 == response.code) {
                        iView.onSuccess(response.code.toString(), response.rinfo, response.data, sType)
                    } else {
                        iView.onFailed(response?.code.toString(), response?.rinfo)
                    }
                }

                override fun onFailed(code: String, msg: String) {
                    iView.onFailed(code, msg)
                }
            })
    }
}
