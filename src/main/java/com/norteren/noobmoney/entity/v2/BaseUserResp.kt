/*
 * Generic response envelope carrying a status code, a message and a T user payload.
 */
package com.norteren.noobmoney.entity.v2

data class BaseUserResp<T>(var code: Int, var user: T,var rinfo:String)
