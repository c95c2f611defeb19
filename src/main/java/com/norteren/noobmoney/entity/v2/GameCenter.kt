package com.norteren.noobmoney.entity.v2

/**
 * 功能开关 / game entry: djswitch_id names the entry, type 0 switches it off.
 */
data class GameCenter(
    val djswitch_id: Int,
    val type: Int,
    val title: String,
    val name: String,
    val context: String,
    val logo: String
)
