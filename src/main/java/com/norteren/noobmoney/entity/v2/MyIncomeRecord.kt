package com.norteren.noobmoney.entity.v2

/**
 * 挑战收支记录; type "11" is income, any other a payment.
 */
data class MyIncomeRecord(
    val money: String,
    val info: String,
    val createtime: String,
    val type: String
)
