/*
 * Four integer counts grouped into one immutable value with generated equality and copy.
 */
package com.norteren.noobmoney.entity.v2

data class UserRefreshDetails(
    val buyNumber: Int,
    val canUseNumber: Int,
    val lockNumber: Int,
    val memberNumber: Int
)
