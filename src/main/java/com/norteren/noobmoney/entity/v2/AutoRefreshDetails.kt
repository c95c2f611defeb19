/*
 * Holds one auto-refresh record: ids, the interval, the refresh counters and status, and
 * timestamps kept as unparsed strings.
 */
package com.norteren.noobmoney.entity.v2

data class AutoRefreshDetails(
      val tId: Int,
      val UId: Int,
      val arId: Int,
      val createTime: String,
      val interval: Int,
      val lastNumber: Int,
      val memberUseNumber: Int,
      val nextTime: String,
      val realNextTime: String,
      val refreshNumber: Int,
      val status: Int,
      val useType: Int
)
