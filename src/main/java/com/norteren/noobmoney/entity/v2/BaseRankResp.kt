/*
 * Generic response envelope: a status code, a message, a T data payload and a K person payload.
 */
package com.norteren.noobmoney.entity.v2

data class BaseRankResp<T,K>(var code: Int, var data: T,var rinfo:String,var person:K)
