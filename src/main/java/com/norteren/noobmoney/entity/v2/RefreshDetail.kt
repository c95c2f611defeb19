/*
 * Immutable refresh record; all eight properties are read-only and define equality.
 */
package com.norteren.noobmoney.entity.v2

data class RefreshDetail(
    val t_id: Int,
    val total: Int,
    val u_id: Int,
    val create_time: String,
    val type: Int,
    val last_number: Int,
    val info: String,
    val status: Int,
)
