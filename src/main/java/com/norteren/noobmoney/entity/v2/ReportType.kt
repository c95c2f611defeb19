/*
 * Pairs a report name with its integer type; both fields are mutable.
 */
package com.norteren.noobmoney.entity.v2

data class ReportType(
    var name: String,
    var type: Int
)
