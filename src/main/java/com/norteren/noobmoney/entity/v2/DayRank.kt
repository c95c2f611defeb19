/*
 * Daily ranking row whose fields are fixed after construction, except followtype, which can be
 * reassigned.
 */
package com.norteren.noobmoney.entity.v2

data class DayRank(
    val number: String,
    val createtime: Long,
    val u_id: String,
    val money: String,
    val avatarurl: String,
    val ranknum: String,
    val jlmoney: Double,
    val dayrank_id: String,
    val avatar: String,
    var followtype: Int
)
