package com.norteren.noobmoney.entity.v2

// shop
data class Shop(
    var isFollow: Boolean, // 是否已关注商铺
    val avatar: String, // 商铺图标
    val fansnumber: Int, // 粉丝人数
    val followers: Int, // 粉丝人数
    val shop_name: String, // 商铺昵称
    val type: Int,
    val u_id: Int, // 商家id
    val taskTotal: Int // 商铺发单数
)
