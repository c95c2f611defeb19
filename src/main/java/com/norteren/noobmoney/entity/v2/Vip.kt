package com.norteren.noobmoney.entity.v2

/**
 * A member plan that can be bought: type 1/2/3 is month/quarter/year; isSelected is kept by the
 * plan list.
 */
class Vip {
    var type: Int = 0
    var name: String? = null
    var price: Int = 0
    var upgreaPrice: Int = 0
    var makeprice: String? = null
    var isCanBuy: Boolean = false
    var isCanUpgrea: Boolean = false
    var isSelected: Boolean = false
    var vipScope: String? = null
}
