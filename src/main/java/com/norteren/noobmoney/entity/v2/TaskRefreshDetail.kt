/*
 * Pairs the isRefresh flag with auto and user refresh details.
 */
package com.norteren.noobmoney.entity.v2

data class TaskRefreshDetail(
    val autoRefreshDetails: AutoRefreshDetails,
    val isRefresh: Boolean,
    val userRefreshDetails: UserRefreshDetails
)
