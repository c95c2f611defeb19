package com.norteren.noobmoney.entity.v2

/**
 * 公益资金来源 record; equal records are shown once.
 */
data class FundingDetail(
    val imgurl: String,
    val name: String,
    val createtime: String,
    val money: Double
)
