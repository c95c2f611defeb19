/*
 * Immutable value holding one user's account, membership, balance and identity fields, with only
 * the equality, copy and toString a data class generates.
 */
package com.norteren.noobmoney.entity.v2

/**
 * Every property is non-null and has no default, so each value must be supplied when an instance
 * is built.
 */
data class UserInfo(
    val account: String,
    val alipayaccount: String,
    val avatar: String,
    val createtime: Long,
    val idcard: String,
    val isMember: Int,
    val memberName: String,
    val memberType: Int,
    val mobile: String,
    val money: Double,
    val moneycount: Double,
    val name: String,
    val nick: String,
    val number: Int,
    val openid: String,
    val openidtype: Int,
    val recode: String,
    val refer: Int,
    val rwmoney: Double,
    val rwmoneycount: Double,
    val status: Int,
    val stoptime: String,
    val u_id: Int,
    val wxnick: String,
    val avatarurl:String,
    val realname:String,
    val isRealName:Boolean,
    val realTaskPercent:String,
)
