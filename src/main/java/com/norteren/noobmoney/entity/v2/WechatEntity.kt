/*
 * Seven string fields, timestamp included, kept as one immutable value; `package` needs backticks
 * because it is a Kotlin keyword.
 */
package com.norteren.noobmoney.entity.v2

data class WechatEntity(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val paySign: String,
    val prepayid: String,
    val timestamp: String
)
