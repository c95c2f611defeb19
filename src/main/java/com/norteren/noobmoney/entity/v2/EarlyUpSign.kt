package com.norteren.noobmoney.entity.v2

/**
 * 早起打卡挑战 state: the user's stake paymoney, yesterday's income per person zrmoney, the pool
 * tzmoney, applytype (0 sleep time, 1 may sign now, ... 6 failed today) and the three leaders:
 * lszj (most money won), jczj (longest run of days), bqzj (best this period).
 */
data class EarlyUpSign(
    val paymoney: String,
    val zrmoney: String,
    val tzmoney: String,
    val applytype: Int,
    val lszj: Leader,
    val jczj: Leader,
    val bqzj: Leader
) {
    data class Leader(
        val u_id: String,
        val avatarurl: String,
        val money: String,
        val daynumber: Int,
        val moneysy: String
    )
}
