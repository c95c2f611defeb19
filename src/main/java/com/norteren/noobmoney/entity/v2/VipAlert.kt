/*
 * Wraps a single boolean flag in an immutable data class.
 */
package com.norteren.noobmoney.entity.v2

data class VipAlert(
    val alert: Boolean
)
