package com.norteren.noobmoney.entity.v2

/**
 * Answer of the v2 endpoints: code (100 is success, 500 means the session is over), the message
 * rinfo and the payload data.
 */
data class BaseResponse<T>(var code: Int, var data: T, var rinfo: String)
