/*
 * Holds one refresh package; only selected is mutable, and changing it changes equality.
 */
package com.norteren.noobmoney.entity.v2

data class RefreshPacket(
    val make_price: Double,
    val name: String,
    val number: Int,
    val real_price: Double,
    val rs_id: Int,
    val status: Int,
    var selected: Boolean
)
