/*
 * A process-wide singleton holding credentials and user identifiers, which init must fill before
 * enterAdList opens the web page in WebViewActivity. The update methods change the OAID and user
 * ID later without calling init again.
 */
package com.xl.sdk

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import common.ContextHolder
import com.xl.sdk.activity.WebViewActivity
import kotlin.jvm.JvmStatic

object XLSdk {

    @JvmField
    var appContext: Context? = null

    @JvmField
    var appId: String? = null

    @JvmField
    var appSecret: String? = null

    @JvmField
    var userId: String? = null

    @JvmField
    var oaid: String? = null

    @JvmField
    var initialized = false

    /**
     * 初始化SDK
     */
    @JvmStatic
    fun init(context: Context?, appId: String?, appSecret: String?, userId: String?, oaid: String?) {
        if (context == null) {
            throw IllegalArgumentException("Context should not be null.")
        }
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained by this object.
        appContext = context.applicationContext
        this.appId = appId
        this.appSecret = appSecret
        this.userId = userId
        this.oaid = oaid

        initialized = true
    }


    /**
     * 入口
     */
    @JvmStatic
    fun enterAdList(ctx: Context) {
        if (!initialized) {
            throw UnsupportedOperationException("Please call XLSdk.init() first.")
        }

        // The intent is built from ContextHolder's context but started from ctx; the page address
        // travels in the "url" extra.
        if (!TextUtils.isEmpty("https://sdk.adwall.example/fe-h5-sdk/")) {
            val intent = Intent(ContextHolder.appContext, WebViewActivity::class.java).apply {
                putExtra("url", "https://sdk.adwall.example/fe-h5-sdk/")
            }
            ctx.startActivity(intent)
        }
    }


    /**
     * 更新OAID
     */
    @JvmStatic
    fun updateOAID(oaid: String) {
        this.oaid = oaid
    }


    /**
     * 更新用户ID
     */
    @JvmStatic
    fun updateUserId(userId: String) {
        this.userId = userId
    }


}
