/*
 * Mutable shop-follower record; isfollowing is stored as an Int, not a Boolean.
 */
package com.norteren.noobmoney.entity.v2

data class ShopFollower(
    var createtime: String, // 创建日期
    var u_id: Int, // 商铺id
    var avatar: String, // 商铺图标
    var isfollowing: Int
)
