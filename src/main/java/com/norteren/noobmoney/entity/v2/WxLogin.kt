/*
 * Immutable login result holding a login type, mobile number, login flag, cache key and the user
 * bean.
 */
package com.norteren.noobmoney.entity.v2

import com.norteren.noobmoney.entity.LoginUserEntity

data class WxLogin(
    val type: String,
    val mobile: String,
    val canLogin: Boolean,
    val cachekey: String,
    val user: LoginUserEntity.UserBean
)
