/*
 * Holds a member flag, a timer text and a topMoney amount.
 */
package com.norteren.noobmoney.entity.v2

data class MemberTop(val isMember: Boolean, val timerInfo: String, val topMoney: Double) {
}
