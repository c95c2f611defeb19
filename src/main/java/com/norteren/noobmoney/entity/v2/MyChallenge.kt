package com.norteren.noobmoney.entity.v2

/**
 * 我的挑战 totals: money won, money paid, days signed in a row and the income of this period.
 */
data class MyChallenge(
    val money: Double,
    val paymoney: Double,
    val daynumber: Int,
    val moneynow: Double
)
