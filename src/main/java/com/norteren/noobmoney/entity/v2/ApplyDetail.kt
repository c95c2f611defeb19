package com.norteren.noobmoney.entity.v2

/**
 * 公益申请记录; equal records are shown once.
 */
data class ApplyDetail(
    val gongyiapply_id: Int,
    val createtime: String,
    val typename: String,
    val image: String
)
