/*
 * Plain data row: rank number, user id, count, two string amounts and an avatar URL.
 */
package com.norteren.noobmoney.entity.v2

data class WeekRank(
    val ranknum: Int,
    val u_id: Int,
    val number: Int,
    val money: String,
    val jlmoney: String,
    val avatarurl: String
)
